package com.zalletix.material;

import java.util.Locale;

import javax.annotation.Nullable;

/** The state of matter a material is in at room temperature. */
public enum MaterialState {
    SOLID,
    LIQUID,
    GAS;

    /** Trimmed, case-blind lookup; null when unknown or null. */
    @Nullable
    public static MaterialState byId(@Nullable String id) {
        if (id == null) return null;
        String key = id.trim().toUpperCase(Locale.ROOT);
        for (MaterialState state : values()) {
            if (state.name().equals(key)) return state;
        }
        return null;
    }
}
