// Stand-in for Minecraft's damage source, not the game: what hurt, and who caused it.
package net.minecraft;

public record DamageSource(String type, class_1297 source, class_1297 attacker) {
}
