/*
 * Turns every registered material into server data. This covers zalletix loot tables and
 * compacting recipes, forge per-material and umbrella tags, and an additive entry in minecraft's
 * pickaxe-mineable block tag. generate walks MaterialRegistry.all() once and writes per-material
 * files straight into the ordered output map. Meanwhile it collects umbrella values and mineable
 * block ids in local arrays, which it writes after the loop. itemId prefers a VanillaForms id, so
 * tags and recipes can name vanilla items. PeriodicAdvancements.addTo receives the finished map
 * last.
 */
package com.zalletix.data.pack;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalletix.advancement.PeriodicAdvancements;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;
import com.zalletix.material.MaterialRegistry;
import com.zalletix.material.VanillaForms;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// Generates the data a material needs: helper recipes, block loot tables and Forge
// item/block tags (replace:false, real item ids). Advancements come from PeriodicAdvancements.
public final class ServerDataGenerator {
    private static final Gson GSON = new Gson();
    private static final String NS = "zalletix";

    // material form -> Forge item-tag folder for the universal tags
    private static final Map<MaterialForm, String> ITEM_TAG_FOLDER = new LinkedHashMap<>();

    static {
        // Only these ten forms get universal tags; the insertion order fixes the order of each
        // material's tag writes.
        ITEM_TAG_FOLDER.put(MaterialForm.INGOT, "ingots");
        ITEM_TAG_FOLDER.put(MaterialForm.NUGGET, "nuggets");
        ITEM_TAG_FOLDER.put(MaterialForm.DUST, "dusts");
        ITEM_TAG_FOLDER.put(MaterialForm.SMALL_DUST, "small_dusts");
        ITEM_TAG_FOLDER.put(MaterialForm.TINY_DUST, "tiny_dusts");
        ITEM_TAG_FOLDER.put(MaterialForm.PLATE, "plates");
        ITEM_TAG_FOLDER.put(MaterialForm.DOUBLE_PLATE, "double_plates");
        ITEM_TAG_FOLDER.put(MaterialForm.ROD, "rods");
        ITEM_TAG_FOLDER.put(MaterialForm.GEAR, "gears");
        ITEM_TAG_FOLDER.put(MaterialForm.WIRE, "wires");
    }

    private ServerDataGenerator() {}

    public static Map<ResourceLocation, byte[]> generate() {
        Map<ResourceLocation, byte[]> out = new LinkedHashMap<>();
        // Collects only non-vanilla storage block ids, because vanilla blocks keep vanilla's own
        // tags.
        JsonArray mineable = new JsonArray();
        // umbrella tags (forge:ingots and friends) accumulate every material's subtag
        Map<String, JsonArray> itemUmbrella = new LinkedHashMap<>();
        // Unlike itemUmbrella, this holds only the block-side storage_blocks references.
        JsonArray storageBlockUmbrella = new JsonArray();

        for (Material m : MaterialRegistry.all()) {
            // --- storage block: loot table + storage_blocks tags
            if (m.has(MaterialForm.BLOCK) && !isVanilla(m, MaterialForm.BLOCK)) {
                // The block is non-vanilla here, so this yields zalletix:<formId>, used as both
                // the item id and the block id.
                String blockId = itemId(m, MaterialForm.BLOCK);
                putData(out, "loot_tables/blocks/" + m.formId(MaterialForm.BLOCK) + ".json",
                        blockLoot(blockId));
                mineable.add(blockId);
                // For a material named copper this writes
                // forge:tags/items/storage_blocks/copper.json listing that one id.
                writeForgeTag(out, "items/storage_blocks/" + m.name(), one(blockId));
                writeForgeTag(out, "blocks/storage_blocks/" + m.name(), one(blockId));
                // The umbrella lists the per-material tag by reference
                // (#forge:storage_blocks/copper), not the item id itself.
                itemUmbrella.computeIfAbsent("storage_blocks", k -> new JsonArray())
                        .add("#forge:storage_blocks/" + m.name());
                storageBlockUmbrella.add("#forge:storage_blocks/" + m.name());
            }

            // --- universal material item tags
            for (var e : ITEM_TAG_FOLDER.entrySet()) {
                // Vanilla-owned forms get no forge tag from here.
                if (!m.has(e.getKey()) || isVanilla(m, e.getKey())) continue;
                String folder = e.getValue();
                writeForgeTag(out, "items/" + folder + "/" + m.name(),
                        one(itemId(m, e.getKey())));
                itemUmbrella.computeIfAbsent(folder, k -> new JsonArray())
                        .add("#forge:" + folder + "/" + m.name());
            }

            // --- crafting helper recipes
            if (m.has(MaterialForm.BLOCK) && m.has(MaterialForm.INGOT)) {
                // A block is compacted from ingots when both exist; dust is used only when there
                // is no ingot, so a material never gets two block recipes.
                compact(out, m, MaterialForm.INGOT, MaterialForm.BLOCK, 9);
            } else if (m.has(MaterialForm.BLOCK) && m.has(MaterialForm.DUST)) {
                compact(out, m, MaterialForm.DUST, MaterialForm.BLOCK, 9);
            }
            if (m.has(MaterialForm.INGOT) && m.has(MaterialForm.NUGGET)) {
                compact(out, m, MaterialForm.NUGGET, MaterialForm.INGOT, 9);
            }
            if (m.has(MaterialForm.DUST) && m.has(MaterialForm.TINY_DUST)) {
                compact(out, m, MaterialForm.TINY_DUST, MaterialForm.DUST, 9);
            }
            if (m.has(MaterialForm.DUST) && m.has(MaterialForm.SMALL_DUST)) {
                // Small dust compacts 4 to 1, which shapedCompact lays out as a 2x2 grid.
                compact(out, m, MaterialForm.SMALL_DUST, MaterialForm.DUST, 4);
            }
        }

        // One file per folder, for example forge:tags/items/ingots.json, which holds one
        // #forge:ingots/<name> entry per material that added one.
        for (var e : itemUmbrella.entrySet()) {
            writeForgeTag(out, "items/" + e.getKey(), e.getValue());
        }
        // Skipped when no material produced a non-vanilla storage block.
        if (!storageBlockUmbrella.isEmpty()) {
            writeForgeTag(out, "blocks/storage_blocks", storageBlockUmbrella);
        }
        // add the generated storage blocks to vanilla's pickaxe-mineable tag
        {
            // This is written even when mineable is empty, and then it adds an empty values list.
            JsonObject tag = new JsonObject();
            tag.addProperty("replace", false); // additive: the vanilla set stays intact
            tag.add("values", mineable);
            out.put(new ResourceLocation("minecraft", "tags/blocks/mineable/pickaxe.json"),
                    GSON.toJson(tag).getBytes(StandardCharsets.UTF_8));
        }
        // Advancements run last and write into the same map, so any location they reuse replaces
        // what is already there.
        PeriodicAdvancements.addTo(out);
        return out;
    }

