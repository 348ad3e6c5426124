// Stand-in for Fabric Loader's FabricLoader, not the real one: the config folder, and the runner of the entrypoints that fabric.mod.json names.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2561;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    public void runEntrypoints(String... keys) throws IOException, ReflectiveOperationException {
        JsonObject mod = readJson("fabric.mod.json");
        for (Map.Entry<String, JsonElement> entry : readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()) {
            // Loading translations is this stub's own addition; Fabric Loader leaves language
            // files to the game.
            class_2561.LANG.put(entry.getKey(), entry.getValue().getAsString());
        }
        for (String key : keys) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                // Only a public no-argument constructor is used here, whereas Fabric's default
                // adapter also accepts a static field or method named after '::'.
                Object entrypoint = Class.forName(name.getAsString(), true, getClass().getClassLoader()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) {
                    main.onInitialize();
                } else if (entrypoint instanceof ClientModInitializer client) {
                    client.onInitializeClient();
                } else {
                    ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
                }
            }
        }
    }

    private JsonObject readJson(String resource) throws IOException {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
