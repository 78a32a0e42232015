/*
 * Checks that an elements file listing no materials still ends in the full 118-material set
 * loading, and that the file is left exactly as written.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalletix.material.MaterialRegistry;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BundledFallbackTest {
    @Test
    void aFolderWithNoValidMaterialFallsBackToTheBundledSet(@TempDir Path gameDir) throws Exception {
        Launcher.setup(gameDir, Dist.DEDICATED_SERVER);
        Path elements = Files.createDirectories(gameDir.resolve("config/zalletix")).resolve("elements.json");
        // Written before constructMods, when materials are loaded.
        Files.writeString(elements, "{\"materials\": []}");
        Launcher.constructMods();
        // 118 matches one material per element cell in PeriodicLayout.
        assertEquals(118, MaterialRegistry.size());
        // Reading the file back shows the fallback loads in memory without rewriting the user's
        // file.
        assertEquals("{\"materials\": []}", Files.readString(elements));
    }
}
