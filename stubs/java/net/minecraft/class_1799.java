// Stand-in for Minecraft's ItemStack, not the game: an item id, a count and enchantment levels.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_2960.method_60655("minecraft", "air"), 0);
    public final class_2960 item;
    public final int count;
    final Map<class_2960, Integer> enchantments = new HashMap<>();

    public class_1799(class_2960 item) {
        this(item, 1);
    }

    public class_1799(class_2960 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1799 addEnchantment(class_5321<class_1887> enchantment, int level) {
        enchantments.put(enchantment.method_29177(), level);
        return this;
    }

    /**
     * Only count decides here, whereas Minecraft's isEmpty is also true for an air stack of any
     * count.
     */
    public boolean method_7960() {
        return count <= 0;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
