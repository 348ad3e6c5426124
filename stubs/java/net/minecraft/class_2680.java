// Stand-in for Minecraft's BlockState, not the game: a block's default state.
package net.minecraft;

public final class class_2680 {
    public static final class_2680 AIR = new class_2680(new class_2248(class_2960.method_60655("minecraft", "air"), false));
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    /**
     * Only this shared AIR instance is air; the game also counts cave and void air.
     */
    public boolean method_26215() {
        return this == AIR;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return block.hardness;
    }

    public boolean method_31709() {
        return block.blockEntity;
    }

    public boolean method_26164(class_2960 tag) {
        return block.tags.contains(tag);
    }
}
