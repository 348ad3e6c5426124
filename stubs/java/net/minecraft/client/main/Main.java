// Stand-in for the game's main class, not the game: runs the mod's entrypoints, then plays one short example.
package net.minecraft.client.main;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3861;
import net.minecraft.server.MinecraftServer;
import me.garlator.minechants.enchantment.ModEnchantments;
import org.lwjgl.glfw.GLFW;

public final class Main {
    /**
     * Unlike the game's main, which parses launch arguments and starts the client, this ignores
     * its arguments, runs the mod's entrypoints and then plays a scripted mining scene.
     */
    public static void main(String[] args) throws Exception {
        if (System.getProperty("fabric-api.datagen") != null) {
            FabricLoader.getInstance().runEntrypoints("main", "fabric-datagen");
            System.out.println("Datagen finished");
            return;
        }
        FabricLoader.getInstance().runEntrypoints("main", "client");

        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server);
        class_2248 ironOre = new class_2248(id("iron_ore"), false, class_3481.field_33715, class_3481.field_28988);
        class_2248 stone = new class_2248(id("stone"), false, class_3481.field_33715, class_3481.field_25806);
        world.recipes.add(new class_3861(id("iron_ore"), new class_1799(id("iron_ingot"))));
        for (class_2338 pos : class_2338.method_10097(new class_2338(-1, 63, 2), new class_2338(1, 65, 4))) {
            world.blocks.put(pos, new class_2680(stone));
        }
        world.blocks.put(new class_2338(0, 64, 2), new class_2680(ironOre));
        world.blocks.put(new class_2338(5, 64, 2), new class_2680(ironOre));

        class_3222 player = new class_3222(world, new class_243(0.5D, 64.0D, -3.5D));
        player.mainHand = new class_1799(id("diamond_pickaxe")).addEnchantment(ModEnchantments.SMELTING, 1)
                .addEnchantment(ModEnchantments.MAGNETIC, 1).addEnchantment(ModEnchantments.THREE_BY_THREE_MINER, 1);
        class_310.INSTANCE.field_1724 = player;

        System.out.println("Breaking iron ore at (0, 64, 2) with stone behind it:");
        breakAndPrint(world, player, new class_2338(0, 64, 2));
        int before = world.entities.size();
        for (int tick = 0; tick < 40; tick++) {
            server.method_3748(() -> true);
        }
        System.out.println("3x3 Miner broke " + (world.entities.size() - before) + " blocks over 40 ticks");

        // The key press goes straight to the stub bindings rather than arriving through a window's
        // input callback as in the game.
        class_304.onKeyPressed(GLFW.GLFW_KEY_J);
        class_310.INSTANCE.tick();
        System.out.println("Pressed J, action bar: " + player.messages.get(player.messages.size() - 1).getString());
        System.out.println("Breaking iron ore at (5, 64, 2):");
        breakAndPrint(world, player, new class_2338(5, 64, 2));
    }

    private static void breakAndPrint(class_3218 world, class_3222 player, class_2338 pos) {
        int before = world.entities.size();
        player.interactionManager.method_14266(pos);
        for (class_1297 drop : world.entities.subList(before, world.entities.size())) {
            System.out.println("  drop: " + drop);
        }
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("minecraft", path);
    }
}
