// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean f_93623_ = true;
    protected int x, y, width, height;
    private final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() { return message; }

    public void m_93674_(int width) { this.width = width; }

    public void m_264152_(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Records every widget; Minecraft's render takes mouse and tick arguments and skips widgets
     * that are not visible.
     */
    public void render(GuiGraphics g) {
        g.lines.add("widget " + message.getString() + " " + x + " " + y + " " + width + " " + height
                + (f_93623_ ? " active" : " inactive"));
    }
}
