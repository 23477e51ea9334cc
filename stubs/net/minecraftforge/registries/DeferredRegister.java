// Stand-in for Forge's DeferredRegister, for biome source types: register(IEventBus) enters them in
// BiomeSource's registry, as Forge does while the mod loads.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {

        private final String modid;
        private final Map<String, Supplier<? extends T>> entries = new HashMap<>();

        private DeferredRegister(String modid) {
                this.modid = modid;
        }

        /**
         * The registry name is ignored here; Forge uses it to choose the registry.
         */
        public static <B> DeferredRegister<B> create(ResourceLocation registryName, String modid) {
                return new DeferredRegister<>(modid);
        }

        public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
                entries.put(name, supplier);
                // A plain supplier, where Forge returns a RegistryObject.
                return supplier::get;
        }

        public void register(IEventBus bus) {
                entries.forEach((name, supplier) -> BiomeSource.TYPES.put(new ResourceLocation(modid, name), (Supplier) supplier));
        }
}
