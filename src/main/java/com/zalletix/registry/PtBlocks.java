/*
 * Registers one block per material under the material's block-form id, and an item with that same
 * id in the item registry. Both are created later by deferred suppliers. registerBlockItem must be
 * given the handle returned by registerBlock, because its supplier calls block.get() and so relies
 * on the block already being registered when the item is built.
 */
package com.zalletix.registry;

import com.zalletix.item.MaterialBlock;
import com.zalletix.item.MaterialBlockItem;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.RegistryObject;

/** Registers one simple cube {@link MaterialBlock} + its {@link MaterialBlockItem} per material. */
public final class PtBlocks {
    private PtBlocks() {}

    public static RegistryObject<MaterialBlock> registerBlock(Material material) {
        String name = material.formId(MaterialForm.BLOCK);
        return PtRegistries.BLOCKS.register(name, () -> new MaterialBlock(material, BlockBehaviour.Properties
                .m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60913_(5.0f, 6.0f)
                .m_60999_()
                .m_60918_(SoundType.f_56743_)));
    }

    public static RegistryObject<Item> registerBlockItem(Material material,
                                                         RegistryObject<MaterialBlock> block) {
        String name = material.formId(MaterialForm.BLOCK);
        // Sharing the id with the block is fine because blocks and items live in separate
        // registries.
        return PtRegistries.ITEMS.register(name, () ->
                new MaterialBlockItem(block.get(), new Item.Properties()));
    }
}
