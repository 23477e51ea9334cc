// Stand-in for Minecraft's BiomeSource, and for its checkerboard source, whose biomes take turns
// along the columns.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BiomeSource {

        /** The registry of biome source types. */
        public static final Map<ResourceLocation, Supplier<Codec<? extends BiomeSource>>> TYPES = new HashMap<>();

        /** Reads a biome source by its type. */
        public static final Codec<BiomeSource> f_47888_ = json -> {
                JsonObject object = json.getAsJsonObject();
                ResourceLocation type = new ResourceLocation(object.get("type").getAsString());
                if (!type.equals(new ResourceLocation("checkerboard"))) {
                        return TYPES.get(type).get().decode(json);
                }

                return new BiomeSource(object.getAsJsonArray("biomes").asList().stream()
                                .map(id -> new Holder<Biome>(Optional.of(new ResourceKey<>(new ResourceLocation(id.getAsString()))))).toList());
        };

        private final List<Holder<Biome>> biomes;

        protected BiomeSource() {
                this(List.of());
        }

        private BiomeSource(List<Holder<Biome>> biomes) {
                this.biomes = biomes;
        }

        protected Codec<? extends BiomeSource> m_5820_() {
                return f_47888_;
        }

        protected Stream<Holder<Biome>> m_274359_() {
                return biomes.stream();
        }

        public Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
                // Minecraft declares this abstract; here it acts as the checkerboard, taking
                // (quartX + quartZ) floorMod size with no scale shift.
                return biomes.get(Math.floorMod(quartX + quartZ, biomes.size()));
        }

        public Set<Holder<Biome>> m_207840_() {
                // Collects again on each call, unlike Minecraft, which memoizes this set once
                // built.
                return m_274359_().collect(Collectors.toCollection(LinkedHashSet::new));
        }
}
