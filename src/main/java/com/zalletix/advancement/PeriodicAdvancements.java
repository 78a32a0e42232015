package com.zalletix.advancement;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalletix.ZalleTix;
import com.zalletix.material.FormKind;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;
import com.zalletix.material.MaterialRegistry;
import com.zalletix.material.VanillaForms;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Generates one advancement per material. It is completed by picking up the
 * material's obtainable item (ingot/dust/bucket — the same item the
 * periodic-table screen shows), so the GUI reads vanilla's own advancement
 * progress instead of tracking anything itself.
 */
public final class PeriodicAdvancements {

    private static final Gson GSON = new Gson();
    private static final String NS = ZalleTix.MOD_ID;

    /** Folder of generated element advancements (namespace {@link ZalleTix#MOD_ID}). */
    public static final String PATH = "periodic/";

    private PeriodicAdvancements() {}

    /** Adds every material advancement's data file to the given map. */
    public static void addTo(Map<ResourceLocation, byte[]> out) {
        // One file per registered material. Two materials sharing a name map to the same path, and
        // the later one overwrites the earlier.
        for (Material m : MaterialRegistry.all()) {
            put(out, PATH + m.name(), tracker(obtainItem(m)));
        }
    }

    /** The advancement that collects this material's item. */
    public static ResourceLocation advancementId(Material m) {
        // The file put() writes at advancements/periodic/<name>.json loads under this id, so both
        // must keep using PATH + name.
        return new ResourceLocation(ZalleTix.MOD_ID, PATH + m.name());
    }

    /** A tracker advancement, completed by picking up the item. */
    private static JsonObject tracker(String item) {
        // Writes {"criteria":{"get":{...}},"requirements":[["get"]]} with no display or parent
        // section. The chat line comes from CollectionAnnouncer.
        JsonObject adv = new JsonObject();
        adv.add("criteria", inventoryChanged("get", item));
        adv.add("requirements", requirement("get"));
        return adv;
    }

    /** Single inventory_changed criterion watching one item. */
    private static JsonObject inventoryChanged(String name, String item) {
        // conditions.items is a list of item predicates. This single predicate matches any id in
        // its own "items" array, here exactly one.
        JsonArray ids = new JsonArray();
        ids.add(item);
        JsonObject itemPredicate = new JsonObject();
        itemPredicate.add("items", ids);
        JsonArray items = new JsonArray();
        items.add(itemPredicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", items);

        JsonObject trigger = new JsonObject();
        trigger.addProperty("trigger", "minecraft:inventory_changed");
        trigger.add("conditions", conditions);

        JsonObject criteria = new JsonObject();
        criteria.add(name, trigger);
        return criteria;
    }

    /**
     * Requirements are OR-groups that are all ANDed, so one group holding one name means that
     * criterion alone completes it.
     */
    private static JsonArray requirement(String name) {
        JsonArray group = new JsonArray();
        group.add(name);
        JsonArray requirements = new JsonArray();
        requirements.add(group);
        return requirements;
    }

    /**
     * The item representing this material — also used as the periodic-table
     * screen's icon, so a collected tile's icon is what you'd obtain.
     */
    public static String obtainItem(Material m) {
        // Priority order: ingot, dust, then the gas, liquid or molten bucket, then the first
        // ITEM-kind form in forms() order. Buckets are always ids in this mod and never go through
        // VanillaForms.
        if (m.has(MaterialForm.INGOT)) return formItem(m, MaterialForm.INGOT);
        if (m.has(MaterialForm.DUST)) return formItem(m, MaterialForm.DUST);
        if (m.has(MaterialForm.GAS)) return ZalleTix.MOD_ID + ":" + m.formId(MaterialForm.GAS) + "_bucket";
        if (m.has(MaterialForm.LIQUID)) return ZalleTix.MOD_ID + ":" + m.formId(MaterialForm.LIQUID) + "_bucket";
        if (m.has(MaterialForm.MOLTEN)) return ZalleTix.MOD_ID + ":" + m.formId(MaterialForm.MOLTEN) + "_bucket";
        for (MaterialForm form : m.forms()) {
            if (form.kind() == FormKind.ITEM) return formItem(m, form);
        }
        // With no usable form, both the advancement and the screen icon fall back to stone.
        return "minecraft:stone";
    }

    /** Item id for a form — the vanilla id when that form aliases one, else ours. */
    private static String formItem(Material m, MaterialForm form) {
        String vanilla = VanillaForms.vanillaId(m.name(), form);
        return vanilla != null ? vanilla : NS + ":" + m.formId(form);
    }

    private static void put(Map<ResourceLocation, byte[]> out, String path, JsonElement json) {
        out.put(new ResourceLocation(NS, "advancements/" + path + ".json"),
                GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }
}
