/*
 * Registers color handlers that tint each material's shared grayscale item, block-item, block and
 * fluid-bucket models, and hooks up the keybind class through the same mod bus. register must be
 * called with the mod event bus. Forge then fires the two handlers, which walk
 * PtContent.entries(). Items and blocks share one lambda each, while each fluid gets a new lambda
 * that captures that fluid's color.
 */
package com.zalletix.client;

import com.zalletix.item.MaterialBlock;
import com.zalletix.item.TintedItem;
import com.zalletix.registry.MaterialEntry;
import com.zalletix.registry.PtContent;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/** Client-only tinting for shared grayscale models. */
public final class PtClient {
    private PtClient() {}

    public static void register(IEventBus modBus) {
        modBus.addListener(PtClient::onRegisterItemColors);
        modBus.addListener(PtClient::onRegisterBlockColors);
        PtKeybinds.register(modBus);
    }

    // One color handler for all plain items; tints only layer 0 (the item texture is grayscale).
    private static final ItemColor TINTED_ITEM = (stack, layer) -> {
        // Any other layer, or a stack whose m_41720_() is not a TintedItem, gets 0xFFFFFF, a white
        // multiplier that leaves the texture unchanged.
        if (layer == 0 && stack.m_41720_() instanceof TintedItem tinted) return tinted.tintColor();
        return 0xFFFFFF;
    };

    // Fluid buckets: only layer 1 is tinted with the fluid color; every other layer stays untinted.
    private static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
        for (MaterialEntry entry : PtContent.entries()) {
            entry.items().values().forEach(holder ->
                    event.register(TINTED_ITEM, holder.get()));
            if (entry.blockItem() != null)
                event.register(TINTED_ITEM, entry.blockItem().get());

            // The OR forces the top alpha byte on, so a tint of 0x3366CC becomes 0xFF3366CC. The
            // -1 for other layers has all bits set, which is opaque white.
            entry.fluids().values().forEach(fluid ->
                    event.register((stack, layer) -> layer == 1
                            ? (0xFF000000 | fluid.tintColor()) // full alpha + hue
                            : -1, fluid.bucket().get()));
        }
    }

    private static final BlockColor TINTED_BLOCK = (state, level, pos, index) -> {
        return state.m_60734_() instanceof MaterialBlock tinted ? tinted.tintColor() : 0xFFFFFF;
    };

    private static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
        for (MaterialEntry entry : PtContent.entries()) {
            // Entries without a block are skipped, and the same null check guards blockItem above.
            if (entry.block() != null) {
                event.register(TINTED_BLOCK, entry.block().get());
            }
        }
    }
}
