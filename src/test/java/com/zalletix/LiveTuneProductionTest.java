/*
 * Checks that a client with a world loaded writes no live_tune.txt over twenty client ticks once
 * FMLEnvironment.production is true.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LiveTuneProductionTest {
    @Test
    void aProductionBuildNeverWritesLiveTuneTxt(@TempDir Path gameDir) throws Exception {
        Launcher.setup(gameDir, Dist.CLIENT);
        Launcher.constructMods();
        // Set after constructMods, so the test only passes if the flag is read while ticking
        // rather than once at construction.
        FMLEnvironment.production = true;
        // A level is needed because even a dev run writes the file only once a world is loaded;
        // without one this check would pass for the wrong reason.
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        for (int i = 0; i < 20; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertFalse(gameDir.resolve("live_tune.txt").toFile().exists());
    }
}
