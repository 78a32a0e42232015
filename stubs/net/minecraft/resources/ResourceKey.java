// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraft.resources;

/** Names a registry. */
public record ResourceKey<T>(ResourceLocation location) {
    @Override
    public String toString() { return location.toString(); }
}
