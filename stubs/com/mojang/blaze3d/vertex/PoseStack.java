// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.List;

/** Appends one line per call to the list of the GuiGraphics it belongs to. */
public class PoseStack {
    private final List<String> lines;

    public PoseStack(List<String> lines) { this.lines = lines; }

    public void m_85836_() { lines.add("pushPose"); }

    public void m_85849_() { lines.add("popPose"); }

    public void m_252880_(float x, float y, float z) { lines.add("translate " + x + " " + y + " " + z); }

    public void m_85841_(float x, float y, float z) { lines.add("scale " + x + " " + y + " " + z); }
}
