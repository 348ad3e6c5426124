// Stand-in for Minecraft's ServerPlayerInteractionManager, not the game: a player's block breaks.
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;
    protected final class_3218 field_14007;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = (class_3218) player.world;
    }

    /**
     * Skips the game's game-mode, tool and event checks and drops for any non-air block.
     */
    public boolean method_14266(class_2338 pos) {
        class_2680 state = field_14007.method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        field_14007.blocks.remove(pos);
        class_2586 blockEntity = state.method_31709() ? new class_2586() : null;
        class_2248.dropStacks(state, field_14007, pos, blockEntity, field_14008, field_14008.method_6047());
        return true;
    }
}
