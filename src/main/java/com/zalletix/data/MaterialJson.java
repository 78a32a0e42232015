package com.zalletix.data;

import com.zalletix.ZalleTix;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;
import com.zalletix.material.MaterialState;
import com.zalletix.util.ColorUtil;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * The JSON schema for a set of materials. Only {@code name} is required. Colors are
 * {@code #RRGGBB} strings; {@code state} is a {@link MaterialState} id; {@code style} is a
 * free-form texture-style id; {@code forms} is a list of {@link MaterialForm} ids.
 * {@code symbol} falls back to empty, {@code style} to {@code "metallic"} and the colors to
 * white. A material without any valid form is skipped.
 */
public final class MaterialJson {

    @Nullable
    public List<Entry> materials;

    public static final class Entry {
        @Nullable public String name;
        @Nullable public String displayName;
        @Nullable public String symbol;
        /**
         * Stays 0 when absent from the JSON.
         */
        public int atomicNumber;
        @Nullable public String category;
        /** {@link MaterialState} id. */
        @Nullable public String state;
        /** Texture-style id; null/blank = {@code metallic}. */
        @Nullable public String style;
        /** Hex color; null = white. */
        @Nullable public String color;
        /** Hex secondary color; null = same as {@code color}. */
        @Nullable public String secondaryColor;
        @Nullable public List<String> forms;

        /** Builds a {@link Material}, or null (with a warning) if {@code name} is missing or no form is valid. */
        @Nullable
        public Material toMaterial() {
            if (name == null || name.isBlank()) {
                ZalleTix.LOGGER.warn("[zalletix] Skipping material with missing 'name'");
                return null;
            }
            // Ids are trimmed and lowercased. The config.json trims compare against this form.
            String id = name.trim().toLowerCase(Locale.ROOT);

            int primary = ColorUtil.parse(color, 0xFFFFFF);
            // The primary color is parsed first because it is the fallback for the secondary.
            int secondary = ColorUtil.parse(secondaryColor, primary);
            // The style is trimmed and lowercased, since it goes into texture paths.
            String styleName = style == null || style.isBlank() ? "metallic" : style.trim().toLowerCase(Locale.ROOT);
            MaterialState st = MaterialState.byId(state);

            // Only the listed forms that MaterialForm knows; none left means the material is skipped.
            Set<MaterialForm> formSet = EnumSet.noneOf(MaterialForm.class);
            if (forms != null) {
                for (String f : forms) {
                    MaterialForm mf = MaterialForm.byId(f);
                    if (mf == null) {
                        ZalleTix.LOGGER.warn("[zalletix] Material '{}' lists unknown form '{}', skipping", id, f);
                        continue;
                    }
                    // Duplicate form ids collapse into one entry in the EnumSet.
                    formSet.add(mf);
                }
            }
            if (formSet.isEmpty()) {
                ZalleTix.LOGGER.warn("[zalletix] Material '{}' has no valid forms, skipping", id);
                return null;
            }

            // A non-blank name guarantees a non-empty id here, so charAt(0) cannot fail. For
            // example, "iron" becomes "Iron".
            String display = displayName == null || displayName.isBlank()
                    ? Character.toUpperCase(id.charAt(0)) + id.substring(1)
                    : displayName.trim();
            // Unset symbol becomes empty, not an error.
            String sym = symbol == null ? "" : symbol.trim();

            return new Material(id, display, sym, atomicNumber, primary, secondary, styleName, st, formSet);
        }
    }
}
