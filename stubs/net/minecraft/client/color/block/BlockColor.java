// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.client.color.block;

import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockColor {
    /** level and pos are the world and place; a host may pass null. */
    int getColor(BlockState state, Object level, Object pos, int tintIndex);
}
