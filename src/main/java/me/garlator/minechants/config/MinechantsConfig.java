package me.garlator.minechants.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;

import me.garlator.minechants.util.ToggleFeature;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads which features start enabled from minechants.properties in the config folder, one
 * lower-case feature name per line set to true or false. A missing file is written with every
 * feature enabled.
 */
public final class MinechantsConfig {
    private static final Properties DEFAULTS = new Properties();

    private MinechantsConfig() {
    }

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("minechants.properties");
        DEFAULTS.clear();
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    DEFAULTS.load(reader);
                }
                return;
            }
            for (ToggleFeature feature : ToggleFeature.values()) {
                DEFAULTS.setProperty(feature.name().toLowerCase(Locale.ROOT), "true");
            }
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                DEFAULTS.store(writer, "Which Minechants features start enabled for each player");
            }
        } catch (IOException e) {
            System.err.println("Could not read or write " + file + ", every feature starts enabled: " + e);
        }
    }

    // A feature the file does not name starts enabled.
    public static boolean isEnabledByDefault(ToggleFeature feature) {
        return Boolean.parseBoolean(DEFAULTS.getProperty(feature.name().toLowerCase(Locale.ROOT), "true"));
    }
}