    /**
     * All tags land under the forge namespace at tags/<path>.json.
     */
    private static void writeForgeTag(Map<ResourceLocation, byte[]> out, String path, JsonArray values) {
        JsonObject tag = new JsonObject();
        tag.addProperty("replace", false); // additive: never wipe existing entries
        tag.add("values", values);
        out.put(new ResourceLocation("forge", "tags/" + path + ".json"),
                GSON.toJson(tag).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonArray one(String value) {
        JsonArray a = new JsonArray();
        a.add(value);
        return a;
    }

    private static boolean isVanilla(Material m, MaterialForm form) {
        return VanillaForms.isVanilla(m.name(), form);
    }

    private static void compact(Map<ResourceLocation, byte[]> out, Material m,
                                MaterialForm small, MaterialForm big, int count) {
        // When only one of the two forms is vanilla, the recipes are still written, with that side
        // using the vanilla id.
        if (isVanilla(m, small) && isVanilla(m, big)) return; // both forms are vanilla-owned
        String smallId = itemId(m, small);
        String bigId = itemId(m, big);
        // For example, the ingot-to-block recipe file is <block formId>_from_ingot.json.
        putData(out, "recipes/" + m.formId(big) + "_from_" + small.id() + ".json",
                shapedCompact(smallId, bigId, count));
        // The reverse recipe has its own file name, so both directions coexist.
        putData(out, "recipes/" + m.formId(small) + "_from_" + big.id() + ".json",
                shapelessUncompact(bigId, smallId, count));
    }

    private static JsonObject shapedCompact(String smallId, String bigId, int count) {
        JsonArray pattern = new JsonArray();
        // Any count other than 9 gets the 2x2 pattern, so a count of 4 works and other counts do
        // not match the grid.
        if (count == 9) {
            pattern.add("XXX");
            pattern.add("XXX");
            pattern.add("XXX");
        } else {
            pattern.add("XX");
            pattern.add("XX");
        }
        JsonObject key = new JsonObject();
        JsonObject x = new JsonObject();
        x.addProperty("item", smallId);
        key.add("X", x);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shaped");
        recipe.add("pattern", pattern);
        recipe.add("key", key);
        // Compacting always yields one big item, whatever count is.
        recipe.add("result", result(bigId, 1));
        return recipe;
    }

    private static JsonObject shapelessUncompact(String bigId, String smallId, int count) {
        JsonArray ingredients = new JsonArray();
        JsonObject in = new JsonObject();
        in.addProperty("item", bigId);
        ingredients.add(in);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shapeless");
        recipe.add("ingredients", ingredients);
        // Uncompacting returns the full count, so 9 in gives 9 back and nothing is lost.
        recipe.add("result", result(smallId, count));
        return recipe;
    }

    private static JsonObject blockLoot(String blockId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", blockId);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        JsonObject condition = new JsonObject();
        // The block drops itself only when it survives the explosion that broke it.
        condition.addProperty("condition", "minecraft:survives_explosion");
        JsonArray conditions = new JsonArray();
        conditions.add(condition);
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1);
        pool.add("entries", entries);
        pool.add("conditions", conditions);
        JsonArray pools = new JsonArray();
        pools.add(pool);
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", pools);
        return table;
    }

    private static JsonObject result(String item, int count) {
        JsonObject result = new JsonObject();
        result.addProperty("item", item);
        // A count of 1 is left out, because recipe results default to one item.
        if (count > 1) result.addProperty("count", count);
        return result;
    }

    private static String itemId(Material m, MaterialForm form) {
        // A vanilla id overrides the zalletix id, so recipes and tags always point at the item
        // that is actually registered.
        String vanilla = VanillaForms.vanillaId(m.name(), form);
        // VanillaForms' id wins. Otherwise the id is zalletix:<formId>.
        return vanilla != null ? vanilla : NS + ":" + m.formId(form);
    }

    /**
     * Same as the client put: paths are relative to the zalletix namespace, and a repeated path
     * keeps the last bytes.
     */
    private static void putData(Map<ResourceLocation, byte[]> out, String path, JsonElement json) {
        out.put(new ResourceLocation(NS, path), GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }
}
