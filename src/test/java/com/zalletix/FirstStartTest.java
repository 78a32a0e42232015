/*
 * Starts a dedicated server on an empty game folder and checks that the mod seeds config/zalletix
 * with the element list, a settings file and example files, after which the registry holds 118
 * materials. It then edits the seeded list, adds a valid file, a broken file and one with a
 * trailing comma, and starts again on the same folder. The second start must show the edit and
 * both added materials even though the broken file cannot parse.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalletix.material.MaterialRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FirstStartTest {
    @Test
    void firstStartSeedsTheConfigFolderAndTheNextStartReadsIt(@TempDir Path gameDir) throws Exception {
        Launcher.setup(gameDir, Dist.DEDICATED_SERVER);
        Launcher.constructMods();
        Path dir = gameDir.resolve("config/zalletix");
        for (String file : List.of("elements.json", "config.json", "examples/bronze.json", "examples/material.js",
                "examples/HOW_TO_USE.txt")) {
            assertTrue(Files.exists(dir.resolve(file)), file);
        }
        // 118 is the count the freshly seeded files give with nothing added.
        assertEquals(118, MaterialRegistry.size());

        // An edit and an added file show on the next start; a broken file does not stop the others.
        Path elements = dir.resolve("elements.json");
        // The replace only matches if the seeded file writes the key with no space after the
        // colon; otherwise nothing changes and the Stannum check fails.
        Files.writeString(elements, Files.readString(elements).replace("\"name\":\"tin\"", "\"name\":\"tin\",\"displayName\":\"Stannum\""));
        Files.copy(dir.resolve("examples/bronze.json"), dir.resolve("bronze.json"));
        // An object left open, so this file cannot parse at all.
        Files.writeString(dir.resolve("a_broken.json"), "{\"materials\": [{\"name\": \"oops\"");
        // A trailing comma, which the lenient parser reads as a null entry, costs nothing else.
        Files.writeString(dir.resolve("brass.json"), "{\"materials\": [{\"name\": \"brass\", \"forms\": [\"ingot\"]},]}");
        // The edit to elements.json surviving this start shows that seeding does not overwrite a
        // file that already exists.
        Launcher.constructMods();
        assertEquals("Stannum", MaterialRegistry.get("tin").displayName());
        assertNotNull(MaterialRegistry.get("bronze"));
        assertNotNull(MaterialRegistry.get("brass"));
    }
}
