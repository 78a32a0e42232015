package com.zalletix.client;

import com.zalletix.ZalleTix;
import com.zalletix.advancement.PeriodicAdvancements;
import com.zalletix.advancement.PeriodicLayout;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialRegistry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The periodic table rendered as a GUI, composed from existing parts:
 *
 * <ul>
 *   <li>{@code gui.png} drawn nine-sliced as the panel frame.</li>
 *   <li>Vanilla cobblestone tiled across the panel as the backdrop.</li>
 *   <li>Vanilla's advancement task tile from {@code widgets.png} for every
 *       cell, in its obtained or unobtained variant.</li>
 *   <li>Plain text tooltips with name, atomic number and collection state.</li>
 * </ul>
 *
 * Cells carry just an {@link Entry}. Collection state is read from vanilla
 * advancements ({@link CollectedElements}); every cell shows its item icon
 * plus a bold symbol in the tile's top-left corner, like a periodic table.
 * A second page lists custom (non-element) materials.
 */
public class PeriodicTableScreen extends Screen {

    private static final ResourceLocation GUI =
            new ResourceLocation(ZalleTix.MOD_ID, "textures/gui/gui.png");
    private static final ResourceLocation COBBLE =
            new ResourceLocation("minecraft", "textures/block/cobblestone.png");
    private static final ResourceLocation WIDGETS =
            new ResourceLocation("minecraft", "textures/gui/advancements/widgets.png");

    /** Element grid dimensions (18 groups × 10 rows, including the La/Ac rows). */
    private static final int COLS = 18;
    private static final int ROWS = 10;

    /** A cell to render: grid position, the material, its icon and its advancement. */
    private record Entry(int gridCol, int gridRow, Material material, ItemStack icon, ResourceLocation advancement) {}

    private final List<Entry> elementEntries = new ArrayList<>();
    private final List<Entry> customEntries = new ArrayList<>();

    // Computed per frame from the current screen size and tunables (see layout()).
    private int panelX, panelY, panelW, panelH;
    private int contentX, contentY, cell;
    private int gridW, gridH;

    private int page;
    private Button prev, next;

    public PeriodicTableScreen() {
        super(Component.m_237115_("screen.zalletix.periodic_table"));
    }

