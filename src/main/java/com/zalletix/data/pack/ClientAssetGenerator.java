/*
 * Turns every registered material into client-side JSON resources under the zalletix namespace,
 * each stored as UTF-8 bytes keyed by ResourceLocation. generate walks MaterialRegistry.all() and
 * each material's forms, skips forms VanillaForms reports as vanilla, and dispatches on the form's
 * kind to itemAssets, blockAssets or fluidAssets. Those three write model and blockstate files
 * into one shared output map through put, and they add display names to one shared lang object
 * that generate writes last. The small builders below only shape individual JSON documents.
 */
package com.zalletix.data.pack;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;
import com.zalletix.material.MaterialRegistry;
import com.zalletix.material.VanillaForms;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// Generates the mod's client assets in code: item/block/bucket models, blockstates and the
// whole en_us.json, derived from every registered material.
public final class ClientAssetGenerator {
    /**
     * Shared by put; a default Gson writes compact JSON with no pretty-printing.
     */
    private static final Gson GSON = new Gson();
    private static final String NS = "zalletix";

    private ClientAssetGenerator() {}

    /**
     * Builds every client resource under the zalletix namespace. LinkedHashMap keeps insertion
     * order, so the output follows registry order. Lang keys collect into one object because
     * en_us.json is a single file.
     */
    public static Map<ResourceLocation, byte[]> generate() {
        Map<ResourceLocation, byte[]> out = new LinkedHashMap<>();
        JsonObject lang = new JsonObject();
        // These fixed UI strings go in before the material loop; a later addProperty with the same
        // key would replace them, because JsonObject keeps one value per key.
        lang.addProperty("itemGroup." + NS + ".materials", "Elementarium");
        lang.addProperty("key.categories." + NS, "Elementarium");
        lang.addProperty("key." + NS + ".periodic_table", "Open Periodic Table");
        lang.addProperty("screen." + NS + ".periodic_table", "Periodic Table");
        lang.addProperty("screen." + NS + ".custom_materials", "Custom Materials");

        for (Material m : MaterialRegistry.all()) {
            for (MaterialForm form : m.forms()) {
                // vanilla-owned forms reuse the vanilla id: vanilla models/lang serve them
                if (VanillaForms.isVanilla(m.name(), form)) continue;
                switch (form.kind()) {
                    case ITEM -> itemAssets(out, lang, m, form);
                    // The form is not passed on: a block's id always comes from
                    // MaterialForm.BLOCK, whichever BLOCK-kind form reached here.
                    case BLOCK -> blockAssets(out, lang, m);
                    case FLUID -> fluidAssets(out, lang, m, form);
                }
            }
        }
        // This is written only after the loop so that it carries every material's keys; a put to
        // an existing path replaces the earlier bytes.
        put(out, "lang/en_us.json", lang);
        return out;
    }

    private static void itemAssets(Map<ResourceLocation, byte[]> out, JsonObject lang,
                                   Material m, MaterialForm form) {
        // p names both the model file models/item/<p>.json and the lang key item.zalletix.<p>.
        String p = m.formId(form);
        // the item texture is picked by the material's style and the form
        put(out, "models/item/" + p + ".json",
                generatedItem(NS + ":item/" + m.style() + "/" + form.id()));
        // For example, display names Copper and Ingot give "Copper Ingot".
        lang.addProperty("item." + NS + "." + p, m.displayName() + " " + form.displayName());
    }

    /**
     * Writes three files for the id p: a cube model, an item model that only inherits it, and a
     * blockstate with one variant pointing at that cube model.
     */
    private static void blockAssets(Map<ResourceLocation, byte[]> out, JsonObject lang, Material m) {
        String p = m.formId(MaterialForm.BLOCK);
        // the styled block cube, tinted per material
        put(out, "models/block/" + p + ".json",
                tintedCube(NS + ":block/" + m.style() + "_block"));
        // The item model's only content is the parent, so the inventory item renders the same
        // tinted cube as the placed block.
        put(out, "models/item/" + p + ".json",
                parent(NS + ":block/" + p));
        put(out, "blockstates/" + p + ".json", simpleVariant(NS + ":block/" + p));
        // The suffix is the fixed word Block rather than the form's display name.
        lang.addProperty("block." + NS + "." + p, m.displayName() + " Block");
    }

