/*
 * Defines a single creative tab, queued on the TABS deferred register when this class loads.
 * Calling init() forces that load before the registers are bound to the bus. Both its contents and
 * its icon are read from PtContent.entries() when the tab is built, not when it is registered.
 */
package com.zalletix.registry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;

public final class PtCreativeTab {
    public static final String TITLE_KEY = "itemGroup.zalletix.materials";
    public static final RegistryObject<CreativeModeTab> MATERIALS = PtRegistries.TABS.register("materials",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_(TITLE_KEY))
                    .m_257737_(PtCreativeTab::icon)
                    .m_257501_((params, output) -> {
                        // For each material in entry order, the tab lists its form items, then its
                        // block item if it has one, then one bucket per fluid form.
                        for (MaterialEntry entry : PtContent.entries()) {
                            entry.items().values().forEach(ro -> output.m_246326_(ro.get()));
                            if (entry.blockItem() != null) output.m_246326_(entry.blockItem().get());
                            entry.fluids().values().forEach(f -> output.m_246326_(f.bucket().get()));
                        }
                    })
                    .m_257652_());

    private PtCreativeTab() {}

    public static void init() { /* classload trigger */ }

    private static ItemStack icon() {
        // Use the first item of the first material that has one, else a vanilla fallback.
        for (MaterialEntry entry : PtContent.entries()) {
            // Entries with no item forms are skipped, so a material that has only a block or
            // fluids never supplies the icon; if no entry has an item, the vanilla fallback is
            // used.
            RegistryObject<Item> first = entry.items().values().stream().findFirst().orElse(null);
            if (first != null) return new ItemStack(first.get());
        }
        return new ItemStack(Items.f_42416_);
    }
}
