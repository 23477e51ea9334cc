/*
 * Holds the biome ids the mod removes, read from the disabledBiomes list of a TOML file, and a
 * count of loads. Loads can come from the file watcher's thread while other threads read, so both
 * fields are volatile and load is synchronized, which keeps two loads from interleaving.
 */
package com.example.biomeremover.config;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.example.biomeremover.BiomeRemoverMod;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class BiomeRemoverConfig {

        /**
         * Empty until the first load, so no biome is removed before it.
         */
        private static volatile Set<ResourceLocation> disabledBiomes = Set.of();
        private static volatile long version;

        public static Set<ResourceLocation> getDisabledBiomes() {
                return disabledBiomes;
        }

        public static long version() {
                return version;
        }

        /**
         * Reads {@code disabledBiomes}, skipping invalid ids. The set is published before the
         * version is raised, so a reader that sees the new version also sees its set.
         */
        public static synchronized void load(Path file) {
                Set<ResourceLocation> biomes = new HashSet<>();
                FileConfig config = FileConfig.of(file);
                config.load();
                // A missing key reads as an empty list.
                for (String id : config.<List<String>>getOrElse("disabledBiomes", List.of())) {
                        ResourceLocation biomeId = ResourceLocation.m_135820_(id);
                        if (biomeId == null) {
                                BiomeRemoverMod.LOGGER.warn("Skipping invalid biome id {} in {}.", id, file);
                        } else {
                                biomes.add(biomeId);
                        }
                }

                disabledBiomes = biomes;
                // Only this synchronized method writes version, so the increment loses no count.
                version++;
        }
}
