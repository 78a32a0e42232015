/*
 * For one material and fluid form, this registers a fluid type, a source fluid, a flowing fluid, a
 * liquid block unless the form is GAS, and a bucket, all under ids derived from
 * material.formId(form). The handles are returned together in a FluidHolder. Because these objects
 * refer to one another, each handle is stored in an AtomicReference cell after it is registered. A
 * shared Supplier then reads those cells lazily, when each fluid is actually constructed.
 */
package com.zalletix.registry;

import com.zalletix.fluid.FluidHolder;
import com.zalletix.fluid.MaterialFluidType;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers one complete fluid set per material per fluid form:
 *   - FluidType   (properties differ per form)
 *   - Source + Flowing ForgeFlowingFluid
 *   - Placeable liquid block (skipped for gas)
 *   - Bucket item
 */
public final class PtFluids {
    private PtFluids() {}

    public static FluidHolder register(Material material, MaterialForm form) {
        String name = material.formId(form);

        // Texture paths depend only on the form id, so every material of one form shares the same
        // textures and is told apart by material.color().
        ResourceLocation still = new ResourceLocation("zalletix", "block/fluid/" + form.id() + "_still");
        ResourceLocation flow  = new ResourceLocation("zalletix", "block/fluid/" + form.id() + "_flow");

        boolean hasBlock = form != MaterialForm.GAS;

        RegistryObject<FluidType> type = PtRegistries.FLUID_TYPES.register(name,
                () -> new MaterialFluidType(fluidTypeProps(form), material.color(), still, flow));

        AtomicReference<RegistryObject<FlowingFluid>> source = new AtomicReference<>();
        AtomicReference<RegistryObject<FlowingFluid>> flowing = new AtomicReference<>();
        AtomicReference<RegistryObject<LiquidBlock>> block = new AtomicReference<>();
        AtomicReference<RegistryObject<Item>> bucket = new AtomicReference<>();

        // This runs inside the Source and Flowing suppliers, after every set() below has
        // completed, so the cells are filled; block stays null for GAS, hence the hasBlock guard.
        Supplier<ForgeFlowingFluid.Properties> props = () -> {
            ForgeFlowingFluid.Properties p = new ForgeFlowingFluid.Properties(type, source.get(), flowing.get())
                    .bucket(bucket.get());
            if (hasBlock) {
                p.block(block.get());
            }
            return p;
        };

        source.set(PtRegistries.FLUIDS.register(name,
                () -> new ForgeFlowingFluid.Source(props.get())));
        flowing.set(PtRegistries.FLUIDS.register(name + "_flowing",
                () -> new ForgeFlowingFluid.Flowing(props.get())));

        if (hasBlock) {
            block.set(PtRegistries.BLOCKS.register(name,
                    () -> new LiquidBlock(source.get(), blockProps(form))));
        }

        bucket.set(PtRegistries.ITEMS.register(name + "_bucket", () -> new BucketItem(
                source.get(),
                new Item.Properties()
                        .m_41495_(Items.f_42446_)
                        .m_41487_(1))));

        // For GAS, block.get() is null, so the holder carries no block handle.
        return new FluidHolder(material, form, type, source.get(), flowing.get(), block.get(), bucket.get());
    }

    private static FluidType.Properties fluidTypeProps(MaterialForm form) {
        FluidType.Properties p = FluidType.Properties.create();
        // Every branch disables source conversion; any fluid form other than GAS or MOLTEN takes
        // the default values.
        switch (form) {
            case GAS -> p.density(-1000).viscosity(200).temperature(295).canConvertToSource(false);
            case MOLTEN -> p.density(3000).viscosity(6000).temperature(1300).lightLevel(15)
                    .canConvertToSource(false);
            default -> p.density(1000).viscosity(1000).temperature(300).canConvertToSource(false);
        }
        return p;
    }

    private static BlockBehaviour.Properties blockProps(MaterialForm form) {
        // Only reached when hasBlock is true, so GAS never gets here; MOLTEN copies its properties
        // from a different vanilla block than the other forms.
        BlockBehaviour.Properties base = form == MaterialForm.MOLTEN
                ? BlockBehaviour.Properties.m_60926_(Blocks.f_49991_)
                : BlockBehaviour.Properties.m_60926_(Blocks.f_49990_);
        return base.m_222994_();
    }
}
