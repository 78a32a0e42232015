package com.zalletix.item;

import net.minecraft.world.item.BlockItem;

/** The item form of a {@link MaterialBlock}; tinted like its block. */
public class MaterialBlockItem extends BlockItem implements TintedItem {
    public MaterialBlockItem(MaterialBlock block, Properties props) {
        super(block, props);
    }

    @Override
    public int tintColor() { return ((MaterialBlock) getBlock()).tintColor(); }
}
