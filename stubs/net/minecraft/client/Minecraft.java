// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.fml.loading.FMLPaths;

/** The client singleton; a host sets the level, player and connection when a world is loaded. */
public class Minecraft {
    private static Minecraft instance;

    public final File f_91069_ = FMLPaths.GAMEDIR.get().toFile();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public ClientPacketListener connection;
    public Screen screen;

    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public void m_91152_(Screen screen) { this.screen = screen; }

    public ClientPacketListener m_91403_() { return connection; }
}
