package com.zalletix.material;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** Every loaded material by name, in insertion order. Frozen once registration starts. */
public final class MaterialRegistry {
    private static final Map<String, Material> MATERIALS = new LinkedHashMap<>();
    private static boolean frozen;

    private MaterialRegistry() {}

    /** Adds a material; one of the same name is replaced in place. */
    public static void put(Material material) {
        checkNotFrozen();
        MATERIALS.put(material.name(), material);
    }

    public static void remove(String name) {
        checkNotFrozen();
        MATERIALS.remove(name);
    }

    @Nullable
    public static Material get(String name) { return MATERIALS.get(name); }

    public static Collection<Material> all() { return Collections.unmodifiableCollection(MATERIALS.values()); }

    public static int size() { return MATERIALS.size(); }

    public static void freeze() { frozen = true; }

    private static void checkNotFrozen() {
        if (frozen) throw new IllegalStateException("MaterialRegistry is frozen");
    }
}
