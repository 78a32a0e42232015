/*
 * Registers a mod-bus listener that adds one in-memory pack for each AddPackFindersEvent of a
 * known type. The client-resources event gets the assets from ClientAssetGenerator, and the
 * server-data event gets the data from ServerDataGenerator; any other type adds nothing. Each map
 * is built on first request and kept in a static field, so later events and reloads reuse the same
 * bytes.
 */
package com.zalletix.data.pack;

import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

// Serves the assets and data generated in code from MaterialRegistry through pack
// finders, instead of shipping them as JSON files.
public final class PtDynamicPacks {
    private static final String ASSETS_ID = "zalletix_generated_assets";
    private static final String DATA_ID = "zalletix_generated_data";

    /**
     * Both caches stay null until first requested, and after that they are reused for the rest of
     * the process.
     */
    private static Map<ResourceLocation, byte[]> clientCache;
    private static Map<ResourceLocation, byte[]> serverCache;

    private PtDynamicPacks() {}

    public static void register(IEventBus modBus) {
        modBus.addListener(PtDynamicPacks::onAddPackFinders);
    }

    private static void onAddPackFinders(AddPackFindersEvent event) {
        if (event.getPackType() == PackType.CLIENT_RESOURCES) {
            addPack(event, ASSETS_ID, "Periodic Table Materials — Assets", clientResources());
        } else if (event.getPackType() == PackType.SERVER_DATA) {
            addPack(event, DATA_ID, "Periodic Table Materials — Data", serverResources());
        }
    }

    private static void addPack(AddPackFindersEvent event, String id, String title,
                                Map<ResourceLocation, byte[]> resources) {
        PackType type = event.getPackType();
        // packId is ignored; each call wraps the same cached map in a new GeneratedPack.
        Pack.ResourcesSupplier supplier = packId -> new GeneratedPack(id, type, resources);
        // The result may be null, so it is checked before it is offered.
        Pack pack = Pack.m_245429_(id, Component.m_237113_(title), true, supplier, type,
                Pack.Position.TOP, PackSource.f_10528_);
        // A null pack is silently dropped, and then this event adds no source.
        if (pack != null) event.addRepositorySource(consumer -> consumer.accept(pack));
    }

    private static Map<ResourceLocation, byte[]> clientResources() {
        // The generator runs only once; a material registered after this call never appears in the
        // cached assets.
        if (clientCache == null) clientCache = ClientAssetGenerator.generate();
        return clientCache;
    }

    private static Map<ResourceLocation, byte[]> serverResources() {
        if (serverCache == null) serverCache = ServerDataGenerator.generate();
        return serverCache;
    }
}
