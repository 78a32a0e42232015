/*
 * Exercises client-side features after one shared start with a custom materials file: the key that
 * opens the periodic table screen, how that screen draws, hovers and pages elements and custom
 * materials, colour handlers for items, buckets and blocks, and the chat message and sound when an
 * element advancement is earned. The @BeforeAll start writes the custom file, then constructs mods
 * and fires registration once for all tests. The tests share static client state, such as the
 * current screen and connection.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalletix.advancement.PeriodicAdvancements;
import com.zalletix.advancement.PeriodicLayout;
import com.zalletix.client.PeriodicTableScreen;
import com.zalletix.client.PtKeybinds;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A client start with two custom materials: bronze (atomic number 0) and adamant (119). */
class ClientJobsTest {
    /**
     * Prefix of each recorded blit from the advancement widgets texture, which draws one cell
     * frame; counting lines with it counts drawn cells.
     */
    static final String CELL = "blit minecraft:textures/gui/advancements/widgets.png ";
    @TempDir static Path gameDir;
    static IEventBus modBus;

    @BeforeAll
    static void start() throws Exception {
        Launcher.setup(gameDir, Dist.CLIENT);
        Files.createDirectories(gameDir.resolve("config/zalletix"));
        // Bronze has atomic number 0 and no symbol, adamant 119 and no colour: both lie outside
        // 1..118, so they go on the custom page.
        Files.writeString(gameDir.resolve("config/zalletix/custom.json"), "{\"materials\":["
                + "{\"name\":\"bronze\",\"atomicNumber\":0,\"color\":\"#CD7F32\",\"forms\":[\"ingot\"]},"
                + "{\"name\":\"adamant\",\"symbol\":\"Ad\",\"atomicNumber\":119,\"forms\":[\"dust\"]}]}");
        // The mod bus is kept so tests can post key, colour and other mod events on it.
        modBus = Launcher.constructMods();
        Launcher.fireRegisterEvents(modBus);
    }

    /**
     * Builds ids in the mod's namespace, e.g. periodic/tin for tin's advancement.
     */
    static ResourceLocation id(String path) { return new ResourceLocation(ZalleTix.MOD_ID, path); }

