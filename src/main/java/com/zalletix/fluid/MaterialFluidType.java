package com.zalletix.fluid;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

/** A fluid type drawn with the form's shared grayscale textures, tinted with the material colour. */
public class MaterialFluidType extends FluidType {
    private final int color;
    private final ResourceLocation still;
    private final ResourceLocation flow;

    public MaterialFluidType(Properties props, int color, ResourceLocation still, ResourceLocation flow) {
        super(props);
        this.color = color;
        this.still = still;
        this.flow = flow;
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        // Called from FluidType's constructor, so the fields are read only when the client asks.
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() { return still; }

            @Override
            public ResourceLocation getFlowingTexture() { return flow; }

            @Override
            public int getTintColor() { return 0xFF000000 | color; }
        });
    }
}
