package com.zalletix.client;

/**
 * The periodic-table screen's tunables — every chrome offset/scale the layout
 * arithmetic reads each frame. Held here (not in the screen) so {@link LiveTune}
 * can hot-reload them in-place during development; see its javadoc.
 *
 * <p>To register a tunable, append a line in {@link #registerTunables()} —
 * {@code LiveTune.register("key", currentValue, v -> field = v)}.
 */
public final class PeriodicTuning {
     /**
      * Stored as doubles so any value can be hot-tuned. Most are cast to int where used, so
      * fractions only take effect for symbol.x, symbol.y and symbol.scale.
      */
     public static double frameOffsetX = 2.0, frameOffsetY = 1.0, frameSliceW = 14.0, frameSliceH = 19.0;
     public static double cobbleLeft = 5.0, cobbleTop = 17.0, cobbleRight = 5.0, cobbleBottom = 0.0;
     public static double symbolX = 2.55, symbolY = 2.6, symbolScale = 0.4;
     /**
      * gridCell sets the whole panel size (COLS and ROWS times this) and the icon scale (cell /
      * 26).
      */
     public static double gridCell = 20.0, gridSide = 14.0, gridTop = 30.0, gridBottom = 18.0;
     public static double buttonW = 41.0, buttonH = 14.0, buttonY = 16.0;
     public static double titleY = 25.0, pageY = 13.0;

    /** Registers every tunable with {@link LiveTune}, seeding the defaults. */
    public static void registerTunables() {
        LiveTune.register("frame.offsetX", frameOffsetX, v -> frameOffsetX = v);
        LiveTune.register("frame.offsetY", frameOffsetY, v -> frameOffsetY = v);
        LiveTune.register("frame.sliceW", frameSliceW, v -> frameSliceW = v);
        LiveTune.register("frame.sliceH", frameSliceH, v -> frameSliceH = v);
        LiveTune.register("cobble.left", cobbleLeft, v -> cobbleLeft = v);
        LiveTune.register("cobble.top", cobbleTop, v -> cobbleTop = v);
        LiveTune.register("cobble.right", cobbleRight, v -> cobbleRight = v);
        LiveTune.register("cobble.bottom", cobbleBottom, v -> cobbleBottom = v);

        LiveTune.register("symbol.x", symbolX, v -> symbolX = v);
        LiveTune.register("symbol.y", symbolY, v -> symbolY = v);
        LiveTune.register("symbol.scale", symbolScale, v -> symbolScale = v);

        LiveTune.register("grid.cell", gridCell, v -> gridCell = v);
        LiveTune.register("grid.side", gridSide, v -> gridSide = v);
        LiveTune.register("grid.top", gridTop, v -> gridTop = v);
        LiveTune.register("grid.bottom", gridBottom, v -> gridBottom = v);

        LiveTune.register("button.w", buttonW, v -> buttonW = v);
        LiveTune.register("button.h", buttonH, v -> buttonH = v);
        LiveTune.register("button.y", buttonY, v -> buttonY = v);
        LiveTune.register("title.y", titleY, v -> titleY = v);
        LiveTune.register("page.y", pageY, v -> pageY = v);
    }

    private PeriodicTuning() {}
}
