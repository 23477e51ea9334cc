// Stand-in for the game: it starts the mod, loads a dimension that filters a checkerboard of the
// given biomes, and prints eight columns, again after each line read.
import com.example.biomeremover.BiomeRemoverMod;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.level.biome.BiomeSource;

public final class ExampleWorld {

        public static void main(String[] args) throws Exception {
                Files.createDirectories(Path.of("config"));
                new BiomeRemoverMod();
                BiomeSource source = BiomeSource.f_47888_.decode(JsonParser.parseString("{\"type\": \"biomeremover:filtering\", \"delegate\": "
                                + "{\"type\": \"minecraft:checkerboard\", \"biomes\": [\"" + String.join("\", \"", args) + "\"]}}"));
                BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
                for (String line = ""; line != null; line = input.readLine()) {
                        for (int quartX = 0; quartX < 8; quartX++) {
                                System.out.print(source.m_203407_(quartX, 0, 0, null).m_203543_().get().m_135782_() + (quartX < 7 ? " " : "\n"));
                        }
                }
        }
}
