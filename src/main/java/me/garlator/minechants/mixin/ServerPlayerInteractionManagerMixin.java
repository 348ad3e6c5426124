/*
 * Hooks the server player's block-break method to add three tool effects. Around each break, the
 * player and main-hand tool are pushed into MiningContext, and the context is cleared on return,
 * so the block drop hooks can see them. After a successful break, an explosive tool shows a
 * visual-only explosion ahead of the player and breaks every eligible block within a level-based
 * sphere by calling the break method again. Otherwise, a three-by-three miner tool queues up to 26
 * nearby blocks on MinerQueue, one per later server tick, and each is broken through
 * runQueuedMinerBreak. Two flags keep these nested breaks from starting new bursts.
 */
package me.garlator.minechants.mixin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import me.garlator.minechants.enchantment.ModEnchantments;
import me.garlator.minechants.util.FeatureToggleState;
import me.garlator.minechants.util.MinerQueue;
import me.garlator.minechants.util.MiningContext;
import me.garlator.minechants.util.QueuedMinerBreaker;
import me.garlator.minechants.util.ToggleFeature;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3481;
import net.minecraft.class_5362;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class ServerPlayerInteractionManagerMixin implements QueuedMinerBreaker {
    @Unique
    private static final double[] minechants$explosiveRadii = new double[] { 1.35D, 1.85D, 2.35D };

    // Explosion is purely visual; blocks are broken through the interaction manager instead
    @Unique
    private static final class_5362 minechants$visualExplosionBehavior = new class_5362() {
        @Override
        public boolean method_29554(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, float power) {
            return false;
        }
    };

    @Shadow
    @Final
    protected class_3222 field_14008;

    @Shadow
    @Final
    protected class_3218 field_14007;

    @Unique
    private boolean minechants$processingExplosiveBreak;

    @Unique
    private boolean minechants$processingMinerBreak;

    @Inject(method = "method_14266", at = @At("HEAD"))
    private void minechants$pushMiningContext(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Uses the current main-hand stack; the block drop hooks read this context while the break
        // runs.
        MiningContext.push(this.field_14008, this.field_14008.method_6047());
    }

    @Inject(method = "method_14266", at = @At("RETURN"))
    private void minechants$clearMiningContext(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        MiningContext.clear();
    }

    @Inject(method = "method_14266", at = @At("RETURN"))
    private void minechants$breakExplosiveBurst(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Only breaks that succeeded and are not themselves part of a blast go on.
        if (!cir.getReturnValueZ() || this.minechants$processingExplosiveBreak) {
            return;
        }

        class_1799 tool = this.field_14008.method_6047();
        if (tool.method_7960()) {
            return;
        }

        class_2378<class_1887> enchantmentLookup = this.field_14007.method_30349().method_46759(class_7924.field_41265).orElseThrow();
        class_6880.class_6883<class_1887> explosiveEntry = enchantmentLookup.method_10223(ModEnchantments.EXPLOSIVE.method_29177()).orElseThrow();
        int level = class_1890.method_8225(explosiveEntry, tool);
        // Without an explosive level, or with its toggle off, the miner burst is tried instead, so
        // explosive wins when a tool has both.
        if (level <= 0 || !FeatureToggleState.isEnabled(this.field_14008, ToggleFeature.EXPLOSIVE)) {
            this.minechants$scheduleMinerBurst(pos, tool);
            return;
        }

        class_2338 direction = this.minechants$getForwardStep(this.field_14008.method_5828(1.0F));
        // The step is zero only for an all-zero look vector, because ties go to x and the sign of
        // zero is zero.
        if (direction.equals(class_2338.field_10980)) {
            return;
        }

        this.minechants$processingExplosiveBreak = true;
        try {
            // Level 5 gives index min(5, 3) - 1 = 2, which is radius 2.35.
            double radius = minechants$explosiveRadii[Math.min(level, minechants$explosiveRadii.length) - 1];
            // The center moves from the block center along the step by 0.80 + 0.35 × level blocks;
            // at level 2 that is 1.50.
            class_243 center = class_243.method_24953(pos).method_1019(class_243.method_24954(direction).method_1021(0.80D + 0.35D * level));
            // Power is 1 + 0.35 × level, so level 3 gives 2.05; the behavior declared above
            // returns false for every block, so the blast itself removes nothing.
            this.field_14007.method_55117(
                this.field_14008,
                this.field_14007.method_48963().method_48819(this.field_14008, this.field_14008),
                minechants$visualExplosionBehavior,
                center.field_1352,
                center.field_1351,
                center.field_1350,
                1.0F + level * 0.35F,
                false,
                class_1937.class_7867.field_40891
            );
            // Blocks are broken through the manager so each one takes the normal break path with
            // its drops, context and hooks.
            this.minechants$breakBlastArea((class_3225) (Object) this, center, radius, pos);
        } finally {
            this.minechants$processingExplosiveBreak = false;
        }
    }

    @Unique
    private void minechants$scheduleMinerBurst(class_2338 pos, class_1799 tool) {
        // A queued break calling back into the break method must not schedule another burst.
        if (this.minechants$processingMinerBreak) {
            return;
        }

        class_2378<class_1887> enchantmentLookup = this.field_14007.method_30349().method_46759(class_7924.field_41265).orElseThrow();
        class_6880.class_6883<class_1887> minerEntry = enchantmentLookup.method_10223(ModEnchantments.THREE_BY_THREE_MINER.method_29177()).orElseThrow();
        if (class_1890.method_8225(minerEntry, tool) <= 0 || !FeatureToggleState.isEnabled(this.field_14008, ToggleFeature.THREE_BY_THREE_MINER)) {
            return;
        }

        class_2338 forward = this.minechants$getForwardStep(this.field_14008.method_5828(1.0F));
        if (forward.equals(class_2338.field_10980)) {
            return;
        }

        MinecraftServer server = this.field_14007.method_8503();
        // Targets get tick + 1, tick + 2 and so on, so a burst takes at most 26 ticks.
        int tick = server.method_3780();
        // The offsets come nearest first and each takes the next server tick, so closer blocks are
        // broken before farther ones.
        for (class_2338 offset : this.minechants$getMinerOffsets(forward)) {
            class_2338 target = pos.method_10081(offset);
            // Targets are checked now and again when they run, since the world can change in
            // between.
            if (this.minechants$canThreeByThreeMine(target)) {
                MinerQueue.schedule(server, ++tick, this, target);
            }
        }
    }

    @Override
    public void minechants$runQueuedMinerBreak(class_2338 pos) {
        // The block may have changed since it was queued.
        if (!this.minechants$canThreeByThreeMine(pos)) {
            return;
        }
        // Cleared in finally, so an exception in the break cannot leave scheduling blocked.
        this.minechants$processingMinerBreak = true;
        try {
            ((class_3225) (Object) this).method_14266(pos);
        } finally {
            this.minechants$processingMinerBreak = false;
        }
    }

    // Snaps the look vector to its dominant axis as a unit step
    @Unique
    private class_2338 minechants$getForwardStep(class_243 rotation) {
        double x = Math.abs(rotation.field_1352);
        double y = Math.abs(rotation.field_1351);
        double z = Math.abs(rotation.field_1350);
        // Ties favor x, then z, then y, and the sign is kept; for example (-0.7, 0.5, 0.5) gives
        // (-1, 0, 0).
        if (x >= y && x >= z) {
            return class_2338.method_49637(Math.signum(rotation.field_1352), 0.0D, 0.0D);
        }
        if (z >= x && z >= y) {
            return class_2338.method_49637(0.0D, 0.0D, Math.signum(rotation.field_1350));
        }
        return class_2338.method_49637(0.0D, Math.signum(rotation.field_1351), 0.0D);
    }

    @Unique
    private void minechants$breakBlastArea(class_3225 manager, class_243 center, double radius, class_2338 origin) {
        // A cube of ±ceil(radius) around the center is scanned and then trimmed to a sphere;
        // radius 1.85 gives ±2, a 5-block cube.
        int blockRadius = (int) Math.ceil(radius);
        class_2338 centerPos = class_2338.method_49638(center);
        for (class_2338 target : class_2338.method_10097(centerPos.method_10069(-blockRadius, -blockRadius, -blockRadius), centerPos.method_10069(blockRadius, blockRadius, blockRadius))) {
            // The origin was already broken by the call that triggered the blast.
            if (target.equals(origin)) {
                continue;
            }
            // Compares squared distances from each block's center, which avoids a square root.
            if (class_243.method_24953(target).method_1025(center) > radius * radius) {
                continue;
            }
            // Unbreakable blocks and blocks with a block entity, such as containers, stay.
            class_2680 state = this.field_14007.method_8320(target);
            if (state.method_26214(this.field_14007, target) >= 0.0F && !state.method_31709()) {
                manager.method_14266(target.method_10062());
            }
        }
    }

    // Offsets of a 3x3 area, three blocks deep, ordered from nearest to farthest
    @Unique
    private class_2338[] minechants$getMinerOffsets(class_2338 forward) {
        // A 3×3×3 box minus the already broken origin holds 26 offsets.
        List<class_2338> offsets = new ArrayList<>(26);
        // For an x step the axes are y and z, for y they are x and z, and for z they are y and x,
        // so all three are perpendicular.
        class_2338 axisA = minechants$getPrimaryPerpendicularAxis(forward);
        class_2338 axisB = minechants$getSecondaryPerpendicularAxis(forward);

        for (int depth = 0; depth <= 2; depth++) {
            for (int a = -1; a <= 1; a++) {
                for (int b = -1; b <= 1; b++) {
                    if (depth == 0 && a == 0 && b == 0) {
                        continue;
                    }
                    // The offset is depth × forward + a × axisA + b × axisB.
                    offsets.add(forward.method_35830(depth).method_10081(axisA.method_35830(a)).method_10081(axisB.method_35830(b)));
                }
            }
        }

        // Sorts by squared distance, then depth, then planar Manhattan distance; a side neighbor
        // (0,1,0) and the block straight ahead both have distance 1, but the side one comes first
        // because its depth is 0.
        offsets.sort(Comparator
            .comparingInt((class_2338 offset) -> minechants$getMinerSquaredDistance(offset, forward, axisA, axisB))
            .thenComparingInt(offset -> minechants$getForwardDepth(offset, forward))
            .thenComparingInt(offset -> minechants$getPlaneManhattan(offset, axisA, axisB)));
        return offsets.toArray(class_2338[]::new);
    }

    @Unique
    private class_2338 minechants$getPrimaryPerpendicularAxis(class_2338 forward) {
        if (forward.method_10263() != 0) {
            return new class_2338(0, 1, 0);
        }
        if (forward.method_10264() != 0) {
            return new class_2338(1, 0, 0);
        }
        // Reached for a z step, and also for a zero step.
        return new class_2338(0, 1, 0);
    }

    @Unique
    private class_2338 minechants$getSecondaryPerpendicularAxis(class_2338 forward) {
        if (forward.method_10263() != 0) {
            return new class_2338(0, 0, 1);
        }
        if (forward.method_10264() != 0) {
            return new class_2338(0, 0, 1);
        }
        return new class_2338(1, 0, 0);
    }

    @Unique
    private int minechants$getMinerSquaredDistance(class_2338 offset, class_2338 forward, class_2338 axisA, class_2338 axisB) {
        int depth = minechants$getForwardDepth(offset, forward);
        int a = minechants$getAxisComponent(offset, axisA);
        int b = minechants$getAxisComponent(offset, axisB);
        // For example, depth 2, a = 1 and b = -1 give 4 + 1 + 1 = 6.
        return depth * depth + a * a + b * b;
    }

    @Unique
    private int minechants$getForwardDepth(class_2338 offset, class_2338 forward) {
        // The dot product with a unit step gives a signed component, and abs turns it into a depth
        // of 0 to 2.
        return Math.abs(minechants$getAxisComponent(offset, forward));
    }

    @Unique
    private int minechants$getPlaneManhattan(class_2338 offset, class_2338 axisA, class_2338 axisB) {
        return Math.abs(minechants$getAxisComponent(offset, axisA)) + Math.abs(minechants$getAxisComponent(offset, axisB));
    }

    @Unique
    private int minechants$getAxisComponent(class_2338 offset, class_2338 axis) {
        // Dot product of the offset with the axis; for a unit axis this is the offset's coordinate
        // along it.
        return offset.method_10263() * axis.method_10263() + offset.method_10264() * axis.method_10264() + offset.method_10260() * axis.method_10260();
    }

    @Unique
    private boolean minechants$canThreeByThreeMine(class_2338 pos) {
        class_2680 state = this.field_14007.method_8320(pos);
        // Air and blocks with a block entity are never mined by the burst.
        if (state.method_26215() || state.method_31709()) {
            return false;
        }
        // A block must carry this tag and one of the next three, and none of the eight tags after
        // that.
        if (!state.method_26164(class_3481.field_33715)) {
            return false;
        }
        if (!state.method_26164(class_3481.field_25806) && !state.method_26164(class_3481.field_25807) && !state.method_26164(class_3481.field_15465)) {
            return false;
        }
        if (state.method_26164(class_3481.field_29193)
            || state.method_26164(class_3481.field_28988)
            || state.method_26164(class_3481.field_29195)
            || state.method_26164(class_3481.field_23062)
            || state.method_26164(class_3481.field_28990)
            || state.method_26164(class_3481.field_28991)
            || state.method_26164(class_3481.field_28989)
            || state.method_26164(class_3481.field_29194)) {
            return false;
        }
        return true;
    }
}
