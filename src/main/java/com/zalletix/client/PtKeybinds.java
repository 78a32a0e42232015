/*
 * Declares one keybind, bound to P by default and active only in-game, that opens a
 * PeriodicTableScreen. register adds the mapping through the mod bus and a tick listener to the
 * global Forge bus, so PtClient.register must run for either to take effect.
 */
package com.zalletix.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import org.lwjgl.glfw.GLFW;

/** Client keybind: opens the Periodic Table from anywhere in-game. */
public final class PtKeybinds {
    private PtKeybinds() {}

    public static final KeyMapping OPEN_TABLE = new KeyMapping(
            "key.zalletix.periodic_table",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_P,
            "key.categories.zalletix");

    public static void register(IEventBus modBus) {
        modBus.addListener(PtKeybinds::onRegister);
        MinecraftForge.EVENT_BUS.addListener(PtKeybinds::onClientTick);
    }

    private static void onRegister(RegisterKeyMappingsEvent event) {
        event.register(OPEN_TABLE);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // The handler acts only in the END phase of each client tick. The while loop runs for as
        // long as m_90859_() keeps returning true, passing a fresh screen to m_91152_ on each
        // pass.
        if (event.phase != TickEvent.Phase.END) return;
        while (OPEN_TABLE.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new PeriodicTableScreen());
        }
    }
}
