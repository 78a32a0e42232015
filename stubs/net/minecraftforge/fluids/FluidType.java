// Stand-in for the host (Minecraft 1.20.1 / Forge 47, served by no registry here): only what the mod calls.
package net.minecraftforge.fluids;

import java.util.function.Consumer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class FluidType {
    private final Properties properties;
    private Object renderProperties;

    public FluidType(Properties properties) {
        this.properties = properties;
        // Unlike Forge, which also skips data-generation runs and throws if the fluid type passes
        // itself as its own extension, this stub checks only the dist.
        if (FMLEnvironment.dist == Dist.CLIENT) initializeClient(ext -> renderProperties = ext);
    }

    /** Overridden to hand the client its textures and tint. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    /** The client extension kept at construction; null on a server. */
    public Object getRenderPropertiesInternal() { return renderProperties; }

    public static final class Properties {
        int density = 1000;
        int viscosity = 1000;
        int temperature = 300;
        int lightLevel;
        boolean canConvertToSource;

        private Properties() {}

        public static Properties create() { return new Properties(); }

        public Properties density(int density) {
            this.density = density;
            return this;
        }

        public Properties viscosity(int viscosity) {
            this.viscosity = viscosity;
            return this;
        }

        public Properties temperature(int temperature) {
            this.temperature = temperature;
            return this;
        }

        public Properties lightLevel(int lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties canConvertToSource(boolean canConvertToSource) {
            this.canConvertToSource = canConvertToSource;
            return this;
        }
    }
}
