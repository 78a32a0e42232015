// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.server.packs.metadata;

public interface MetadataSectionSerializer<T> {
    String m_7991_();
}
