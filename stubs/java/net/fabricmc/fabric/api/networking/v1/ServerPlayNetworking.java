// Stand-in for Fabric API's ServerPlayNetworking, not the real one: keeps one receiver per registered payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playC2S().codecs.containsKey(type)) {
            throw new IllegalArgumentException("Payload type not registered: " + type);
        }
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * This record holds only the player and server, whereas Fabric API's Context interface also
     * offers responseSender().
     */
    public record Context(class_3222 player, MinecraftServer server) {
    }
}
