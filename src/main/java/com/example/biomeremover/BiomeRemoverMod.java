/*
 * Starts the mod: it reads the list of biomes to remove from config/biomeremover.toml, asks
 * night-config's shared FileWatcher to run that load again whenever the file changes, and
 * registers the filtering biome source type on the mod event bus.
 */
package com.example.biomeremover;

import com.electronwill.nightconfig.core.file.FileWatcher;
import com.example.biomeremover.biome.BiomeRemoverBiomeSources;
import com.example.biomeremover.config.BiomeRemoverConfig;

import java.nio.file.Path;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(BiomeRemoverMod.MOD_ID)
public final class BiomeRemoverMod {

        public static final String MOD_ID = "biomeremover";
        public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

        public BiomeRemoverMod() {
                // Loaded again on each edit, so a running game follows the file.
                Path file = Path.of("config", MOD_ID + ".toml");
                BiomeRemoverConfig.load(file);
                FileWatcher.defaultInstance().addWatch(file, () -> BiomeRemoverConfig.load(file));
                // Registration makes 'biomeremover:filtering' a known biome source type.
                BiomeRemoverBiomeSources.BIOME_SOURCES.register(FMLJavaModLoadingContext.get().getModEventBus());
        }
}
