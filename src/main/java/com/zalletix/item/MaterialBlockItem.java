package com.zalletix.item;

import net.minecraft.world.item.BlockItem;

/** The item form of a {@link MaterialBlock}; tinted like its block. */
public class MaterialBlockItem extends BlockItem implements TintedItem {
    private final MaterialBlock block;

    public MaterialBlockItem(MaterialBlock block, Properties props) {
        super(block, props);
        this.block = block;
    }

    @Override
    public int tintColor() { return block.tintColor(); }
}
