// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283906_ = new MapColor(0xA7A7A7);

    private final int col;

    private MapColor(int col) { this.col = col; }
}
