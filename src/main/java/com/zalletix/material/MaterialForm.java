package com.zalletix.material;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Every form a material can take. Declaration order is the order EnumMap/EnumSet iterate in,
 * which the creative tab and the tab icon follow.
 */
public enum MaterialForm {
    INGOT(FormKind.ITEM),
    NUGGET(FormKind.ITEM),
    DUST(FormKind.ITEM),
    SMALL_DUST(FormKind.ITEM),
    TINY_DUST(FormKind.ITEM),
    PLATE(FormKind.ITEM),
    DOUBLE_PLATE(FormKind.ITEM),
    ROD(FormKind.ITEM),
    GEAR(FormKind.ITEM),
    WIRE(FormKind.ITEM),
    BLOCK(FormKind.BLOCK),
    GAS(FormKind.FLUID),
    LIQUID(FormKind.FLUID),
    MOLTEN(FormKind.FLUID);

    private final FormKind kind;
    private final String id;
    private final String displayName;

    MaterialForm(FormKind kind) {
        this.kind = kind;
        this.id = name().toLowerCase(Locale.ROOT);
        // "SMALL_DUST" becomes "Small Dust".
        StringBuilder sb = new StringBuilder();
        for (String word : id.split("_")) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        this.displayName = sb.toString();
    }

    /** Lowercase id used in registry names and JSON, e.g. {@code small_dust}. */
    public String id() { return id; }

    public String displayName() { return displayName; }

    public FormKind kind() { return kind; }

    /** Trimmed, case-blind lookup; null when unknown or null. */
    @Nullable
    public static MaterialForm byId(@Nullable String id) {
        if (id == null) return null;
        String key = id.trim().toLowerCase(Locale.ROOT);
        for (MaterialForm form : values()) {
            if (form.id.equals(key)) return form;
        }
        return null;
    }
}
