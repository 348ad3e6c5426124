// Stand-in for Minecraft's RegistryByteBuf, not the game: bytes written, then read back in order.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public final class class_9129 {
    private final Deque<Byte> bytes = new ArrayDeque<>();

    public void writeByte(int value) {
        bytes.add((byte) value);
    }

    public byte readByte() {
        return bytes.remove();
    }
}
