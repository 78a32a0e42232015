package com.zalletix.item;

import com.zalletix.material.Material;

import net.minecraft.world.level.block.Block;

/** A material's storage block: a plain cube tinted with the material colour. */
public class MaterialBlock extends Block {
    private final Material material;

    public MaterialBlock(Material material, Properties props) {
        super(props);
        this.material = material;
    }

    public int tintColor() { return material.color(); }
}