    /**
     * Liquids get a block model, a blockstate, a lang entry and a bucket; gases get only the
     * bucket and its name.
     */
    private static void fluidAssets(Map<ResourceLocation, byte[]> out, JsonObject lang,
                                    Material m, MaterialForm form) {
        String p = m.formId(form);
        if (form != MaterialForm.GAS) { // gases get no in-world fluid block
            JsonObject fluidBlock = new JsonObject();
            JsonObject textures = new JsonObject();
            // The model holds just a particle texture, with no parent or elements. Only form.id()
            // enters the path, so every material of that form shares one texture.
            textures.addProperty("particle", NS + ":block/fluid/" + form.id() + "_still");
            fluidBlock.add("textures", textures);
            put(out, "models/block/" + p + "_fluid.json", fluidBlock);
            // The blockstate lives at p itself but points at the p_fluid model, so the two names
            // differ by design.
            put(out, "blockstates/" + p + ".json", simpleVariant(NS + ":block/" + p + "_fluid"));
            lang.addProperty("block." + NS + "." + p, m.displayName() + " " + form.displayName());
        }
        JsonObject bucket = new JsonObject(); // liquids + gases are bucketable
        // forge:fluid_container is the loader that reads the fluid, flip_gas and
        // apply_fluid_luminosity options set below.
        bucket.addProperty("loader", "forge:fluid_container");
        bucket.addProperty("parent", "forge:item/bucket");
        // Names fluid zalletix:<p>, the same id used for the fluid's blockstate.
        bucket.addProperty("fluid", NS + ":" + p);
        bucket.addProperty("flip_gas", true);
        bucket.addProperty("apply_fluid_luminosity", true);
        // The _bucket suffix keeps this item model from colliding with anything written under p.
        put(out, "models/item/" + p + "_bucket.json", bucket);
        // For example, display names Copper and Liquid give "Copper Liquid Bucket".
        lang.addProperty("item." + NS + "." + p + "_bucket",
                m.displayName() + " " + form.displayName() + " Bucket");
    }

    /**
     * Builds a flat sprite item: item/generated with one texture layer.
     */
    private static JsonObject generatedItem(String layer0) {
        JsonObject o = new JsonObject();
        o.addProperty("parent", "minecraft:item/generated");
        JsonObject tex = new JsonObject();
        tex.addProperty("layer0", layer0);
        o.add("textures", tex);
        return o;
    }

    // A full cube whose six faces all point at the given texture. Every face is
    // tintindex 0, so all six tint with the material colour.
    private static JsonObject tintedCube(String texture) {
        JsonObject textures = new JsonObject();
        textures.addProperty("all", texture);
        textures.addProperty("particle", texture);
        JsonObject faces = new JsonObject();
        // Each face's cullface equals its own direction, so a face can be culled when the
        // neighbour on that side hides it.
        for (String face : new String[]{"down", "up", "north", "south", "west", "east"}) {
            JsonObject f = new JsonObject();
            // #all refers to the textures.all entry set above, so changing that one entry
            // retextures all six faces.
            f.addProperty("texture", "#all");
            f.addProperty("cullface", face);
            f.addProperty("tintindex", 0);
            faces.add(face, f);
        }
        JsonObject element = new JsonObject();
        // Model coordinates run from 0 to 16 per block, so this element fills the whole block
        // space.
        element.add("from", jsonArray(0, 0, 0));
        element.add("to", jsonArray(16, 16, 16));
        element.add("faces", faces);
        JsonArray elements = new JsonArray();
        elements.add(element);
        JsonObject model = new JsonObject();
        model.addProperty("parent", "minecraft:block/block");
        model.add("textures", textures);
        model.add("elements", elements);
        return model;
    }

    private static JsonArray jsonArray(int... values) {
        JsonArray a = new JsonArray();
        for (int v : values) a.add(v);
        return a;
    }

    private static JsonObject parent(String parent) {
        JsonObject o = new JsonObject();
        o.addProperty("parent", parent);
        return o;
    }

    /**
     * Wraps a single model into a blockstate that has no per-state choices.
     */
    private static JsonObject simpleVariant(String model) {
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model);
        JsonObject variants = new JsonObject();
        // The empty variant key matches the default state, which suits blocks without properties.
        variants.add("", variant);
        JsonObject root = new JsonObject();
        root.add("variants", variants);
        return root;
    }

    /**
     * Every path is relative to the zalletix namespace, for example models/item/<p>.json; the same
     * path twice keeps only the last bytes.
     */
    private static void put(Map<ResourceLocation, byte[]> out, String path, JsonElement json) {
        out.put(new ResourceLocation(NS, path), GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }
}
