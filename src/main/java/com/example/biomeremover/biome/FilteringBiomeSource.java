/*
 * Wraps another BiomeSource and substitutes enabled biomes for disabled ones, both in the stream
 * of possible biomes and in each per-position lookup. A BiomeDisableController built from the
 * delegate's m_207840_ collection is cached together with the config version it was built for.
 * Each query checks that version first, so config changes take effect without rebuilding the
 * source. The codec persists only the delegate.
 */
package com.example.biomeremover.biome;

import com.example.biomeremover.config.BiomeRemoverConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

public final class FilteringBiomeSource extends BiomeSource {

        public static final Codec<FilteringBiomeSource> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                        BiomeSource.f_47888_.fieldOf("delegate").forGetter(FilteringBiomeSource::delegate)
                ).apply(instance, FilteringBiomeSource::new));

        private final BiomeSource delegate;
        private volatile long controllerVersion = Long.MIN_VALUE;
        private volatile BiomeDisableController controller;

        public FilteringBiomeSource(BiomeSource delegate) {
                super();
                // Unwraps a nested filter so that wrapping a filtering source again does not stack
                // two filters on top of each other.
                this.delegate = (delegate instanceof FilteringBiomeSource filtering) ? filtering.delegate() : delegate;
                this.controller = new BiomeDisableController(this.delegate.m_207840_());
                this.controllerVersion = BiomeRemoverConfig.version();
        }

        public BiomeSource delegate() {
                return delegate;
        }

        @Override
        protected Codec<? extends BiomeSource> m_5820_() {
                return BiomeRemoverBiomeSources.FILTERING.get();
        }

        @Override
        protected Stream<Holder<Biome>> m_274359_() {
                BiomeDisableController activeController = currentController();
                // distinct() collapses duplicates: two disabled biomes that are both replaced by
                // the same enabled biome appear only once.
                return delegate.m_207840_().stream().map(activeController::replacementFor).distinct();
        }

        @Override
        public Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
                // The delegate chooses the biome first and the replacement is applied afterwards,
                // so the delegate's climate sampling is left untouched.
                Holder<Biome> originalBiome = delegate.m_203407_(quartX, quartY, quartZ, sampler);
                return currentController().replacementFor(originalBiome);
        }

        // Rebuilds the controller whenever the config version changes.
        private BiomeDisableController currentController() {
                long version = BiomeRemoverConfig.version();
                // Any difference in version triggers a rebuild, not only an increase; the initial
                // Long.MIN_VALUE is overwritten in the constructor.
                if (version != controllerVersion) {
                        controller = new BiomeDisableController(delegate.m_207840_());
                        controllerVersion = version;
                }

                return controller;
        }
}
