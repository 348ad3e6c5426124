// Stand-in for Minecraft's ServerWorld, not the game: a world with its server and recipes.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final RecipeManager recipes = new RecipeManager();
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    public RecipeManager method_64577() {
        return recipes;
    }

    public MinecraftServer method_8503() {
        return server;
    }
}
