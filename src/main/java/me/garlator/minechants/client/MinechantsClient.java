/*
 * Registers four key bindings when the class loads. At the end of every client tick, it polls each
 * binding through handleToggle and sends a ToggleFeaturePayload naming the bound feature to the
 * server over Fabric's play networking. The bindings are static fields, so they exist before
 * onInitializeClient registers the tick listener that reads them.
 */
package me.garlator.minechants.client;

import me.garlator.minechants.network.ToggleFeaturePayload;
import me.garlator.minechants.util.ToggleFeature;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

/**
 * Client entrypoint for toggle keybinds.
 */
@Environment(EnvType.CLIENT)
public class MinechantsClient implements ClientModInitializer {
    /**
     * Default key is GLFW J; the other bindings default to G, H and K, and all four share one
     * category key.
     */
    private static final class_304 TOGGLE_SMELTING_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
        "key.minechants.toggle_smelting",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_J,
        "key.categories.minechants"
    ));
    private static final class_304 TOGGLE_MINER_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
        "key.minechants.toggle_miner",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_G,
        "key.categories.minechants"
    ));
    private static final class_304 TOGGLE_EXPLOSIVE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
        "key.minechants.toggle_explosive",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_H,
        "key.categories.minechants"
    ));
    private static final class_304 TOGGLE_MAGNETIC_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
        "key.minechants.toggle_magnetic",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_K,
        "key.categories.minechants"
    ));

    @Override
    public void onInitializeClient() {
        // One listener handles all four bindings in a fixed order, so toggles from the same tick
        // are sent as smelting, miner, explosive, then magnetic.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            handleToggle(client, TOGGLE_SMELTING_KEY, ToggleFeature.SMELTING);
            handleToggle(client, TOGGLE_MINER_KEY, ToggleFeature.THREE_BY_THREE_MINER);
            handleToggle(client, TOGGLE_EXPLOSIVE_KEY, ToggleFeature.EXPLOSIVE);
            handleToggle(client, TOGGLE_MAGNETIC_KEY, ToggleFeature.MAGNETIC);
        });
    }

    private void handleToggle(class_310 client, class_304 keyBinding, ToggleFeature feature) {
        // Keeps calling method_1436 until it returns false and sends one payload for each true
        // result.
        while (keyBinding.method_1436()) {
            // When field_1724 is null or the payload ID can't be sent, the loop still runs, but
            // nothing is sent for that result and nothing is kept for a later tick.
            if (client.field_1724 != null && ClientPlayNetworking.canSend(ToggleFeaturePayload.ID)) {
                ClientPlayNetworking.send(new ToggleFeaturePayload(feature));
            }
        }
    }
}
