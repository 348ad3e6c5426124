// Stand-in for Minecraft's MinecraftClient, not the game: its player (on the server side here) and its tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class class_310 {
    public static final class_310 INSTANCE = new class_310();
    public class_3222 field_1724;

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }
}
