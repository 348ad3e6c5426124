/*
 * Two HEAD injections into the block class change what happens when a player mines a block. The
 * first applies when the smelting feature is on and the tool has the smelting enchantment but no
 * Silk Touch. It looks up a recipe for the block's item and, if the result is not empty, replaces
 * the whole drop list with that single result. The second reads the player and tool from
 * MiningContext, which the interaction-manager mixin pushes around each break. With the magnetic
 * enchantment and toggle on, it builds the drop entity itself, aims it at the player, spawns it
 * and cancels the original spawn.
 */
package me.garlator.minechants.mixin;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import me.garlator.minechants.enchantment.ModEnchantments;
import me.garlator.minechants.util.FeatureToggleState;
import me.garlator.minechants.util.MiningContext;
import me.garlator.minechants.util.ToggleFeature;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3861;
import net.minecraft.class_3956;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public abstract class BlockMixin {
    /**
     * Scales the capped launch speed, so the 0.65 cap becomes 0.845.
     */
    private static final double MINECHANTS_MAGNETIC_SPEED_MULTIPLIER = 1.30D;

    @Inject(method = "method_9609", at = @At("HEAD"), cancellable = true)
    private static void getDroppedStacks(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool, CallbackInfoReturnable<List<class_1799>> cir) {
        // Any entity that is not a server player, null included, keeps its vanilla drops.
        if (!(entity instanceof class_3222 player) || !FeatureToggleState.isEnabled(player, ToggleFeature.SMELTING)) {
            return;
        }
        // orElseThrow makes a missing registry or an unregistered enchantment throw rather than
        // fall back to normal drops.
        class_2378<class_1887> enchantmentLookup = world.method_30349().method_46759(class_7924.field_41265).orElseThrow();
        class_6880.class_6883<class_1887> smeltingEntry = enchantmentLookup.method_10223(ModEnchantments.SMELTING.method_29177()).orElseThrow();
        if (class_1890.method_8225(smeltingEntry, tool) <= 0) {
            return;
        }
        // Silk Touch takes precedence over auto-smelting
        class_6880.class_6883<class_1887> silkTouchEntry = enchantmentLookup.method_10223(class_1893.field_9099.method_29177()).orElseThrow();
        if (class_1890.method_8225(silkTouchEntry, tool) > 0) {
            return;
        }

        // The input is one item of the block's item form, so the drop list becomes a single result
        // stack and any other drops the block would give are lost.
        class_9696 input = new class_9696(new class_1799(state.method_26204().method_8389()));
        // When no recipe of this type matches the input, normal drops stay.
        Optional<class_8786<class_3861>> recipe = world.method_64577().method_8132(class_3956.field_17546, input, world);
        if (recipe.isEmpty()) {
            return;
        }
        class_1799 result = recipe.get().comp_1933().method_59998(input, world.method_30349());
        // An empty result also keeps normal drops; setting the return value skips the rest of the
        // original method.
        if (!result.method_7960()) {
            cir.setReturnValue(Collections.singletonList(result));
        }
    }

    @Inject(method = "method_36993", at = @At("HEAD"), cancellable = true)
    private static void minechants$pullDropsMagnetically(class_1937 world, Supplier<class_1542> itemEntitySupplier, class_1799 stack, CallbackInfo ci) {
        // Client-side worlds and empty stacks take the normal spawn path.
        if (!(world instanceof class_3218 serverWorld) || stack.method_7960()) {
            return;
        }

        MiningContext.Context context = MiningContext.getCurrent();
        // The context is absent for drops that happen outside a tracked player break, and those
        // drops spawn normally.
        if (context == null || context.player() == null || context.tool().method_7960()) {
            return;
        }
        if (!FeatureToggleState.isEnabled(context.player(), ToggleFeature.MAGNETIC)) {
            return;
        }

        class_2378<class_1887> enchantmentLookup = serverWorld.method_30349().method_46759(class_7924.field_41265).orElseThrow();
        class_6880.class_6883<class_1887> magneticEntry = enchantmentLookup.method_10223(ModEnchantments.MAGNETIC.method_29177()).orElseThrow();
        if (class_1890.method_8225(magneticEntry, context.tool()) <= 0) {
            return;
        }

        // The supplier is called here because the original method, cancelled below, would
        // otherwise create the entity.
        class_1542 itemEntity = itemEntitySupplier.get();
        if (itemEntity == null) {
            return;
        }

        // Launch the drop toward the player's torso instead of letting it spawn at rest
        class_243 playerCenter = new class_243(context.player().method_23317(), context.player().method_23318() + 0.75D, context.player().method_23321());
        class_243 delta = playerCenter.method_1023(itemEntity.method_23317(), itemEntity.method_23318(), itemEntity.method_23321());
        // Skips normalizing a near-zero vector, so a drop already at the target keeps the velocity
        // it was created with.
        if (delta.method_1027() > 1.0E-6D) {
            // Speed is min(0.65, 0.22 + 0.05 × distance) × 1.3; at distance 4 that is 0.42 × 1.3 =
            // 0.546, and from about 8.6 blocks on it stays at 0.845.
            class_243 velocity = delta.method_1029().method_1021(Math.min(0.65D, 0.22D + delta.method_1033() * 0.05D) * MINECHANTS_MAGNETIC_SPEED_MULTIPLIER);
            itemEntity.method_18799(velocity);
        }

        // Cancelling first stops the original method from spawning a second entity; this one is
        // then added by hand.
        ci.cancel();
        world.method_8649(itemEntity);
    }
}
