/*
 * Runs one client start through setup, mod construction, registration and the writing of both
 * resource and data packs, then checks the generated content against the registries. The creative
 * tab must list every item in the mod's namespace with lithium's ingot as its icon. The assets
 * pack needs a model and a name for each item and a blockstate pointing at an existing model for
 * each block. The data pack needs tags, loot, recipes and one advancement per material, with
 * vanilla ids wherever vanilla owns a form.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalletix.material.MaterialRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One client start, as the launcher joins its steps. */
class ClientStartTest {
    @TempDir static Path gameDir;
    private static IEventBus modBus;

    @BeforeAll
    static void start() throws Exception {
        Launcher.setup(gameDir, Dist.CLIENT);
        modBus = Launcher.constructMods();
        Launcher.fireRegisterEvents(modBus);
        // Both pack types are written once here, so every test reads the same files under packs/.
        Launcher.writePacks(modBus, PackType.CLIENT_RESOURCES);
        Launcher.writePacks(modBus, PackType.SERVER_DATA);
    }

    private static Item item(String path) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(ZalleTix.MOD_ID, path)); }

    /**
     * Every registered item whose key's m_135827_ equals the mod id.
     */
    private static List<Item> modItems() {
        return ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> ForgeRegistries.ITEMS.getKey(i).m_135827_().equals(ZalleTix.MOD_ID)).toList();
    }

    /**
     * The file argument starts with assets/ or data/, giving e.g.
     * packs/zalletix_generated_assets/zalletix/lang/en_us.json.
     */
    private static Path pack(String file) { return gameDir.resolve("packs/zalletix_generated_" + file); }

    private static JsonObject json(String file) throws Exception {
        return JsonParser.parseString(Files.readString(pack(file))).getAsJsonObject();
    }

    private static boolean has(String file, String value) throws Exception {
        // A plain text search for the value as a quoted JSON string, with no parsing.
        return Files.readString(pack(file)).contains("\"" + value + "\"");
    }

    @Test
    void creativeTabListsEveryGeneratedItem() {
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation(ZalleTix.MOD_ID, "materials"));
        assertEquals("itemGroup.zalletix.materials", tab.getDisplayName().getString());
        List<Item> listed = tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        // Equal sizes plus equal sets show each item is listed exactly once.
        assertEquals(modItems().size(), listed.size());
        assertEquals(new HashSet<>(modItems()), new HashSet<>(listed));
        assertEquals(item("lithium_ingot"), tab.getIconItem().m_41720_());
    }

    @Test
    void assetsPackHasModelsBlockstatesAndOneLangFile() throws Exception {
        JsonObject lang = json("assets/zalletix/lang/en_us.json");
        for (Item item : modItems()) {
            String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
            assertTrue(Files.exists(pack("assets/zalletix/models/item/" + path + ".json")), path);
            // An item may be named under either key, since a block item takes its block's name.
            assertTrue(lang.has("item.zalletix." + path) || lang.has("block.zalletix." + path), path);
        }
        for (var block : ForgeRegistries.BLOCKS.getValues()) {
            // The single variant has the empty key; cutting the first nine characters, the length
            // of "zalletix:", leaves the path under models/.
            String model = json("assets/zalletix/blockstates/" + ForgeRegistries.BLOCKS.getKey(block).m_135815_() + ".json")
                    .getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString();
            assertTrue(Files.exists(pack("assets/zalletix/models/" + model.substring(9) + ".json")), model);
        }
        assertEquals("Tin Ingot", lang.get("item.zalletix.tin_ingot").getAsString());
        assertEquals("Tin Block", lang.get("block.zalletix.tin_block").getAsString());
        // Names join material and form display names, and a bucket adds " Bucket".
        assertEquals("Mercury Liquid Bucket", lang.get("item.zalletix.mercury_liquid_bucket").getAsString());
        assertTrue(lang.has("itemGroup.zalletix.materials"));
    }

    @Test
    void dataPackHasTagsLootRecipesAndAnAdvancementPerMaterial() throws Exception {
        // Tags nest: the general ingots tag refers to #forge:ingots/tin, which lists the item
        // itself.
        assertTrue(has("data/forge/tags/items/ingots.json", "#forge:ingots/tin"));
        assertTrue(has("data/forge/tags/items/ingots/tin.json", "zalletix:tin_ingot"));
        assertTrue(has("data/forge/tags/blocks/storage_blocks.json", "#forge:storage_blocks/tin"));
        assertTrue(has("data/minecraft/tags/blocks/mineable/pickaxe.json", "zalletix:tin_block"));
        assertTrue(has("data/zalletix/loot_tables/blocks/tin_block.json", "zalletix:tin_block"));
        assertTrue(has("data/zalletix/recipes/tin_block_from_ingot.json", "zalletix:tin_ingot"));
        assertTrue(has("data/zalletix/recipes/tin_ingot_from_block.json", "zalletix:tin_block"));
        assertTrue(has("data/zalletix/advancements/periodic/tin.json", "zalletix:tin_ingot"));
        // One advancement file per loaded material, so the folder's entry count equals the
        // registry size.
        assertEquals(MaterialRegistry.size(), pack("data/zalletix/advancements/periodic").toFile().list().length);
        // Vanilla-owned forms get no tag of their own; recipes and advancements use the vanilla id.
        assertFalse(Files.exists(pack("data/forge/tags/items/ingots/iron.json")));
        // Copper has no vanilla nugget, so the mod makes one, but its recipe takes
        // minecraft:copper_ingot.
        assertTrue(has("data/zalletix/recipes/copper_nugget_from_ingot.json", "minecraft:copper_ingot"));
        assertTrue(has("data/zalletix/advancements/periodic/iron.json", "minecraft:iron_ingot"));
    }
}
