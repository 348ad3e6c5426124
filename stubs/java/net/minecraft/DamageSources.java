// Stand-in for Minecraft's damage sources, not the game: makes the explosion's damage source.
package net.minecraft;

public final class DamageSources {
    public DamageSource method_48819(class_1297 source, class_1297 attacker) {
        return new DamageSource("explosion", source, attacker);
    }
}
