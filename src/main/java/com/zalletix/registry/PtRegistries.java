/*
 * Holds the five deferred registers, all using the "zalletix" namespace, that every Pt registrar
 * adds entries to. register(modBus) binds them to the mod event bus, and PtContent calls it before
 * adding its own first-RegisterEvent listener.
 */
package com.zalletix.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Static fields are initialised at class load, so the first touch of any one of them, such as
 * PtCreativeTab registering its tab, creates all five registers.
 */
public final class PtRegistries {
    /**
     * Every register uses the "zalletix" namespace, which must match the ResourceLocations
     * built in PtFluids.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "zalletix");

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "zalletix");

    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "zalletix");

    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "zalletix");

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "zalletix");

    private PtRegistries() {}

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        BLOCKS.register(modBus);
        FLUIDS.register(modBus);
        FLUID_TYPES.register(modBus);
        TABS.register(modBus);
    }
}
