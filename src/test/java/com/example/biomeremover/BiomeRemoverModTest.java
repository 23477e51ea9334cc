/*
 * Decodes a filtering source around a checkerboard of x:a, y:c and y:b. Then, for four config
 * contents, it waits for the reload and checks columns 0 to 2 and the count of possible biomes.
 */
package com.example.biomeremover;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.biomeremover.biome.FilteringBiomeSource;
import com.example.biomeremover.config.BiomeRemoverConfig;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.level.biome.BiomeSource;

import org.junit.jupiter.api.Test;

final class BiomeRemoverModTest {

        @Test
        void filtersADimensionAsTheConfigChanges() throws Exception {
                Files.createDirectories(Path.of("config"));
                new BiomeRemoverMod();
                // Gson's lenient parsing accepts the single quotes and bare keys here.
                FilteringBiomeSource source = (FilteringBiomeSource) BiomeSource.f_47888_.decode(JsonParser.parseString(
                                "{type: 'biomeremover:filtering', delegate: {type: 'checkerboard', biomes: ['x:a', 'y:c', 'y:b']}}"));
                // Wrapping a filtering source again is expected to reuse its delegate rather than
                // nest the filter.
                assertSame(source.delegate(), new FilteringBiomeSource(source).delegate());
                check(source, "", "x:a y:c y:b", 3);
                // 'Not A Biome!' fails the id check and is skipped, so only y:c goes: column 1
                // shows y:b and two biomes stay possible.
                check(source, "'y:c', 'Not A Biome!'", "x:a y:b y:b", 2);
                check(source, "'y:b', 'y:c'", "x:a x:a x:a", 1);
                // Disabling all three is expected to leave the delegate's columns as they are.
                check(source, "'x:a', 'y:b', 'y:c'", "x:a y:c y:b", 3);
        }

        /** Rewrites the config until the watcher has loaded it, then reads three columns. */
        private static void check(BiomeSource source, String disabledBiomes, String columns, int possibleBiomes) throws Exception {
                long version = BiomeRemoverConfig.version();
                // Rewrites once a second, at most ten times, until a load raises the version, so a
                // write the watcher misses is repeated.
                for (int tries = 0; tries < 10 && BiomeRemoverConfig.version() == version; tries++) {
                        Files.writeString(Path.of("config", "biomeremover.toml"), "disabledBiomes = [" + disabledBiomes + "]");
                        Thread.sleep(1000);
                }

                String biomes = "";
                for (int quartX = 0; quartX < 3; quartX++) {
                        biomes += " " + source.m_203407_(quartX, 0, 0, null).m_203543_().get().m_135782_();
                }

                assertEquals(" " + columns, biomes);
                assertEquals(possibleBiomes, source.m_207840_().size());
        }
}
