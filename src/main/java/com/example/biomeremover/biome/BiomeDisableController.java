/*
 * Maps biomes that BiomeRemoverConfig lists as disabled to an enabled substitute taken from a
 * fixed set of available biomes. The constructor reads the disabled set and builds, once, a sorted
 * lookup of enabled holders grouped by m_135827_ plus one flat list of them. replacementFor only
 * reads these structures, falling back from the same m_135827_ group to the first enabled biome
 * overall, and finally to the original biome.
 */
package com.example.biomeremover.biome;

import com.example.biomeremover.BiomeRemoverMod;
import com.example.biomeremover.config.BiomeRemoverConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeDisableController {

        private final Set<ResourceLocation> disabledBiomes;
        private final Map<String, List<Holder<Biome>>> enabledByNamespace = new LinkedHashMap<>();
        private final List<Holder<Biome>> allEnabled = new ArrayList<>();
        /**
         * True when at least one available biome is disabled; set once by buildEnabledLookup and
         * never updated.
         */
        private final boolean sourceContainsDisabledBiomes;
        /**
         * Keeps the all-disabled warning to a single log line per instance, however many lookups
         * hit it.
         */
        private boolean warnedAllDisabled;

        public BiomeDisableController(Iterable<Holder<Biome>> availableBiomes) {
                this.disabledBiomes = BiomeRemoverConfig.getDisabledBiomes();
                this.sourceContainsDisabledBiomes = buildEnabledLookup(availableBiomes);
        }

        public boolean hasDisabledBiomes() {
                return !disabledBiomes.isEmpty();
        }

        public boolean needsReplacement() {
                return sourceContainsDisabledBiomes;
        }

        public Holder<Biome> replacementFor(Holder<Biome> originalBiome) {
                ResourceLocation biomeId = resolveBiomeId(originalBiome);
                if (biomeId != null && disabledBiomes.contains(biomeId)) {
                        // Prefer an enabled biome from the same namespace, then any enabled biome.
                        List<Holder<Biome>> sameNamespace = enabledByNamespace.get(biomeId.m_135827_());
                        // The lists were sorted when built, so index 0 is deterministic: disabled
                        // a:c with enabled a:b and a:d in the same group always yields a:b.
                        if (sameNamespace != null && !sameNamespace.isEmpty()) {
                                return sameNamespace.get(0);
                        }

                        if (!allEnabled.isEmpty()) {
                                return allEnabled.get(0);
                        }

                        if (!warnedAllDisabled) {
                                warnedAllDisabled = true;
                                BiomeRemoverMod.LOGGER.warn("All biomes in the active biome source are disabled. Keeping original biome {}.", biomeId);
                        }

                        // With nothing enabled, the disabled biome is kept rather than returning
                        // null.
                        return originalBiome;
                }

                // Holders with no resolvable id and biomes that are not disabled pass through
                // unchanged.
                return originalBiome;
        }

        private boolean buildEnabledLookup(Iterable<Holder<Biome>> availableBiomes) {
                // Deduplicates by id and keeps the first holder seen for each id; holders without
                // an id are dropped.
                Map<ResourceLocation, Holder<Biome>> uniqueBiomes = new LinkedHashMap<>();
                for (Holder<Biome> holder : availableBiomes) {
                        ResourceLocation biomeId = resolveBiomeId(holder);
                        if (biomeId != null) {
                                uniqueBiomes.putIfAbsent(biomeId, holder);
                        }
                }

                boolean containsDisabledBiome = false;
                List<Map.Entry<ResourceLocation, Holder<Biome>>> sortedBiomes = new ArrayList<>(uniqueBiomes.entrySet());
                // Sorting by m_135827_ and then m_135815_ makes the fallback choice independent of
                // the order in which the source yields its biomes.
                sortedBiomes.sort(Comparator.comparing((Map.Entry<ResourceLocation, Holder<Biome>> entry) -> entry.getKey().m_135827_())
                                .thenComparing(entry -> entry.getKey().m_135815_()));

                for (Map.Entry<ResourceLocation, Holder<Biome>> entry : sortedBiomes) {
                        ResourceLocation biomeId = entry.getKey();
                        // Disabled biomes are only recorded here and are never added to the
                        // lookups, so a returned replacement is never itself disabled.
                        if (disabledBiomes.contains(biomeId)) {
                                containsDisabledBiome = true;
                                continue;
                        }

                        Holder<Biome> holder = entry.getValue();
                        enabledByNamespace.computeIfAbsent(biomeId.m_135827_(), ignored -> new ArrayList<>()).add(holder);
                        allEnabled.add(holder);
                }

                return containsDisabledBiome;
        }

        private ResourceLocation resolveBiomeId(Holder<Biome> holder) {
                // An empty m_203543_ yields null, which callers treat as an unknown id.
                return holder.m_203543_().map(key -> key.m_135782_()).orElse(null);
        }
}
