// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws nothing: appends one text line per call to {@link #lines}, which a host reads. */
public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack(lines);

    public PoseStack m_280168_() { return pose; }

    private void line(String op, Object... args) {
        StringBuilder sb = new StringBuilder(op);
        for (Object a : args) sb.append(' ').append(a);
        lines.add(sb.toString());
    }

    public void m_280588_(int x1, int y1, int x2, int y2) { line("enableScissor", x1, y1, x2, y2); }

    public void m_280618_() { line("disableScissor"); }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        line("blit", texture, x, y, w, h, u, v, texW, texH);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int w, int h, float u, float v, int uW, int vH,
                          int texW, int texH) {
        line("blit", texture, x, y, w, h, u, v, uW, vH, texW, texH);
    }

    public void m_280027_(ResourceLocation texture, int x, int y, int w, int h, int sliceW, int sliceH, int uW, int vH,
                          int u, int v) {
        line("blitNineSliced", texture, x, y, w, h, sliceW, sliceH, uW, vH, u, v);
    }

    /**
     * Records x as given, whereas Minecraft centres the text on x by drawing it at x minus half
     * the text's width.
     */
    public void m_280653_(Font font, Component text, int x, int y, int color) { line("centeredString", text.getString(), x, y); }

    public void m_280137_(Font font, String text, int x, int y, int color) { line("centeredString", text, x, y); }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        line("string", text.getString(), x, y);
        return x + font.width(text.getString());
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        line("item", ForgeRegistries.ITEMS.getKey(stack.m_41720_()), x, y);
    }

    public void m_280666_(Font font, List<Component> tooltip, int x, int y) {
        line("tooltip", tooltip.stream().map(Component::getString).collect(Collectors.joining(" | ")), x, y);
    }
}
