package com.zalletix.client;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Hot-reloads a live-tuning file so renderer offsets can be nudged without
 * restarting the client. <b>Development only</b> — it never runs in a
 * production build ({@code FMLEnvironment.production} short-circuits it).
 *
 * <p>How it works: a {@code live_tune.txt} in the game directory is polled every
 * ~0.5s; each non-blank, non-{@code #} line is {@code key=value}. Keys are bound
 * to setter callbacks that write a mutable field the renderers read live, so an
 * edit takes effect next frame. Unknown keys/lines are ignored.
 *
 * <p>Register setters via {@link #register(String, double, Setter)} with the
 * tunable's default value. If the file is missing, it is created with a
 * comment-only template listing the keys.
 */
@Mod.EventBusSubscriber(modid = "zalletix", value = Dist.CLIENT)
public final class LiveTune {

    private LiveTune() {}

    /** Sets a renderer tunable. */
    public interface Setter {
        void set(double value);
    }

    /** key -> setter, in registration order. */
    private static final Map<String, Setter> SETTERS = new LinkedHashMap<>();

    private static boolean bootstrapped;

    /**
     * Registers a tunable. {@code current} is its code-default value; it is
     * forwarded to the setter now.
     */
    public static void register(String key, double current, Setter setter) {
        // Re-registering a key replaces its setter but keeps its first position in the
        // LinkedHashMap.
        SETTERS.put(key, setter);
        // registerTunables passes each field's own value, so this write leaves the field
        // unchanged.
        setter.set(current);
    }

    /** Registers every tunable. Called once, lazily, on the first dev tick. */
    private static void bootstrap() {
        PeriodicTuning.registerTunables();
    }

    private static File file;
    private static long lastModified = -1L;
    private static int counter;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Both phases fire every tick. Counting only END gives one step per tick, so 10 steps is
        // about 0.5s at 20 ticks per second.
        if (event.phase != TickEvent.Phase.END) return;
        // Production builds never tick this — tuning state is dev-only.
        if (FMLEnvironment.production) return;
        // The flag is set only after bootstrap returns, so if registration throws it is attempted
        // again on the next tick.
        if (!bootstrapped) {
            bootstrap();
            bootstrapped = true;
        }
        if (++counter < 10) return; // poll ~twice a second
        counter = 0;

        Minecraft mc = Minecraft.m_91087_();
        // No world loaded or nothing registered: the file is not touched. The counter is already
        // reset, so the next check is 10 ticks later.
        if (mc.f_91073_ == null || SETTERS.isEmpty()) return;
        if (file == null) file = new File(mc.f_91069_, "live_tune.txt");
        try {
            // The new template's mtime is recorded so the comment-only file is not applied on the
            // next poll.
            if (!file.exists()) {
                writeTemplate();
                lastModified = file.lastModified();
                return;
            }
            long mod = file.lastModified();
            // Changes are detected by mtime alone. A save landing on the same timestamp as the
            // last read goes unnoticed until the next save.
            if (mod == lastModified) return;
            lastModified = mod;
            // n counts only lines with a known key and a parseable value.
            int n = apply(Files.readAllLines(file.toPath()));
            if (mc.f_91074_ != null) {
                mc.f_91074_.m_5661_(Component.m_237113_("§a[live_tune] " + n + " values applied"), true);
            }
        } catch (Exception ignored) {
            // a mid-edit read/parse is harmless — retried on the next change
        }
    }

    private static int apply(List<String> lines) {
        int n = 0;
        for (String raw : lines) {
            String line = raw.trim();
            // A trailing comment after a value ("a=1 # x") makes the parse fail, so that line is
            // skipped.
            if (line.isEmpty() || line.startsWith("#")) continue;
            int eq = line.indexOf('=');
            if (eq < 0) continue;
            // Only the first '=' splits key from value, and both sides are trimmed.
            Setter setter = SETTERS.get(line.substring(0, eq).trim());
            if (setter == null) continue; // unknown key — ignore
            try {
                setter.set(Double.parseDouble(line.substring(eq + 1).trim()));
                n++;
            } catch (NumberFormatException ignored) {
                // bad value — keep the last good one
            }
        }
        return n;
    }

    private static void writeTemplate() throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("# Periodic Table live tuning (DEBUG, dev only). Only list what you're tuning now.\n");
        sb.append("# Edit a value, save, see it in ~0.5s. Format: key=value  ('#' = comment).\n");
        sb.append("# Keys: frame.offsetX/offsetY/sliceW/sliceH, cobble.left/top/right/bottom,\n");
        sb.append("#       symbol.x/y/scale, grid.cell/side/top/bottom,\n");
        sb.append("#       button.w/h/y, title.y, page.y\n");
        Files.writeString(file.toPath(), sb.toString());
    }
}
