// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.advancements.AdvancementProgress;

public class ClientAdvancements {
    /** The first declared Map field: advancement to progress. */
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
    private final AdvancementList advancements = new AdvancementList();

    public AdvancementList m_104396_() { return advancements; }

    /** What the server would sync: an advancement and the local player's progress on it. */
    public void update(Advancement advancement, AdvancementProgress advancementProgress) {
        advancements.add(advancement);
        progress.put(advancement, advancementProgress);
    }
}
