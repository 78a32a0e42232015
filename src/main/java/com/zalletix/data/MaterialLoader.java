package com.zalletix.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.zalletix.ZalleTix;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;
import com.zalletix.material.MaterialRegistry;
import com.zalletix.material.ScriptedMaterials;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Loads materials from the JSONs in {@code config/zalletix/} (seeded from the bundled defaults),
 * then layers scripted materials and the {@code config.json} trims on top. Every layer feeds the
 * same {@link MaterialRegistry} (later {@code put} wins per name).
 */
public final class MaterialLoader {
    private MaterialLoader() {}

    private static final Gson GSON = new GsonBuilder().setLenient().create();

    /** Our config/ subfolder: materials, config, and example files all live here together. */
    private static final String CONFIG_DIR = "zalletix";
    /** The bundled default-materials resource. */
    private static final String DEFAULT_RESOURCE = "data/zalletix/default/elements.json";
    private static final String SEED_FILE = "elements.json";
    /** Example files copied into config/zalletix/examples/ from jar resources. */
    private static final String EXAMPLES_DIR = "examples";
    private static final String[] EXAMPLE_RESOURCES = {
            "zalletix/examples/bronze.json",
            "zalletix/examples/material.js",
            "zalletix/examples/HOW_TO_USE.txt"
    };

    /**
     * Seeds the config/zalletix defaults and examples, then loads every material JSON there
     * into the registry; falls back to the bundled set if nothing loaded.
     */
    public static void bootstrap() {
        int loaded = 0;
        try {
            Path dir = FMLPaths.CONFIGDIR.get().resolve(CONFIG_DIR);
            // The folder must exist before any seeding writes into it.
            Files.createDirectories(dir);
            // Seeding runs before loading, so on a first run the copied elements.json is read
            // straight away.
            seedDefaults(dir);
            seedExamples(dir);
            MaterialConfig.seedDefault(dir);
            // config.json is written into this same folder but is filtered out of the material
            // files by name.
            loaded = loadFromDir(dir);
        } catch (IOException e) {
            ZalleTix.LOGGER.error("[zalletix] Could not access config folder, using bundled defaults", e);
        }
        // This counts accepted materials, not files, so a folder whose entries are all invalid
        // also falls back. An IOException above skips loading entirely and arrives here with 0.
        if (loaded == 0) {
            // Safety net: if config/ ended up absent/empty, still load the bundled default set.
            ZalleTix.LOGGER.warn("[zalletix] No materials loaded from config; loading bundled defaults directly");
            loadBundledDefaults();
        }
        ZalleTix.LOGGER.info("[zalletix] Loaded {} materials from JSON", MaterialRegistry.size());
    }

    /** Adds scripted materials, applies the config.json trims, then freezes the registry. */
    public static void finalizeMaterials() {
        // Scripts are added before the config trims, so config.json can also disable scripted
        // materials. Freezing comes last because applyConfig still calls put and remove.
        int scripted = applyScriptedMaterials();
        int removed = applyConfig();
        MaterialRegistry.freeze();
        ZalleTix.LOGGER.info("[zalletix] Finalized {} materials ({} from scripts, {} removed by config)",
                MaterialRegistry.size(), scripted, removed);
    }

    /** Drops config.json-disabled materials and forms; runs before the registry is frozen. */
    private static int applyConfig() {
        MaterialConfig config = MaterialConfig.load();
        int removedMaterials = 0;
        // Iterates over a copy because the loop removes and replaces registry entries.
        for (Material material : new ArrayList<>(MaterialRegistry.all())) {
            if (config.isMaterialDisabled(material.name())) {
                MaterialRegistry.remove(material.name());
                removedMaterials++;
                continue;
            }
            Set<MaterialForm> kept = config.filterForms(material.name(), material.forms());
            // kept is a subset of the material's forms, so equal size means nothing was trimmed.
            if (kept.size() == material.forms().size()) continue;
            if (kept.isEmpty()) {
                MaterialRegistry.remove(material.name()); // no forms = nothing to generate
                removedMaterials++;
            } else {
                // Replaces the entry of the same name with the trimmed copy. Trimmed materials are
                // not counted as removed.
                MaterialRegistry.put(material.withForms(kept));
            }
        }
        return removedMaterials;
    }

