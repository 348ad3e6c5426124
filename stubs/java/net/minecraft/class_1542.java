// Stand-in for Minecraft's ItemEntity, not the game: a dropped stack that spawns at rest.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, new class_243(x, y, z));
        this.stack = stack;
    }

    @Override
    public String toString() {
        return stack + " moving " + velocity;
    }
}
