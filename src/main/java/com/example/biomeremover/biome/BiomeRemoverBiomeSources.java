/*
 * Declares the deferred register for biome source codecs in the mod's namespace and enters one
 * type, filtering, whose codec builds a FilteringBiomeSource.
 */
package com.example.biomeremover.biome;

import com.example.biomeremover.BiomeRemoverMod;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraftforge.registries.DeferredRegister;

public final class BiomeRemoverBiomeSources {

        public static final DeferredRegister<Codec<? extends BiomeSource>> BIOME_SOURCES = DeferredRegister.create(new ResourceLocation("worldgen/biome_source"), BiomeRemoverMod.MOD_ID);
        /**
         * The lambda reads CODEC only when the entry's supplier is called.
         */
        public static final Supplier<Codec<FilteringBiomeSource>> FILTERING = BIOME_SOURCES.register("filtering", () -> FilteringBiomeSource.CODEC);
}
