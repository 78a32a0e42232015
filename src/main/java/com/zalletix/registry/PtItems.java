/*
 * Registers one MaterialItem per material and item form under material.formId(form); the item,
 * which holds both the material and the form, is only constructed when the deferred item register
 * fires.
 */
package com.zalletix.registry;

import com.zalletix.item.MaterialItem;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

/** Creates one generic {@link MaterialItem} per (material, item-form). */
public final class PtItems {
    private PtItems() {}

    public static RegistryObject<Item> register(Material material, MaterialForm form) {
        String name = material.formId(form);
        return PtRegistries.ITEMS.register(name, () -> new MaterialItem(material, form, new Item.Properties()));
    }
}
