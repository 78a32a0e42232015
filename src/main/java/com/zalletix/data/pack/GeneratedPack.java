/*
 * Exposes a fixed map from ResourceLocation to bytes as a PackResources serving a single PackType.
 * Requests for any other type get null, an empty set or no output. Each lookup hands out a fresh
 * ByteArrayInputStream over the stored array. A metadata request for the section "pack" gets a
 * PackMetadataSection built from the id and PACK_FORMAT. The map is held as given, while
 * namespaces is filled once in the constructor.
 */
package com.zalletix.data.pack;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.resources.IoSupplier;

// A minimal in-memory resource pack backed by a fixed map.
public final class GeneratedPack implements PackResources {
    // pack format reported in the pack metadata
    private static final int PACK_FORMAT = 15;

    private final String id;
    private final PackType packType;
    private final Map<ResourceLocation, byte[]> resources;
    private final Set<String> namespaces;

    public GeneratedPack(String id, PackType packType, Map<ResourceLocation, byte[]> resources) {
        this.id = id;
        this.packType = packType;
        this.resources = resources;
        this.namespaces = new HashSet<>();
        // Filled only here from m_135827_ of each key, so keys put into the map afterwards never
        // reach namespaces.
        for (ResourceLocation rl : resources.keySet()) namespaces.add(rl.m_135827_());
    }

    @Nullable
    @Override
    public IoSupplier<InputStream> m_8017_(String... elements) {
        return null; // root-level (non type-scoped) resources; none are generated
    }

    @Nullable
    @Override
    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
        // A pack built for one PackType answers nothing for the other.
        if (type != packType) return null;
        byte[] data = resources.get(location);
        // Each open makes a new stream over the same array, so the supplier can be opened any
        // number of times.
        return data == null ? null : () -> new ByteArrayInputStream(data);
    }

    @Override
    public void m_8031_(PackType type, String namespace, String path, ResourceOutput output) {
        if (type != packType) return;
        // The trailing slash keeps the prefix test on whole segments. For the path models/item the
        // prefix is models/item/, which accepts models/item/a.json but not models/itemx.json. The
        // equals test below still lets an exact match through.
        String prefix = path.endsWith("/") ? path : path + "/";
        resources.forEach((rl, data) -> {
            if (rl.m_135827_().equals(namespace) && (rl.m_135815_().equals(path) || rl.m_135815_().startsWith(prefix))) {
                output.accept(rl, () -> new ByteArrayInputStream(data));
            }
        });
    }

    @Override
    public Set<String> m_5698_(PackType type) {
        // The same set instance is returned on every call; the other type gets an immutable empty
        // set.
        return type == packType ? namespaces : Set.of();
    }

    @Nullable
    @Override
    public <T> T m_5550_(MetadataSectionSerializer<T> deserializer) {
        // Only the "pack" section is answered; every other section name yields null.
        if ("pack".equals(deserializer.m_7991_())) {
            return (T) new PackMetadataSection(Component.m_237113_(id), PACK_FORMAT);
        }
        return null;
    }

    @Override
    public String m_5542_() {
        return id;
    }

    @Override
    public void close() {
        // nothing to release
    }
}
