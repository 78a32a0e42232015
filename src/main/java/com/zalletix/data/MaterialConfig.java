/*
 * Reads an optional JSON file in the zalletix config folder into three exclusion sets: material
 * names, forms disabled everywhere, and forms disabled per material. seedDefault writes a
 * commented template only when the file is absent. load parses the file leniently, trims and
 * lowercases names, and maps form ids through MaterialForm.byId. It falls back to empty() when the
 * file is missing, empty or unreadable. The resulting instance answers isMaterialDisabled and
 * filterForms.
 */
package com.zalletix.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalletix.ZalleTix;
import com.zalletix.material.MaterialForm;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Optional exclude config, read from config/zalletix/config.json. Names and
 * forms are lowercase; restart to apply. Absent file or field = everything generated.
 */
public final class MaterialConfig {
    public static final String FILE_NAME = "config.json";

    /**
     * Lenient parsing lets hand-edited files that contain comments or unquoted names still load.
     */
    private static final Gson GSON = new GsonBuilder().setLenient().create();

    /** Self-documenting defaults written when no config exists - edit & restart to trim generated content. */
    private static final String DEFAULT_CONTENT = """
            {
              "_help": "Trim generated content here (names/forms are lowercase; restart to apply). 'disabledMaterials' removes whole materials. 'disabledForms' removes a form from EVERY material. 'materials.<name>.disabledForms' removes forms from a single material.",
              "_example": { "disabledMaterials": ["titanium"], "disabledForms": ["wire"], "materials": { "iron": { "disabledForms": ["gear"] } } },
              "disabledMaterials": [],
              "disabledForms": [],
              "materials": {}
            }
            """;

    private final Set<String> disabledMaterials;
    private final Set<MaterialForm> disabledForms;
    private final Map<String, Set<MaterialForm>> perMaterialDisabledForms;

    private MaterialConfig(Set<String> disabledMaterials, Set<MaterialForm> disabledForms,
            Map<String, Set<MaterialForm>> perMaterialDisabledForms) {
        this.disabledMaterials = disabledMaterials;
        this.disabledForms = disabledForms;
        this.perMaterialDisabledForms = perMaterialDisabledForms;
    }

    public static MaterialConfig empty() {
        // Disables nothing, so every material stays and filterForms returns the input forms
        // unchanged.
        return new MaterialConfig(Set.of(), EnumSet.noneOf(MaterialForm.class), Map.of());
    }

    /** Writes the self-documenting default config if none exists. */
    public static void seedDefault(Path configDir) {
        try {
            Path file = configDir.resolve(FILE_NAME);
            // An existing file is never overwritten, so user edits survive restarts. A missing
            // config directory makes the write throw, and that is logged below rather than
            // propagated.
            if (!Files.exists(file)) {
                Files.writeString(file, DEFAULT_CONTENT, StandardCharsets.UTF_8);
                ZalleTix.LOGGER.info("[zalletix] Seeded {}", file);
            }
        } catch (Exception e) {
            ZalleTix.LOGGER.warn("[zalletix] Could not seed {}", FILE_NAME, e);
        }
    }

    public static MaterialConfig load() {
        // This is the same zalletix subfolder that the loader passes to seedDefault.
        Path file = FMLPaths.CONFIGDIR.get().resolve("zalletix").resolve(FILE_NAME);
        if (!Files.exists(file)) return empty();

        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Json json = GSON.fromJson(reader, Json.class);
            // Gson yields null for an empty file, which is treated as no restrictions.
            if (json == null) return empty();

            Set<String> mats = lowerSet(json.disabledMaterials);
            Set<MaterialForm> forms = formSet(json.disabledForms, "disabledForms");
            Map<String, Set<MaterialForm>> perMat = new HashMap<>();
            if (json.materials != null) {
                for (Map.Entry<String, Json.MaterialEntry> e : json.materials.entrySet()) {
                    if (e.getValue() == null || e.getValue().disabledForms == null) continue;
                    // Keys are trimmed and lowercased like material names. If two keys normalize
                    // to the same name, they collide and the one put later replaces the earlier
                    // one.
                    String key = e.getKey().trim().toLowerCase(Locale.ROOT);
                    perMat.put(key, formSet(e.getValue().disabledForms, "materials." + key + ".disabledForms"));
                }
            }
            return new MaterialConfig(mats, forms, perMat);
        } catch (Exception e) {
            // Any failure while reading or mapping, such as malformed JSON, discards the whole
            // file rather than applying part of it.
            ZalleTix.LOGGER.error("[zalletix] Failed to read {}; ignoring it", FILE_NAME, e);
            return empty();
        }
    }

    /**
     * This is an exact lookup against the trimmed, lowercased stored names, so a name with
     * capitals or surrounding spaces never matches.
     */
    public boolean isMaterialDisabled(String name) {
        return disabledMaterials.contains(name);
    }

    /** The material's own forms minus the globally and per-material disabled ones. */
    public Set<MaterialForm> filterForms(String name, Set<MaterialForm> forms) {
        // Builds a new EnumSet so the caller's set is left untouched. For example, forms {gear,
        // wire, X} with wire disabled globally and gear disabled for this name leave {X}. The
        // result can also be empty.
        EnumSet<MaterialForm> kept = EnumSet.noneOf(MaterialForm.class);
        kept.addAll(forms);
        kept.removeAll(disabledForms);
        Set<MaterialForm> perMat = perMaterialDisabledForms.get(name);
        if (perMat != null) kept.removeAll(perMat);
        return kept;
    }

    private static Set<String> lowerSet(List<String> in) {
        Set<String> out = new HashSet<>();
        // Null and blank entries are dropped, and duplicates after normalization collapse in the
        // set.
        if (in != null) for (String s : in) {
            if (s == null || s.isBlank()) continue;
            out.add(s.trim().toLowerCase(Locale.ROOT));
        }
        return out;
    }

    private static Set<MaterialForm> formSet(List<String> in, String where) {
        EnumSet<MaterialForm> out = EnumSet.noneOf(MaterialForm.class);
        // Unknown ids are logged with the where path, such as materials.iron.disabledForms, and
        // skipped without affecting the other ids in the list.
        if (in != null) for (String s : in) {
            MaterialForm form = MaterialForm.byId(s);
            if (form == null) {
                ZalleTix.LOGGER.warn("[zalletix] config.json {}: unknown form '{}', ignoring", where, s);
                continue;
            }
            out.add(form);
        }
        return out;
    }

    /** Gson-shaped schema; absent fields stay null and mean "no restriction". */
    private static final class Json {
        /**
         * Only these fields are mapped, so Gson skips the template's _help and _example keys and
         * the example never takes effect.
         */
        List<String> disabledMaterials;
        List<String> disabledForms;
        Map<String, MaterialEntry> materials;

        static final class MaterialEntry {
            List<String> disabledForms;
        }
    }
}
