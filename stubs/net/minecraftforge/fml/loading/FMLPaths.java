// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

/** Folders under the game directory that the launcher or a test sets. */
public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private static Path gameDir = Path.of(".");
    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public static void setup(Path dir) { gameDir = dir.toAbsolutePath().normalize(); }

    public Path get() { return gameDir.resolve(relative); }
}
