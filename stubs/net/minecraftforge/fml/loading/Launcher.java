// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * The host's start, as a dev run: {@code client} or {@code server} [game folder, default {@code run}].
 * Constructs the mods found on the class path, runs the startup scripts (the script mod's part), fires the
 * registry, client and pack events, writes every pack resource to {@code <game folder>/packs/} and prints
 * what was registered. Tests may call the steps.
 */
public final class Launcher {
    private static final Map<PackType, List<String>> PACK_FOLDERS = Map.of(
            PackType.CLIENT_RESOURCES, List.of("models", "blockstates", "lang"),
            PackType.SERVER_DATA, List.of("tags", "recipes", "loot_tables", "advancements"));

    private Launcher() {}

    public static void main(String[] args) throws IOException {
        if (args.length == 0 || !List.of("client", "server").contains(args[0])) {
            System.err.println("usage: Launcher client|server [game folder]");
            System.exit(2);
        }
        Dist dist = args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        setup(Path.of(args.length > 1 ? args[1] : "run"), dist);
        IEventBus modBus = constructMods();
        runStartupScripts();
        fireRegisterEvents(modBus);

        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            Map<String, Integer> byNamespace = new TreeMap<>();
            for (Object value : registry.getValues()) {
                byNamespace.merge(((ForgeRegistry<Object>) registry).getKey(value).m_135827_(), 1, Integer::sum);
            }
            System.out.println("registry " + registry.getRegistryKey() + ": " + byNamespace);
        }
        for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
            ItemStack icon = tab.getIconItem();
            System.out.println("creative tab " + ForgeRegistries.CREATIVE_MODE_TABS.getKey(tab) + ": title "
                    + tab.getDisplayName().getString() + ", icon " + ForgeRegistries.ITEMS.getKey(icon.m_41720_())
                    + ", " + tab.getDisplayItems().size() + " items");
        }
        if (dist == Dist.CLIENT) {
            RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
            modBus.post(keys);
            RegisterColorHandlersEvent.Item items = new RegisterColorHandlersEvent.Item();
            modBus.post(items);
            RegisterColorHandlersEvent.Block blocks = new RegisterColorHandlersEvent.Block();
            modBus.post(blocks);
            System.out.println("key mappings: " + keys.mappings.size() + ", item colour handlers: "
                    + items.colors.size() + ", block colour handlers: " + blocks.colors.size());
        }
        List<PackType> types = dist == Dist.CLIENT
                ? List.of(PackType.CLIENT_RESOURCES, PackType.SERVER_DATA) : List.of(PackType.SERVER_DATA);
        for (PackType type : types) {
            writePacks(modBus, type).forEach((id, count) -> System.out.println("pack " + id + ": " + count
                    + " resources written to " + FMLPaths.GAMEDIR.get().resolve("packs").resolve(id)));
        }
    }

    /** Sets the game folder and the dist of a dev run. */
    public static void setup(Path gameDir, Dist dist) throws IOException {
        Files.createDirectories(gameDir);
        FMLPaths.setup(gameDir);
        FMLEnvironment.dist = dist;
        FMLEnvironment.production = false;
    }

    /**
     * Constructs every {@link Mod} class found beside a {@code META-INF/mods.toml} on the class path, and
     * registers the {@link Mod.EventBusSubscriber} classes for this dist on the game's bus.
     */
    public static IEventBus constructMods() throws IOException {
        IEventBus modBus = new EventBus();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            for (Class<?> cls : annotatedClasses(toml, loader)) {
                Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                    // Every subscriber class for this dist goes on the game bus, since the stub
                    // annotation offers no bus choice; Forge puts classes marked for the mod bus
                    // on the mod bus instead.
                    MinecraftForge.EVENT_BUS.register(cls);
                }
                if (cls.isAnnotationPresent(Mod.class)) {
                    try {
                        cls.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot construct " + cls, e);
                    }
                }
            }
        }
        return modBus;
    }

    /** The classes of a mod's folder or jar whose bytes name the Mod annotations. */
    private static List<Class<?>> annotatedClasses(URL toml, ClassLoader loader) throws IOException {
        String url = toml.toString();
        Path root;
        if (url.startsWith("jar:")) {
            root = FileSystems.newFileSystem(Path.of(URI.create(url.substring(4, url.indexOf("!/"))))).getPath("/");
        } else {
            root = Path.of(URI.create(url)).getParent().getParent();
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                // A class is picked by a plain byte search for the annotation's type descriptor,
                // not by reading its annotations as Forge's mod file scan does.
                if (!bytes.contains("Lnet/minecraftforge/fml/common/Mod")) continue;
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                try {
                    classes.add(Class.forName(name, false, loader));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return classes;
    }

    /** The script mod's part: runs every {@code kubejs/startup_scripts/*.js}, with {@code Java.loadClass(name)}. */
    public static void runStartupScripts() throws IOException {
        Path dir = FMLPaths.GAMEDIR.get().resolve("kubejs/startup_scripts");
        if (!Files.isDirectory(dir)) return;
        List<Path> scripts;
        try (Stream<Path> files = Files.list(dir)) {
            scripts = files.filter(p -> p.toString().endsWith(".js")).sorted().toList();
        }
        Context cx = Context.enter();
        try {
            cx.setLanguageVersion(Context.VERSION_ES6);
            cx.setApplicationClassLoader(Thread.currentThread().getContextClassLoader());
            Scriptable scope = cx.initStandardObjects();
            cx.evaluateString(scope, "var Java = { loadClass: function (name) { return name.split('.')"
                    + ".reduce(function (o, part) { return o[part]; }, Packages); } };", "Java", 1, null);
            for (Path script : scripts) {
                System.out.println("startup script " + script.getFileName());
                cx.evaluateString(scope, Files.readString(script), script.getFileName().toString(), 1, null);
            }
        } finally {
            Context.exit();
        }
    }

    /** Fires RegisterEvent for blocks, fluid types, fluids, items and creative tabs, in that order. */
    public static void fireRegisterEvents(IEventBus modBus) {
        // Only these five registries get a RegisterEvent here, in this fixed order; Forge fires
        // one for every registry.
        for (Object registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.FLUID_TYPES, ForgeRegistries.FLUIDS,
                ForgeRegistries.ITEMS, ForgeRegistries.CREATIVE_MODE_TABS)) {
            modBus.post(new RegisterEvent((ForgeRegistry<?>) registry));
        }
    }

    /**
     * Fires AddPackFindersEvent for one pack type, opens every pack found and writes each resource it lists
     * to {@code <game folder>/packs/<pack id>/<namespace>/<path>}; returns the count per pack.
     */
    public static Map<String, Integer> writePacks(IEventBus modBus, PackType type) {
        AddPackFindersEvent event = new AddPackFindersEvent(type);
        modBus.post(event);
        Map<String, Integer> counts = new TreeMap<>();
        for (RepositorySource source : event.getSources()) {
            source.loadPacks(pack -> {
                Path out = FMLPaths.GAMEDIR.get().resolve("packs").resolve(pack.getId());
                // What an earlier start wrote goes first, so the folder shows this start's pack alone.
                if (Files.exists(out)) {
                    try (Stream<Path> old = Files.walk(out)) {
                        old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                try (PackResources resources = pack.open()) {
                    for (String namespace : resources.m_5698_(type)) {
                        for (String folder : PACK_FOLDERS.get(type)) {
                            resources.m_8031_(type, namespace, folder, (rl, data) -> {
                                Path file = out.resolve(rl.m_135827_()).resolve(rl.m_135815_());
                                try (InputStream in = data.get()) {
                                    Files.createDirectories(file.getParent());
                                    Files.write(file, in.readAllBytes());
                                } catch (IOException e) {
                                    throw new IllegalStateException(e);
                                }
                                counts.merge(pack.getId(), 1, Integer::sum);
                            });
                        }
                    }
                }
            });
        }
        return counts;
    }
}
