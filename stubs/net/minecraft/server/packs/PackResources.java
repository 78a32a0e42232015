// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources extends AutoCloseable {
    @Nullable
    IoSupplier<InputStream> m_8017_(String... elements);

    @Nullable
    IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location);

    void m_8031_(PackType type, String namespace, String path, ResourceOutput output);

    Set<String> m_5698_(PackType type);

    /**
     * Declares no checked exception, unlike Minecraft's PackResources, whose metadata lookup
     * declares IOException.
     */
    @Nullable
    <T> T m_5550_(MetadataSectionSerializer<T> deserializer);

    String m_5542_();

    @Override
    void close();

    interface ResourceOutput extends BiConsumer<ResourceLocation, IoSupplier<InputStream>> {}
}
