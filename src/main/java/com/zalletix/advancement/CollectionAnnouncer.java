package com.zalletix.advancement;

import com.zalletix.ZalleTix;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * When a periodic-table advancement is earned, announces it in chat with the
 * vanilla advancement message ("{player} has made the advancement [name]")
 * and plays a sound to the earner only.
 */
@Mod.EventBusSubscriber(modid = ZalleTix.MOD_ID)
public final class CollectionAnnouncer {

    private CollectionAnnouncer() {}

    /**
     * Only ids in this mod's namespace under PATH are handled. The rest of the path is the
     * material name, mirroring PeriodicAdvancements.advancementId: "zalletix:periodic/iron"
     * looks up "iron".
     */
    @SubscribeEvent
    public static void onEarn(AdvancementEvent.AdvancementEarnEvent event) {
        ResourceLocation id = event.getAdvancement().m_138327_();
        if (!id.m_135827_().equals(ZalleTix.MOD_ID)
                || !id.m_135815_().startsWith(PeriodicAdvancements.PATH)) {
            return;
        }
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        Material material = MaterialRegistry.get(
                id.m_135815_().substring(PeriodicAdvancements.PATH.length()));
        // Names with no registered material produce neither message nor sound.
        if (material == null) return;

        // Vanilla-style advancement chat line: "<name> has made the advancement [<material>]".
        Component advancementTitle = Component.m_237113_("[" + material.displayName() + "]")
                .m_130940_(ChatFormatting.GREEN);
        Component message = Component.m_237110_("chat.type.advancement.task",
                player.m_5446_(), advancementTitle);
        MinecraftServer server = player.m_20194_();
        // With no server the chat line is skipped, but the sound below still plays for the earner.
        if (server != null) {
            server.m_6846_().m_240416_(message, false);
        }
        player.m_6330_(SoundEvents.f_12496_, SoundSource.PLAYERS, 1f, 1f);
    }
}
