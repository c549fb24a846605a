package ralvelor.shieldmod;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import net.fabricmc.api.ModInitializer;

/** The mod's initializer, which the mod loader calls once at start. */
public class ShieldMod implements ModInitializer {
    public static boolean expertMode;

    @Override
    public void onInitialize() {
        Properties settings = new Properties();
        try (FileReader in = new FileReader("config/shieldmod.properties")) {
            settings.load(in);
        } catch (IOException absent) {
            // defaults stay
        }
        expertMode = Boolean.parseBoolean(settings.getProperty("expertMode"));
    }
}
