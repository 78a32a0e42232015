package com.zalletix;

import com.mojang.logging.LogUtils;
import com.zalletix.client.PtClient;
import com.zalletix.data.MaterialLoader;
import com.zalletix.data.pack.PtDynamicPacks;
import com.zalletix.registry.PtContent;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

/**
 * Mod entry point. Loads the material registry, then registers content,
 * dynamic packs and (on the client) the client hookups.
 */
@Mod(ZalleTix.MOD_ID)
public final class ZalleTix {

    public static final String MOD_ID = "zalletix";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once at mod construction. Every registration below goes on the mod event bus taken from
     * the loading context.
     */
    public ZalleTix(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();

        // Load materials first so registration below can build every form.
        MaterialLoader.bootstrap();

        PtContent.register(modBus);
        PtDynamicPacks.register(modBus);

        // Client-only hookups.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Behind the dist check so the client package is never reached on a dedicated server.
            PtClient.register(modBus);
        }
    }
}
