/*
 * An item for one material form whose tint, given through TintedItem, is its material's colour.
 */
package com.zalletix.item;

import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;

import net.minecraft.world.item.Item;

/** The generic item for one (material, item form). */
public class MaterialItem extends Item implements TintedItem {
    private final Material material;

    public MaterialItem(Material material, MaterialForm form, Properties props) {
        super(props);
        this.material = material;
    }

    /**
     * Same colour as MaterialBlock gives, so a material's items and block match.
     */
    @Override
    public int tintColor() { return material.color(); }
}
