// Stand-in for Minecraft's RegistryEntry, not the game: only what the mod calls.
package net.minecraft;

public interface class_6880<T> {
    record class_6883<T>(class_5321<T> key) implements class_6880<T> {
    }
}
