/*
 * Runs a server start in which startup scripts add materials through ScriptedMaterials, and checks
 * how they merge with the JSON materials and config.json. The steps must run in this order: setup,
 * config.json written before construction with bronze disabled, constructMods, which seeds the
 * example files, copying the seeded example script, running the startup scripts, and only then
 * firing register events. A scripted entry with the same name replaces the JSON one, an entry with
 * no valid form is dropped, and the disabled list applies to scripted entries too.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zalletix.material.MaterialRegistry;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScriptedMaterialsTest {
    @Test
    void startupScriptsAddAndReplaceMaterials(@TempDir Path gameDir) throws Exception {
        Launcher.setup(gameDir, Dist.DEDICATED_SERVER);
        Path scripts = Files.createDirectories(gameDir.resolve("kubejs/startup_scripts"));
        // Written before constructMods so that this disabled list, not a seeded one, is what the
        // start reads.
        Files.writeString(Files.createDirectories(gameDir.resolve("config/zalletix")).resolve("config.json"),
                "{\"disabledMaterials\": [\"bronze\"]}");
        Files.writeString(scripts.resolve("more.js"), """
                var ScriptedMaterials = Java.loadClass('com.zalletix.material.ScriptedMaterials')
                ScriptedMaterials.add('{"name": "tin", "displayName": "Scripted Tin", "forms": ["ingot"]}')
                ScriptedMaterials.add('{"name": "bronze", "forms": ["ingot"]}')
                ScriptedMaterials.add('{"name": "vibranium", "forms": ["sword"]}')
                """);
        IEventBus modBus = Launcher.constructMods();
        // Copied only after constructMods, because that call is what writes the examples folder.
        Files.copy(gameDir.resolve("config/zalletix/examples/material.js"), scripts.resolve("material.js"));
        // Scripts run after construction but before register events, so their materials exist when
        // items are registered.
        Launcher.runStartupScripts();
        Launcher.fireRegisterEvents(modBus);

        // The shipped example adds steel; a scripted tin replaces the JSON one.
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("zalletix", "steel_ingot")));
        assertEquals("Scripted Tin", MaterialRegistry.get("tin").displayName());
        // The scripted tin lists only ingot and replaces the JSON entry whole, forms included, so
        // no tin_dust is registered.
        assertNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("zalletix", "tin_dust")));
        // One with no valid form is skipped, and config.json still disables a scripted one.
        assertNull(MaterialRegistry.get("vibranium"));
        assertNull(MaterialRegistry.get("bronze"));
        // One more than the 118 of a plain first start.
        assertEquals(119, MaterialRegistry.size());
    }
}
