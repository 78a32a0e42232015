// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;

    public Advancement(ResourceLocation id) { this.id = id; }

    public ResourceLocation m_138327_() { return id; }
}