    /**
     * Both entry lists are rebuilt from the registry every time this runs, so the registry is read
     * fresh on each call.
     */
    @Override
    protected void m_7856_() {
        elementEntries.clear();
        customEntries.clear();

        // Element page: real periodic-table cells (atomic number -> registry).
        Map<Integer, Material> byNum = new HashMap<>();
        List<Material> custom = new ArrayList<>();
        for (Material m : MaterialRegistry.all()) {
            // Only 1..118 go on the element page. The first material per atomic number wins. A
            // later one with the same number is dropped from both pages, not moved to custom.
            if (m.atomicNumber() >= 1 && m.atomicNumber() <= 118) {
                byNum.putIfAbsent(m.atomicNumber(), m);
            } else {
                custom.add(m);
            }
        }
        for (PeriodicLayout.Cell c : PeriodicLayout.cells()) {
            Material m = byNum.get(c.atomicNumber());
            // Layout cells with no registered material stay empty.
            if (m == null) continue;
            // Layout x is 1-based, so subtract 1 for the column. y is used unchanged as the row.
            elementEntries.add(new Entry((int) c.x() - 1, (int) c.y(), m, iconFor(m), advId(m)));
        }

        // Custom page: everything beyond the elements, alphabetical, flat grid.
        custom.sort(Comparator.comparing(Material::displayName));
        for (int i = 0; i < custom.size(); i++) {
            Material m = custom.get(i);
            // Wraps every COLS cells: index 20 lands at column 2, row 1.
            customEntries.add(new Entry(i % COLS, i / COLS, m, iconFor(m), advId(m)));
        }

        // The buttons exist only when a second page does. layout() and updateButtons() check prev
        // for null because of this.
        if (!customEntries.isEmpty()) {
            // Created at 0,0. layout() sets the real width and position every frame.
            prev = m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> setPage(page - 1))
                    .m_252987_(0, 0, (int) PeriodicTuning.buttonW, (int) PeriodicTuning.buttonH).m_253136_());
            next = m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> setPage(page + 1))
                    .m_252987_(0, 0, (int) PeriodicTuning.buttonW, (int) PeriodicTuning.buttonH).m_253136_());
            updateButtons();
        }
        layout();
    }

    /** Fits the panel to the cell size + padding, centered on screen. */
    private void layout() {
        cell = (int) PeriodicTuning.gridCell;
        int side = (int) PeriodicTuning.gridSide;
        int top = (int) PeriodicTuning.gridTop;
        int bottom = (int) PeriodicTuning.gridBottom;
        gridW = COLS * cell;
        gridH = ROWS * cell;
        panelW = gridW + 2 * side;
        panelH = top + gridH + bottom;
        // With the defaults (cell 20, side 14, top 30, bottom 18): gridW 360, gridH 200, panel
        // 388×248. On a 480-wide screen, panelX = 46.
        panelX = (this.f_96543_ - panelW) / 2;
        panelY = (this.f_96544_ - panelH) / 2;
        contentX = panelX + side;
        contentY = panelY + top;

        if (prev != null) {
            int bw = (int) PeriodicTuning.buttonW;
            // buttonY is measured up from the panel's bottom edge.
            int fy = panelY + panelH - (int) PeriodicTuning.buttonY;
            prev.m_93674_(bw);
            next.m_93674_(bw);
            prev.m_264152_(contentX, fy);
            next.m_264152_(contentX + gridW - bw, fy);
        }
    }

    private void setPage(int p) {
        // Clamped to [0, pageCount() - 1], so extra clicks do nothing.
        this.page = Math.max(0, Math.min(pageCount() - 1, p));
        updateButtons();
    }

    /** Custom page only exists when there's something to show. */
    private int pageCount() {
        return customEntries.isEmpty() ? 1 : 2;
    }

    private void updateButtons() {
        if (prev != null) {
            prev.f_93623_ = page > 0;
            next.f_93623_ = page < pageCount() - 1;
        }
    }

    /** Collection-state id shared with {@link PeriodicAdvancements}. */
    private static ResourceLocation advId(Material m) {
        return PeriodicAdvancements.advancementId(m);
    }

    /**
     * The cell's icon: the material's collection item, so cells show exactly
     * what you'd pick up. Empty if no matching item is found (cell drawn
     * without an icon).
     */
    private static ItemStack iconFor(Material m) {
        Item item = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation(PeriodicAdvancements.obtainItem(m)));
        return item != null ? new ItemStack(item) : ItemStack.f_41583_;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        layout(); // recompute each frame so size and tuning changes apply immediately

        // Dim the world.
        this.m_280273_(g);

        // Cobblestone backdrop tiled across the panel, clipped by the scissor.
        g.m_280588_(panelX + (int) PeriodicTuning.cobbleLeft, panelY + (int) PeriodicTuning.cobbleTop,
                panelX + panelW - (int) PeriodicTuning.cobbleRight, panelY + panelH - (int) PeriodicTuning.cobbleBottom);
        for (int x = panelX; x < panelX + panelW; x += 16) {
            for (int y = panelY; y < panelY + panelH; y += 16) {
                g.m_280163_(COBBLE, x, y, 0, 0, 16, 16, 16, 16);
            }
        }
        // Turns the scissor off. Without this the frame and cells below would be clipped too.
        g.m_280618_();

        // Panel chrome: nine-sliced gui.png.
        g.m_280027_(GUI, panelX + (int) PeriodicTuning.frameOffsetX, panelY + (int) PeriodicTuning.frameOffsetY, panelW, panelH,
                (int) PeriodicTuning.frameSliceW, (int) PeriodicTuning.frameSliceH, 256, 256, 0, 0);

        Component heading = Component.m_237115_(page == 0
                ? "screen.zalletix.periodic_table"
                : "screen.zalletix.custom_materials");
        g.m_280653_(this.f_96547_, heading, panelX + panelW / 2, panelY + (int) PeriodicTuning.titleY, 0xFFFFFFFF);

        // Cells — the vanilla 26px advancement tile scaled to the cell,
        // obtained variant when collected.
        List<Entry> entries = page == 0 ? elementEntries : customEntries;
        Entry hovered = null;
        for (Entry e : entries) {
            int x = contentX + e.gridCol() * cell;
            int y = contentY + e.gridRow() * cell;
            boolean collected = CollectedElements.isCollected(e.advancement());

            // The source is a 26×26 region at v=128 when collected and v=154 otherwise, stretched
            // to cell×cell.
            g.m_280411_(WIDGETS, x, y, cell, cell, 0, collected ? 128 : 154, 26, 26, 256, 256);
            drawIcon(g, e.icon(), x, y);
            drawSymbol(g, e.material().symbol(), x, y);

            if (mouseX >= x && mouseX < x + cell && mouseY >= y && mouseY < y + cell) {
                hovered = e;
            }
        }

        if (pageCount() > 1) {
            g.m_280137_(this.f_96547_, (page + 1) + "/" + pageCount(),
                    panelX + panelW / 2, panelY + panelH - (int) PeriodicTuning.pageY, 0xFFFFFFFF);
        }

        // Widgets draw after the cells so the buttons sit on top. The tooltip draws last, above
        // everything.
        super.m_88315_(g, mouseX, mouseY, partial); // widgets (prev/next)

        if (hovered != null) {
            tooltip(g, hovered, mouseX, mouseY);
        }
    }

    /** Draws the material icon scaled to the cell and centered in it. */
    private void drawIcon(GuiGraphics g, ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        // The icon keeps its share of the 26px tile. At cell 20 the scale is about 0.77, so a 16px
        // item becomes about 12.3px with an offset of about 3.85.
        float scale = cell / 26f;
        float offset = (cell - 16f * scale) / 2f;
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(x + offset, y + offset, 0);
        g.m_280168_().m_85841_(scale, scale, 1f);
        g.m_280480_(stack, 0, 0);
        g.m_280168_().m_85849_();
    }

    /** Bold corner symbol, like a periodic-table card. */
    private void drawSymbol(GuiGraphics g, String symbol, int x, int y) {
        if (symbol.isEmpty()) return;
        g.m_280168_().m_85836_();
        // z 350 puts the symbol text in front of the item icon drawn just before it.
        g.m_280168_().m_252880_(x + (float) PeriodicTuning.symbolX, y + (float) PeriodicTuning.symbolY, 350);
        g.m_280168_().m_85841_((float) PeriodicTuning.symbolScale, (float) PeriodicTuning.symbolScale, 1f);
        g.m_280614_(this.f_96547_, Component.m_237113_(symbol).m_130940_(ChatFormatting.BOLD),
                0, 0, 0xFF000000, false);
        g.m_280168_().m_85849_();
    }

    private void tooltip(GuiGraphics g, Entry e, int mouseX, int mouseY) {
        List<Component> lines = new ArrayList<>();
        String name = e.material().symbol().isEmpty()
                ? e.material().displayName()
                : e.material().displayName() + " (" + e.material().symbol() + ")";
        lines.add(Component.m_237113_(name).m_130940_(ChatFormatting.WHITE));
        // Materials with atomic number 0 or below get no number line. Custom materials numbered
        // above 118 still show theirs.
        if (e.material().atomicNumber() > 0) {
            lines.add(Component.m_237113_("#" + e.material().atomicNumber()).m_130940_(ChatFormatting.DARK_GRAY));
        }
        lines.add(CollectedElements.isCollected(e.advancement())
                ? Component.m_237113_("Collected").m_130940_(ChatFormatting.GREEN)
                : Component.m_237113_("Not collected").m_130940_(ChatFormatting.GRAY));
        g.m_280666_(this.f_96547_, lines, mouseX, mouseY);
    }

    /** The screen does not pause the game. */
    @Override
    public boolean m_7043_() {
        return false;
    }
}
