package com.zalletix.client;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.resources.ResourceLocation;

/**
 * Collection state for the periodic-table grid. Reads the material's
 * advancement progress from the client advancement manager — vanilla's own
 * "earned or not" as synced by the server.
 */
public final class CollectedElements {

    private CollectedElements() {}

    /** True once the advancement has been earned by the local player. */
    public static boolean isCollected(ResourceLocation advancementId) {
        Minecraft mc = Minecraft.m_91087_();
        // Without a connection every tile reads as not collected.
        if (mc.m_91403_() == null) return false;
        ClientAdvancements advancements = mc.m_91403_().m_105145_();
        Advancement advancement =
                advancements.m_104396_().m_139337_(advancementId);
        if (advancement == null) return false;

        AdvancementProgress progress = progressFor(advancements, advancement);
        return progress != null && progress.m_8193_();
    }

    // -- reflection into ClientAdvancements' private progress map (found by type) --

    private static Field progressField;
    private static boolean lookedUp;

    /**
     * Returns null on any failure, which isCollected treats as not collected.
     */
    private static AdvancementProgress progressFor(ClientAdvancements advancements, Advancement advancement) {
        Field field = progressField();
        if (field == null) return null;
        try {
            Object value = field.get(advancements);
            if (!(value instanceof Map<?, ?> map)) return null;
            Object progress = map.get(advancement);
            return progress instanceof AdvancementProgress p ? p : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * The lookup runs once. If ClientAdvancements has no Map field, the null result stays cached
     * and is never retried, so every tile stays uncollected.
     */
    private static Field progressField() {
        if (!lookedUp) {
            lookedUp = true;
            for (Field field : ClientAdvancements.class.getDeclaredFields()) {
                if (Map.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    progressField = field; // first map field is taken as the progress map
                    break;
                }
            }
        }
        return progressField;
    }
}
