package com.zalletix.registry;

import com.zalletix.data.MaterialLoader;
import com.zalletix.item.MaterialBlock;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;
import com.zalletix.material.MaterialRegistry;
import com.zalletix.material.VanillaForms;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers all generated content.
 *
 * <p>We listen for the FIRST {@link RegisterEvent} and do all material work
 * synchronously exactly once during that dispatch:
 * <ol>
 *   <li>finalize materials</li>
 *   <li>build item/block/fluid entries</li>
 * </ol>
 */
public final class PtContent {
    /**
     * Keeps MaterialRegistry.all() order for the creative tab and icon. A repeated name replaces
     * the entry, but its registrations stay queued.
     */
    private static final Map<String, MaterialEntry> ENTRIES = new LinkedHashMap<>();
    /**
     * RegisterEvent fires once per registry, so this listener runs many times. The flag limits the
     * build to the first call. It is set before the work, so a later dispatch never repeats it,
     * even if building threw.
     */
    private static boolean built = false;

    private PtContent() {}

    public static void register(IEventBus modBus) {
        // Forces PtCreativeTab to load, so its static tab registration is queued in TABS before
        // the bus fires.
        PtCreativeTab.init();

        // Register the deferred registers, then build content on the FIRST registry
        // dispatch. Listen at HIGHEST so finalization and entry building happen as
        // early as possible.
        PtRegistries.register(modBus);
        // HIGHEST runs this before any deferred register handles its first event. Forge rejects
        // DeferredRegister entries added after that, so a lower priority would lose every material
        // entry.
        modBus.addListener(EventPriority.HIGHEST, PtContent::onFirstRegister);
    }

    private static void onFirstRegister(RegisterEvent event) {
        if (built) return;
        built = true;

        // Finalize FIRST so the form set of each material is settled before entries
        // are registered.
        MaterialLoader.finalizeMaterials();

        buildEntries();
    }

    private static void buildEntries() {
        for (Material material : MaterialRegistry.all()) {
            MaterialEntry entry = new MaterialEntry(material);
            for (MaterialForm form : material.forms()) {
                // Skip forms that are provided by vanilla.
                if (VanillaForms.isVanilla(material.name(), form)) continue;

                switch (form.kind()) {
                    case ITEM:
                        entry.putItem(form, PtItems.register(material, form));
                        break;
                    case BLOCK:
                        RegistryObject<MaterialBlock> block = PtBlocks.registerBlock(material);
                        RegistryObject<Item> blockItem = PtBlocks.registerBlockItem(material, block);
                        entry.setBlock(block, blockItem);
                        break;
                    case FLUID:
                        entry.putFluid(form, PtFluids.register(material, form));
                        break;
                    // Kinds other than these three register nothing.
                    default:
                        break;
                }
            }
            ENTRIES.put(material.name(), entry);
        }
    }

    /**
     * Live view; stays empty until the first RegisterEvent has run.
     */
    public static Collection<MaterialEntry> entries() { return ENTRIES.values(); }
}
