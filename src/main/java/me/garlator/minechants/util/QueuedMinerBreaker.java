/*
 * Callback that MinerQueue invokes with the stored position once a queued break is due.
 */
package me.garlator.minechants.util;

import net.minecraft.class_2338;

public interface QueuedMinerBreaker {
    void minechants$runQueuedMinerBreak(class_2338 pos);
}
