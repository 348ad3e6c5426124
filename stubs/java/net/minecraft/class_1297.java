// Stand-in for Minecraft's Entity, not the game: only what the mod calls, plus a position and look the host sets.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static long lastId;
    public final class_1937 world;
    private final UUID uuid = new UUID(0L, ++lastId);
    public class_243 pos;
    public class_243 velocity = new class_243(0.0D, 0.0D, 0.0D);
    public class_243 look = new class_243(0.0D, 0.0D, 1.0D);

    public class_1297(class_1937 world, class_243 pos) {
        this.world = world;
        this.pos = pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_5828(float tickDelta) {
        return look.method_1029();
    }
}