    private static int applyScriptedMaterials() {
        int count = 0;
        for (Material material : ScriptedMaterials.all()) {
            // A scripted material replaces any JSON material with the same name.
            MaterialRegistry.put(material);
            count++;
        }
        return count;
    }

    // --- Bundled defaults -> config/zalletix -------------------------------

    /** Copies the bundled default {@code elements.json} into the config folder unless it already exists. */
    private static void seedDefaults(Path dir) throws IOException {
        Path seed = dir.resolve(SEED_FILE);
        // Never overwrites, so user edits to elements.json survive restarts.
        if (Files.exists(seed)) return;

        try (InputStream in = openBundledDefault()) {
            // Without the resource nothing is seeded, and the later bundled fallback finds it
            // missing too.
            if (in == null) {
                ZalleTix.LOGGER.error("[zalletix] Bundled default '{}' not found on classpath", DEFAULT_RESOURCE);
                return;
            }
            Files.copy(in, seed);
            ZalleTix.LOGGER.info("[zalletix] Seeded default materials to {}", seed);
        }
    }

    /** Copies the shipped example files into {@code config/zalletix/examples/} if missing. */
    private static void seedExamples(Path dir) {
        try {
            Path examplesDir = dir.resolve(EXAMPLES_DIR);
            Files.createDirectories(examplesDir);
            for (String resource : EXAMPLE_RESOURCES) {
                // Resource paths always use '/'.
                String fileName = resource.substring(resource.lastIndexOf('/') + 1);
                Path target = examplesDir.resolve(fileName);
                if (Files.exists(target)) continue;
                try (InputStream in = MaterialLoader.class.getClassLoader().getResourceAsStream(resource)) {
                    if (in != null) Files.copy(in, target);
                }
            }
        } catch (IOException e) {
            ZalleTix.LOGGER.warn("[zalletix] Could not seed example files", e);
        }
    }

    private static int loadFromDir(Path dir) throws IOException {
        int count = 0;
        List<Path> files = new ArrayList<>();
        // Files.list is not recursive, so files in the examples folder are never loaded as
        // materials.
        try (Stream<Path> stream = Files.list(dir)) {
            // Sorting gives a stable load order. When two files define the same name, the later
            // file in sort order wins.
            stream.filter(p -> {
                String n = p.getFileName().toString().toLowerCase(Locale.ROOT);
                // The comparison is lowercased, so config.json is excluded regardless of its case.
                return n.endsWith(".json") && !n.equals(MaterialConfig.FILE_NAME);
            }).sorted().forEach(files::add);
        }
        for (Path file : files) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                count += parseInto(reader, file.getFileName().toString());
            } catch (IOException | JsonSyntaxException e) { // file-level error - skip the file
                ZalleTix.LOGGER.error("[zalletix] Failed to read material file {}", file, e);
            }
        }
        return count;
    }

    /** Fallback used when nothing could be loaded from the config folder. */
    private static void loadBundledDefaults() {
        try (InputStream in = openBundledDefault()) {
            if (in == null) {
                ZalleTix.LOGGER.error("[zalletix] Bundled default dataset is missing; no materials will load");
                return;
            }
            try (Reader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                // The count is not needed here, since the summary log reads the registry size.
                parseInto(reader, DEFAULT_RESOURCE);
            }
        } catch (IOException e) {
            ZalleTix.LOGGER.error("[zalletix] Failed to read bundled default dataset", e);
        }
    }

    private static int parseInto(Reader reader, String source) {
        // Gson returns null for empty input.
        MaterialJson parsed = GSON.fromJson(reader, MaterialJson.class);
        if (parsed == null || parsed.materials == null) {
            ZalleTix.LOGGER.warn("[zalletix] {} contained no 'materials' array", source);
            return 0;
        }
        int added = 0;
        // Invalid entries are skipped one at a time, and the return value counts only accepted
        // ones. The lenient parser reads a stray comma as a null entry, which is skipped too.
        for (MaterialJson.Entry entry : parsed.materials) {
            Material material = entry == null ? null : entry.toMaterial();
            if (material != null) {
                MaterialRegistry.put(material);
                added++;
            }
        }
        return added;
    }

    private static InputStream openBundledDefault() {
        return MaterialLoader.class.getClassLoader().getResourceAsStream(DEFAULT_RESOURCE);
    }
}
