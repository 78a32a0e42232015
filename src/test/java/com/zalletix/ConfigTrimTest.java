/*
 * Checks that config.json trims change both what is registered and what the packs contain: a
 * material disabled everywhere, a form disabled everywhere, and forms disabled for one material.
 * The names given are spaced or capitalised unlike the ids, an unknown form id sits among valid
 * ones, and neon loses its gas form.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zalletix.material.MaterialRegistry;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTrimTest {
    private static Item item(String path) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(ZalleTix.MOD_ID, path)); }

    @Test
    void configTrimsChangeWhatIsRegisteredAndGenerated(@TempDir Path gameDir) throws Exception {
        Launcher.setup(gameDir, Dist.CLIENT);
        // " Titanium " and "Tin" are spaced and capitalised unlike the ids they must match;
        // "sword" is no form.
        Files.writeString(Files.createDirectories(gameDir.resolve("config/zalletix")).resolve("config.json"), """
                {"disabledMaterials": [" Titanium "], "disabledForms": ["wire", "sword"],
                 "materials": {"Tin": {"disabledForms": ["gear"]}, "neon": {"disabledForms": ["gas"]}}}
                """);
        IEventBus modBus = Launcher.constructMods();
        Launcher.fireRegisterEvents(modBus);
        Launcher.writePacks(modBus, PackType.CLIENT_RESOURCES);
        Launcher.writePacks(modBus, PackType.SERVER_DATA);
        Path models = gameDir.resolve("packs/zalletix_generated_assets/zalletix/models/item");
        Path data = gameDir.resolve("packs/zalletix_generated_data");

        // A whole material, and neon, left with no form, are gone.
        assertEquals(116, MaterialRegistry.size());
        assertNull(item("titanium_ingot"));
        assertNull(item("neon_gas_bucket"));
        assertFalse(Files.exists(data.resolve("zalletix/advancements/periodic/titanium.json")));
        // A form everywhere; the unknown "sword" beside it is ignored.
        assertNull(item("lithium_wire"));
        assertFalse(Files.exists(models.resolve("tin_wire.json")));
        assertFalse(Files.exists(data.resolve("forge/tags/items/wires.json")));
        // A form of one material.
        assertNull(item("tin_gear"));
        assertFalse(Files.exists(models.resolve("tin_gear.json")));
        // Lithium keeps its gear and tin its ingot, so the Tin entry removes only that form of
        // tin.
        assertNotNull(item("lithium_gear"));
        assertNotNull(item("tin_ingot"));
    }
}
