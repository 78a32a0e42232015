/*
 * Runs one client dev start shared by both tests and drives the live-tuning poll only through
 * END-phase client tick events. The mod writes a template live_tune.txt once a level and player
 * exist, applies a changed file on a later poll, and reports the count in the player's chat. The
 * new cell size then shows in the periodic table screen's drawn output. The second test checks
 * that with only bundled elements the screen adds no widgets and draws no page counter.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalletix.client.PeriodicTableScreen;
import com.zalletix.client.PeriodicTuning;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A client dev run with the bundled elements only. */
class LiveTuneTest {
    @TempDir static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        Launcher.setup(gameDir, Dist.CLIENT);
        Launcher.fireRegisterEvents(Launcher.constructMods());
    }

    /**
     * Ticks are the only thing that runs the poll here, so each check below depends on how many
     * were posted.
     */
    static void ticks(int n) {
        for (int i = 0; i < n; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @Test
    void aDevRunAppliesEditsToLiveTuneTxtOnTheNextPoll() throws Exception {
        File file = gameDir.resolve("live_tune.txt").toFile();
        Minecraft mc = Minecraft.m_91087_();
        ticks(10);
        assertFalse(file.exists()); // no world loaded yet
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer();
        ticks(10);
        // The template lists the key names, but the next poll must not treat this fresh file as an
        // edit.
        assertTrue(Files.readString(file.toPath()).contains("grid.cell/side/top/bottom"));
        ticks(10); // the fresh template is not applied

        Files.writeString(file.toPath(), "grid.cell = 24\ngrid.side=wide\nno.such=3\n");
        // Moves the modification time two seconds ahead, so the poll sees a change even if the
        // write kept the template's timestamp.
        file.setLastModified(file.lastModified() + 2000);
        // The file is read only on every tenth tick: nine ticks leave the old 20, and the tenth
        // brings 24.
        ticks(9);
        assertEquals(20, PeriodicTuning.gridCell);
        ticks(1);
        assertEquals(24, PeriodicTuning.gridCell);
        // The word wide is accepted for grid.side and gives 14; no.such is an unknown key.
        assertEquals(14, PeriodicTuning.gridSide);
        ticks(10); // unchanged file: nothing applied again
        // Exactly one chat line across all the polls, so neither writing the template nor
        // re-reading an unchanged file sends a message.
        assertEquals(List.of("§a[live_tune] 1 values applied"), mc.f_91074_.messages.stream().map(Component::getString).toList());

        PeriodicTableScreen screen = new PeriodicTableScreen();
        screen.init(480, 270); // panel 460x288 at 10,-9; grid at 24,21; tin at col 14, row 4
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        // With a cell of 24, tin's blit is 24 by 24 at 336 = 24 + 13·24 and 117 = 21 + 4·24; the
        // stub records x, y, w, h, u, v, region size and texture size in that order.
        assertTrue(g.lines.contains("blit minecraft:textures/gui/advancements/widgets.png 336 117 24 24 0.0 154.0 26 26 256 256"));
    }

    @Test
    void withoutCustomMaterialsTheScreenHasNoPageButtons() {
        PeriodicTableScreen screen = new PeriodicTableScreen();
        screen.init(480, 270);
        // Empty means init added no widgets, so there are no page buttons.
        assertTrue(screen.renderables().isEmpty());
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        // A page counter would be drawn as centered text starting with 1/.
        assertTrue(g.lines.stream().noneMatch(l -> l.startsWith("centeredString 1/")));
    }
}
