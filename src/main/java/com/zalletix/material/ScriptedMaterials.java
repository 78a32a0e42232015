package com.zalletix.material;

import com.google.gson.Gson;
import com.zalletix.data.MaterialJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Materials added by startup scripts, which run before content is registered.
 * {@code MaterialLoader.finalizeMaterials} layers them over the JSON materials.
 */
public final class ScriptedMaterials {
    private static final Gson GSON = new Gson();
    private static final List<Material> MATERIALS = new ArrayList<>();

    private ScriptedMaterials() {}

    /**
     * Adds one material, given in the schema of an entry of a materials file. An invalid one is
     * skipped with {@link MaterialJson.Entry#toMaterial()}'s warning.
     */
    public static void add(String json) {
        Material material = GSON.fromJson(json, MaterialJson.Entry.class).toMaterial();
        if (material != null) MATERIALS.add(material);
    }

    public static List<Material> all() { return Collections.unmodifiableList(MATERIALS); }
}
