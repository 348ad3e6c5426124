/*
 * Injects at the tail of a server method so that each call ticks the shared MinerQueue with this
 * server instance, running the queued breaks that have come due.
 */
package me.garlator.minechants.mixin;

import java.util.function.BooleanSupplier;

import me.garlator.minechants.util.MinerQueue;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {
    @Inject(method = "method_3748", at = @At("TAIL"))
    private void minechants$tickQueuedMinerBreaks(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        // The double cast is needed because the mixin class is not typed as MinecraftServer at
        // compile time.
        MinerQueue.tick((MinecraftServer) (Object) this);
    }
}
