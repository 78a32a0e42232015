/*
 * Collects the registry handles produced for one material: its items and fluid sets keyed by form,
 * plus at most one block and its block item. The package-private putters and setBlock are filled
 * while content is built. The public getters return the live maps, not copies, so readers such as
 * the creative tab see every entry put so far.
 */
package com.zalletix.registry;

import com.zalletix.fluid.FluidHolder;
import com.zalletix.item.MaterialBlock;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

/** All registered objects produced by one material. Built once during registration. */
public final class MaterialEntry {
    private final Material material;
    /**
     * EnumMap iterates in MaterialForm declaration order, which fixes the order of this material's
     * items in the creative tab and which item becomes the tab icon.
     */
    private final Map<MaterialForm, RegistryObject<Item>> items = new EnumMap<>(MaterialForm.class);
    private final Map<MaterialForm, FluidHolder> fluids = new EnumMap<>(MaterialForm.class);
    /**
     * block and blockItem stay null until setBlock runs, which only happens for a material with a
     * registered block form, so callers must null-check them.
     */
    @Nullable private RegistryObject<MaterialBlock> block;
    @Nullable private RegistryObject<Item> blockItem;

    public MaterialEntry(Material material) {
        this.material = material;
    }

    public Material material() { return material; }

    public Map<MaterialForm, RegistryObject<Item>> items() { return items; }

    public Map<MaterialForm, FluidHolder> fluids() { return fluids; }

    @Nullable
    public RegistryObject<MaterialBlock> block() { return block; }

    @Nullable
    public RegistryObject<Item> blockItem() { return blockItem; }

    void putItem(MaterialForm form, RegistryObject<Item> item) { items.put(form, item); }

    void putFluid(MaterialForm form, FluidHolder holder) { fluids.put(form, holder); }

    void setBlock(RegistryObject<MaterialBlock> block, RegistryObject<Item> blockItem) {
        this.block = block;
        this.blockItem = blockItem;
    }
}
