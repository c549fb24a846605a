package ralvelor.shieldmod;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import net.fabricmc.api.ModInitializer;

/**
 * The mod's initializer, called once by the mod loader at start; reads the mod's settings from
 * config/shieldmod.properties in the game's folder.
 */
public class ShieldMod implements ModInitializer {
    public static boolean expertMode;

    @Override
    public void onInitialize() {
        Properties settings = new Properties();
        try (Reader in = new FileReader("config/shieldmod.properties")) {
            settings.load(in);
        } catch (IOException absent) {
            // Without the file every setting keeps its default.
        }
        expertMode = Boolean.parseBoolean(settings.getProperty("expertMode"));
    }
}
