/*
 * Runs one dedicated server start shared by both tests, in the order the launcher uses: setup,
 * construct, register events, then writing the server data pack. One test starts a client through
 * Launcher's main in a child JVM and requires its generated data pack to match the server's file
 * for file. The other posts client-only registration events and client ticks to show that the
 * server start hooked up no key mappings, colour handlers or live tuning.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One server start, as the launcher joins its steps. */
class ServerStartTest {
    @TempDir static Path gameDir;
    /**
     * Kept so that the second test can post client events on the same mod bus the server start
     * built.
     */
    private static IEventBus modBus;

    @BeforeAll
    static void start() throws Exception {
        Launcher.setup(gameDir, Dist.DEDICATED_SERVER);
        modBus = Launcher.constructMods();
        Launcher.fireRegisterEvents(modBus);
        // Only SERVER_DATA is written; dataPack reads what this call leaves under the game folder.
        Launcher.writePacks(modBus, PackType.SERVER_DATA);
    }

    /** Every file of the written data pack, by its path in the pack. */
    private static Map<Path, String> dataPack(Path game) throws Exception {
        Path pack = game.resolve("packs/zalletix_generated_data");
        // A TreeMap keyed by relative path lets two packs compare equal when they hold the same
        // files with the same text, whatever order the walk finds them in.
        Map<Path, String> files = new TreeMap<>();
        // try-with-resources closes the directory handles the walk holds open.
        try (Stream<Path> walk = Files.walk(pack)) {
            // The cast lets a for-each loop take the stream; the iterator can be used only once.
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                files.put(pack.relativize(file), Files.readString(file));
            }
        }
        return files;
    }

    @Test
    void serverWritesTheSameDataPackAsAClientStart(@TempDir Path clientDir) throws Exception {
        // The client start runs as the launcher's own program, in a JVM of its own.
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Launcher.class.getName(), "client", clientDir.toString())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The child must finish with exit code 0 before its folder is read; its output is
        // discarded, so a failure shows only as the exit code.
        assertEquals(0, client.waitFor());
        Map<Path, String> server = dataPack(gameDir);
        // Guards against two empty packs comparing equal.
        assertFalse(server.isEmpty());
        assertEquals(dataPack(clientDir), server);
    }

    @Test
    void serverHasNoClientHookups() {
        var keys = new RegisterKeyMappingsEvent();
        var items = new RegisterColorHandlersEvent.Item();
        var blocks = new RegisterColorHandlersEvent.Block();
        // Posted on the server's mod bus; if the mod had subscribed to these on a server start,
        // their lists would no longer be empty.
        Arrays.asList(keys, items, blocks).forEach(modBus::post);
        assertTrue(keys.mappings.isEmpty());
        assertTrue(items.colors.isEmpty());
        assertTrue(blocks.colors.isEmpty());

        // A level is set so that, as in the production test, only the dedicated-server side can be
        // what keeps live_tune.txt from being written.
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        for (int i = 0; i < 20; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertFalse(Files.exists(gameDir.resolve("live_tune.txt")));
    }
}
