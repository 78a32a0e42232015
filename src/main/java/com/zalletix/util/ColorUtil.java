/*
 * Turns hex colour strings into packed RGB ints, falling back on any bad input.
 */
package com.zalletix.util;

import javax.annotation.Nullable;

public final class ColorUtil {
    private ColorUtil() {}

    /** Parses {@code #RRGGBB}; null, blank or unparsable gives {@code fallback}. */
    public static int parse(@Nullable String hex, int fallback) {
        if (hex == null || hex.isBlank()) return fallback;
        String s = hex.trim();
        if (s.startsWith("#")) s = s.substring(1);
        // Exactly six digits are required: "#CD7F32" gives 0xCD7F32, while "#FFF" or an
        // eight-digit value gives fallback.
        if (s.length() != 6) return fallback;
        try {
            return Integer.parseInt(s, 16);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
