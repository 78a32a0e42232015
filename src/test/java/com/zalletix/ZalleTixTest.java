/*
 * Checks, after one server start with register events fired, which registry entries the bundled
 * materials produce under the mod's namespace. Item forms become items, and the block form becomes
 * a block plus a BlockItem. Fluids get a source, a flowing fluid and a bucket, and only a liquid
 * also gets a block. Iron's ingot and block are left to vanilla while iron's other forms are still
 * made.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZalleTixTest {
    /**
     * Builds ids in the mod's namespace only, so a null lookup below means no zalletix entry, not
     * that the thing is missing everywhere.
     */
    private static ResourceLocation id(String path) { return new ResourceLocation(ZalleTix.MOD_ID, path); }

    @Test
    void constructingTheModAndFiringRegisterEventsRegistersEveryForm(@TempDir Path gameDir) throws Exception {
        Launcher.setup(gameDir, Dist.DEDICATED_SERVER);
        IEventBus modBus = Launcher.constructMods();
        Launcher.fireRegisterEvents(modBus);

        assertNotNull(ForgeRegistries.ITEMS.getValue(id("tin_ingot")));
        assertNotNull(ForgeRegistries.ITEMS.getValue(id("carbon_small_dust")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(id("tin_block")));
        // The block form also registers an item under the same id, and that item is a BlockItem.
        assertTrue(ForgeRegistries.ITEMS.getValue(id("tin_block")) instanceof BlockItem);
        // Fluids: source, flowing and bucket; a liquid gets a block, a gas none.
        assertNotNull(ForgeRegistries.FLUIDS.getValue(id("mercury_liquid")));
        // The flowing fluid's id is the source id followed by _flowing, and the bucket's is the
        // source id followed by _bucket.
        assertNotNull(ForgeRegistries.FLUIDS.getValue(id("mercury_liquid_flowing")));
        assertTrue(ForgeRegistries.ITEMS.getValue(id("mercury_liquid_bucket")) instanceof BucketItem);
        assertNotNull(ForgeRegistries.BLOCKS.getValue(id("mercury_liquid")));
        assertNotNull(ForgeRegistries.FLUIDS.getValue(id("neon_gas")));
        assertTrue(ForgeRegistries.ITEMS.getValue(id("neon_gas_bucket")) instanceof BucketItem);
        assertNull(ForgeRegistries.BLOCKS.getValue(id("neon_gas")));
        // Vanilla owns iron's ingot and block; the mod still makes iron's other forms.
        assertNull(ForgeRegistries.ITEMS.getValue(id("iron_ingot")));
        assertNull(ForgeRegistries.BLOCKS.getValue(id("iron_block")));
        assertNotNull(ForgeRegistries.ITEMS.getValue(id("iron_dust")));
        // Shows the item registry is not empty, so the null results above are not caused by an
        // empty registry.
        assertFalse(ForgeRegistries.ITEMS.getValues().isEmpty());
    }
}
