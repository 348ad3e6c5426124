// Stand-in for Fabric API's ClientPlayNetworking, not the real one: sends a payload through its codec to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    public static boolean canSend(class_8710.class_9154<?> id) {
        return class_310.INSTANCE.field_1724 != null && ServerPlayNetworking.RECEIVERS.containsKey(id);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_8710 payload) {
        class_3222 player = class_310.INSTANCE.field_1724;
        class_9139 codec = PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
        // Here the receiver runs at once, on the caller's thread, whereas Fabric API sends a
        // packet for the server to handle later.
        handler.receive((class_8710) codec.decode(buf), new ServerPlayNetworking.Context(player, ((class_3218) player.world).method_8503()));
    }
}
