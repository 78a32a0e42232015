// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.advancements;

public class AdvancementProgress {
    private final boolean done;

    public AdvancementProgress(boolean done) { this.done = done; }

    public boolean m_8193_() { return done; }
}
