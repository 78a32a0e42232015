// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class AdvancementList {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public void add(Advancement advancement) { advancements.put(advancement.m_138327_(), advancement); }

    @Nullable
    public Advancement m_139337_(ResourceLocation id) { return advancements.get(id); }
}
