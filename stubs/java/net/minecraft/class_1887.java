// Stand-in for Minecraft's Enchantment, not the game: the mod only names it as a registry's value type.
package net.minecraft;

public final class class_1887 {
}
