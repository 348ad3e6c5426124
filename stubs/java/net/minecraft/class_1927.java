// Stand-in for Minecraft's Explosion, not the game: where it happened and how strong it was.
package net.minecraft;

public record class_1927(class_243 center, float power) {
}
