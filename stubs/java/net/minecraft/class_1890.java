// Stand-in for Minecraft's EnchantmentHelper, not the game: reads a stack's level of an enchantment.
package net.minecraft;

public final class class_1890 {
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.enchantments.getOrDefault(((class_6880.class_6883<class_1887>) enchantment).key().method_29177(), 0);
    }
}
