// Stand-in for Minecraft's Block, not the game: an id, its tags, its hardness and whether it holds a block entity; drops as the game does.
package net.minecraft;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class class_2248 {
    final class_2960 id;
    final boolean blockEntity;
    final Set<class_2960> tags;
    public float hardness = 1.0F;

    public class_2248(class_2960 id, boolean blockEntity, class_2960... tags) {
        this.id = id;
        this.blockEntity = blockEntity;
        this.tags = Set.of(tags);
    }

    /**
     * Unlike the game, which rolls the block's loot table, this always yields one stack of the
     * block's own item, whatever the tool or enchantments.
     */
    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        return List.of(new class_1799(state.method_26204().method_8389()));
    }

    public static void dropStacks(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        class_243 center = class_243.method_24953(pos);
        for (class_1799 stack : method_9609(state, world, pos, blockEntity, entity, tool)) {
            method_36993(world, () -> new class_1542(world, center.field_1352, center.field_1351, center.field_1350, stack), stack);
        }
    }

    private static void method_36993(class_1937 world, Supplier<class_1542> itemEntitySupplier, class_1799 stack) {
        if (!stack.method_7960()) {
            world.method_8649(itemEntitySupplier.get());
        }
    }

    public class_2960 method_8389() {
        return id;
    }
}
