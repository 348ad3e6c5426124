/*
 * Holds delayed block-break jobs and runs each one once the server's tick value reaches the tick
 * it was scheduled for. schedule appends entries. tick, called from the server mixin, runs and
 * removes each due entry for that server and leaves the others for later calls.
 */
package me.garlator.minechants.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.server.MinecraftServer;

public final class MinerQueue {
    private static final List<QueuedMinerBreak> QUEUED_BREAKS = new ArrayList<>();

    private MinerQueue() {
    }

    public static void schedule(MinecraftServer server, int tick, QueuedMinerBreaker manager, class_2338 pos) {
        QUEUED_BREAKS.add(new QueuedMinerBreak(server, tick, manager, pos.method_10062()));
    }

    public static void tick(MinecraftServer server) {
        // Iterate backwards so entries can be removed in place
        for (int index = QUEUED_BREAKS.size() - 1; index >= 0; index--) {
            QueuedMinerBreak queuedBreak = QUEUED_BREAKS.get(index);
            // Skips entries for another server and entries scheduled later. For example, tick 105
            // waits while the server value reads 104.
            if (queuedBreak.server() != server || queuedBreak.tick() > server.method_3780()) {
                continue;
            }

            queuedBreak.manager().minechants$runQueuedMinerBreak(queuedBreak.pos());
            // Entries scheduled while a break runs are appended past the current index, so this
            // loop does not reach them until the next call.
            QUEUED_BREAKS.remove(index);
        }
    }

    private record QueuedMinerBreak(
            MinecraftServer server,
            int tick,
            QueuedMinerBreaker manager,
            class_2338 pos
    ) {
    }
}
