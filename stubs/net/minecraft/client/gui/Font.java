// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.client.gui;

/** Every glyph is six pixels wide. */
public class Font {
    public int width(String text) { return 6 * text.length(); }
}
