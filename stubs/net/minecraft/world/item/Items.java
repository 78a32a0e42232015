// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.world.item;

public final class Items {
    private Items() {}

    public static final Item f_42416_ = new Item(new Item.Properties());
    public static final Item f_42446_ = new Item(new Item.Properties().m_41487_(16));
}