    /**
     * Draws the screen once, at the given mouse position, into a fresh GuiGraphics and returns the
     * lines it recorded, one per draw call.
     */
    static List<String> render(PeriodicTableScreen screen, int mouseX, int mouseY) {
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, mouseX, mouseY, 0);
        return g.lines;
    }

    @Test
    void pressingPOpensThePeriodicTableAtTheEndOfATick() {
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        assertEquals(List.of(PtKeybinds.OPEN_TABLE), keys.mappings);

        PtKeybinds.OPEN_TABLE.press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // After the START phase nothing has opened yet; only the END phase acts on the pressed
        // key.
        assertNull(Minecraft.m_91087_().screen);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertInstanceOf(PeriodicTableScreen.class, Minecraft.m_91087_().screen);
    }

    @Test
    void everyElementIsDrawnAtItsPlaceMarkedByItsAdvancement() {
        // A fresh packet listener gives this test its own advancement store.
        Minecraft.m_91087_().connection = new ClientPacketListener();
        ClientAdvancements advancements = Minecraft.m_91087_().connection.m_105145_();
        // Tin done and iron not, to tell collected and uncollected frames and tooltips apart.
        advancements.update(new Advancement(id("periodic/tin")), new AdvancementProgress(true));
        advancements.update(new Advancement(id("periodic/iron")), new AdvancementProgress(false));
        PeriodicTableScreen screen = new PeriodicTableScreen();
        // The panel is centred: (480-388)/2 = 46 and (270-248)/2 = 11; the grid starts 14 right
        // and 30 down from it.
        screen.init(480, 270); // panel 388x248 at 46,11; grid at 60,41

        // Mouse at 0,0 is outside every cell, so no tooltip may be drawn.
        List<String> lines = render(screen, 0, 0);
        // Exactly 118 frames: the two custom materials are not drawn on the first page.
        assertEquals(118, lines.stream().filter(l -> l.startsWith(CELL)).count());
        assertTrue(lines.stream().noneMatch(l -> l.startsWith("tooltip")));
        for (PeriodicLayout.Cell c : PeriodicLayout.cells()) {
            Material m = MaterialRegistry.all().stream()
                    .filter(x -> x.atomicNumber() == c.atomicNumber()).findFirst().orElseThrow();
            // Each cell is 20 pixels per column and row from the grid origin; tin at column 14,
            // row 4 gives 60+13*20 = 320 and 41+4*20 = 121. The frame's v offset is 128 for a
            // collected element and 154 otherwise.
            int i = lines.indexOf(CELL + (60 + ((int) c.x() - 1) * 20) + " " + (41 + (int) c.y() * 20)
                    + " 20 20 0.0 " + (m.name().equals("tin") ? 128 : 154) + ".0 26 26 256 256");
            assertTrue(i >= 0, m.name());
            // Four lines after the frame comes the item icon and nine after it the symbol, so
            // changing what a cell draws shifts these offsets.
            assertEquals("item " + PeriodicAdvancements.obtainItem(m) + " 0 0", lines.get(i + 4));
            assertEquals("string " + m.symbol() + " 0 0", lines.get(i + 9));
        }
        // Tin: period 5, group 14 at 320,121; iron: period 4, group 8 at 200,101 (far corner 219,120).
        assertTrue(render(screen, 320, 121).contains("tooltip Tin (Sn) | #50 | Collected 320 121"));
        // 219,120 is the last pixel inside iron's cell (200+19, 101+19), so hovering covers the
        // far edge; the tooltip shows name, symbol, number and status.
        assertTrue(render(screen, 219, 120).contains("tooltip Iron (Fe) | #26 | Not collected 219 120"));
    }

    @Test
    void customMaterialsGetASecondPageBehindClampedButtons() {
        PeriodicTableScreen screen = new PeriodicTableScreen();
        screen.init(480, 270);
        // The first two renderables are taken as the previous and next buttons, labelled < and >.
        Button prev = (Button) screen.renderables().get(0);
        Button next = (Button) screen.renderables().get(1);
        assertEquals("<>", prev.getMessage().getString() + next.getMessage().getString());
        // On the first page prev must have f_93623_ false, as there is no earlier page.
        assertFalse(prev.f_93623_);

        // Two presses with only two pages check clamping: the second must leave the screen on page
        // 2.
        next.onPress();
        next.onPress();
        // 80,41 is the second cell of the custom grid, where bronze sits.
        List<String> lines = render(screen, 80, 41);
        // Title and page counter are centred on x = 240, half the 480 width.
        assertTrue(lines.contains("centeredString screen.zalletix.custom_materials 240 36"));
        assertTrue(lines.contains("centeredString 2/2 240 246"));
        // Alphabetical: Adamant (119) first, then Bronze (0, no symbol, no number).
        assertEquals(List.of(CELL + "60 41 20 20 0.0 154.0 26 26 256 256", CELL + "80 41 20 20 0.0 154.0 26 26 256 256"),
                lines.stream().filter(l -> l.startsWith(CELL)).toList());
        assertTrue(lines.contains("string Ad 0 0"));
        // A custom tooltip with no symbol and no number drops both parts; bronze has no
        // advancement marked, so it shows as not collected.
        assertTrue(lines.contains("tooltip Bronze | Not collected 80 41"));
        // At the last page the flags flip: prev true, next false.
        assertTrue(prev.f_93623_ && !next.f_93623_);

        // Two presses back likewise stop at page 1.
        prev.onPress();
        prev.onPress();
        assertTrue(render(screen, 0, 0).contains("centeredString 1/2 240 246"));
        assertTrue(!prev.f_93623_ && next.f_93623_);
    }

    @Test
    void itemsBucketsAndBlocksAreTintedWithTheMaterialColour() {
        // Posting these on the mod bus lets the mod register its handlers; the event objects keep
        // them in maps by item or block.
        RegisterColorHandlersEvent.Item items = new RegisterColorHandlersEvent.Item();
        RegisterColorHandlersEvent.Block blocks = new RegisterColorHandlersEvent.Block();
        modBus.post(items);
        modBus.post(blocks);
        Item ingot = ForgeRegistries.ITEMS.getValue(id("tin_ingot"));
        Item blockItem = ForgeRegistries.ITEMS.getValue(id("tin_block"));
        Item bucket = ForgeRegistries.ITEMS.getValue(id("tin_molten_bucket"));
        Block block = ForgeRegistries.BLOCKS.getValue(id("tin_block"));

        // Tin's colour tints layer 0 of the ingot; layer 1 gets 0xFFFFFF, white.
        assertEquals(0xD4DCE0, items.colors.get(ingot).getColor(new ItemStack(ingot), 0));
        assertEquals(0xFFFFFF, items.colors.get(ingot).getColor(new ItemStack(ingot), 1));
        assertEquals(0xD4DCE0, items.colors.get(blockItem).getColor(new ItemStack(blockItem), 0));
        // The bucket is the other way round: layer 1 carries the colour with full alpha 0xFF, and
        // layer 0 gets -1, every bit set.
        assertEquals(0xFFD4DCE0, items.colors.get(bucket).getColor(new ItemStack(bucket), 1));
        assertEquals(-1, items.colors.get(bucket).getColor(new ItemStack(bucket), 0));
        // The block handler gives the same colour, so the block matches its item.
        assertEquals(0xD4DCE0, blocks.colors.get(block).getColor(new BlockState(block), null, null, 0));
    }

    @Test
    void earningAnElementIsAnnouncedInChatWithASoundToTheEarner() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, "Alex");
        // Three near misses (another namespace, another path prefix, an unknown material) must
        // give no message and no sound.
        for (String other : List.of("minecraft:periodic/tin", "zalletix:other/tin", "zalletix:periodic/unobtainium")) {
            MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player,
                    new Advancement(new ResourceLocation(other))));
        }
        assertTrue(server.m_6846_().messages.isEmpty() && player.sounds.isEmpty());

        // The matching id gives exactly one task-type message naming the player and the material's
        // display name in green, and one sound for the earner.
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, new Advancement(id("periodic/tin"))));
        MutableComponent message = (MutableComponent) server.m_6846_().messages.get(0);
        assertEquals("chat.type.advancement.task", message.getKey());
        assertEquals("chat.type.advancement.task[Alex, [Tin]]", message.getString());
        assertEquals(List.of(ChatFormatting.GREEN), ((MutableComponent) message.getArgs()[1]).getStyle());
        assertEquals(1, server.m_6846_().messages.size());
        assertEquals(List.of(SoundEvents.f_12496_), player.sounds);
    }
}
