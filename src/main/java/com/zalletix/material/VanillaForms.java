package com.zalletix.material;

import java.util.Map;

import javax.annotation.Nullable;

/** Forms that vanilla already provides: the mod uses the vanilla item instead of its own. */
public final class VanillaForms {
    private static final Map<String, String> IDS = Map.of(
            "iron_ingot", "minecraft:iron_ingot",
            "iron_nugget", "minecraft:iron_nugget",
            "iron_block", "minecraft:iron_block",
            "gold_ingot", "minecraft:gold_ingot",
            "gold_nugget", "minecraft:gold_nugget",
            "gold_block", "minecraft:gold_block",
            "copper_ingot", "minecraft:copper_ingot",
            "copper_block", "minecraft:copper_block");

    private VanillaForms() {}

    public static boolean isVanilla(String name, MaterialForm form) {
        return vanillaId(name, form) != null;
    }

    /** The vanilla item id for this form, or null when the mod makes its own. */
    @Nullable
    public static String vanillaId(String name, MaterialForm form) {
        return IDS.get(name + "_" + form.id());
    }
}
