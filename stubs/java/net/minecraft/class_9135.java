// Stand-in for Minecraft's PacketCodecs, not the game: an index as a VarInt.
package net.minecraft;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public final class class_9135 {
    public static <T> class_9139<class_9129, T> method_56375(IntFunction<T> fromIndex, ToIntFunction<T> toIndex) {
        return new class_9139<>() {
            @Override
            public T decode(class_9129 buf) {
                int index = 0;
                int shift = 0;
                byte read;
                // Reads bytes with no length cap, unlike Minecraft's VarInt reader, which throws
                // past five bytes.
                do {
                    read = buf.readByte();
                    index |= (read & 0x7F) << shift;
                    shift += 7;
                } while ((read & 0x80) != 0);
                return fromIndex.apply(index);
            }

            @Override
            public void encode(class_9129 buf, T value) {
                int index = toIndex.applyAsInt(value);
                while ((index & ~0x7F) != 0) {
                    buf.writeByte(index & 0x7F | 0x80);
                    index >>>= 7;
                }
                buf.writeByte(index);
            }
        };
    }
}
