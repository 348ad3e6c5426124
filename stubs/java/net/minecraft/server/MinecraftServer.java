// Stand-in for Minecraft's MinecraftServer, not the game: counts ticks and runs tasks at once.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

public class MinecraftServer {
    private int ticks;

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
    }

    public int method_3780() {
        return ticks;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
