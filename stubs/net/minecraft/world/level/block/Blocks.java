// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    private Blocks() {}

    public static final Block f_49990_ = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(100f, 100f));
    public static final Block f_49991_ = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(100f, 100f));
}
