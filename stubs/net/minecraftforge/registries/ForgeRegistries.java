// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public final class ForgeRegistries {
    private ForgeRegistries() {}

    public static final IForgeRegistry<Block> BLOCKS = registry("block");
    public static final IForgeRegistry<Fluid> FLUIDS = registry("fluid");
    public static final IForgeRegistry<Item> ITEMS = registry("item");
    public static final IForgeRegistry<FluidType> FLUID_TYPES = new ForgeRegistry<>(Keys.FLUID_TYPES);
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);

    static {
        // The vanilla items the mod names.
        ForgeRegistry<Item> items = (ForgeRegistry<Item>) ITEMS;
        for (String name : new String[]{"iron_nugget", "iron_block", "gold_ingot", "gold_nugget", "gold_block",
                "copper_ingot", "copper_block", "stone"}) {
            // These names get fresh placeholder Item objects rather than the shared vanilla
            // instances. Only iron_ingot and bucket map to a field of Items.
            items.register(new ResourceLocation(name), new Item(new Item.Properties()));
        }
        items.register(new ResourceLocation("iron_ingot"), Items.f_42416_);
        items.register(new ResourceLocation("bucket"), Items.f_42446_);
    }

    private static <T> ForgeRegistry<T> registry(String name) {
        return new ForgeRegistry<>(new ResourceKey<Registry<T>>(new ResourceLocation(name)));
    }

    public static final class Keys {
        private Keys() {}

        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES =
                new ResourceKey<>(new ResourceLocation("forge", "fluid_type"));
    }
}
