/*
 * Bundles the registry handles for one material's fluid form (fluid type, source and flowing
 * fluids, an optional liquid block and the bucket item) together with the material and form they
 * were built for.
 */
package com.zalletix.fluid;

import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.RegistryObject;

/** Every registered part of one material's fluid form. {@code block} is null for a gas. */
public record FluidHolder(Material material, MaterialForm form, RegistryObject<FluidType> type,
                          RegistryObject<FlowingFluid> source, RegistryObject<FlowingFluid> flowing,
                          @Nullable RegistryObject<LiquidBlock> block, RegistryObject<Item> bucket) {

    /**
     * Returns the material colour unchanged, with no alpha added here.
     */
    public int tintColor() { return material.color(); }
}
