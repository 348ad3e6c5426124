/*
 * Drives the mod's toggleable features and config end to end: the "main" and "client" entrypoints
 * run once for the class, and before each test the config file is rewritten with every feature on,
 * the test's player becomes the client's player and stone is laid ahead of it. Tests press keys,
 * send toggle payloads or break a block at ORIGIN, then read the outcome from the world's blocks,
 * entities and explosions, the player's chat messages and FeatureToggleState.
 */
package me.garlator.minechants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.garlator.minechants.config.MinechantsConfig;
import me.garlator.minechants.enchantment.ModEnchantments;
import me.garlator.minechants.network.ToggleFeaturePayload;
import me.garlator.minechants.util.FeatureToggleState;
import me.garlator.minechants.util.ToggleFeature;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3861;
import net.minecraft.class_5321;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class MinechantsTest {
    /**
     * The same file that FabricLoader.getConfigDir() resolves, so the test deletes and reads
     * exactly what MinechantsConfig writes.
     */
    private static final Path CONFIG = Path.of("config", "minechants.properties");
    private static final class_2338 ORIGIN = new class_2338(0, 64, 0);
    private static final class_2248 STONE = new class_2248(id("stone"), false, class_3481.field_33715, class_3481.field_25806);
    private static final class_2248 ORE = new class_2248(id("iron_ore"), false, class_3481.field_33715, class_3481.field_25806, class_3481.field_28988);
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = new class_3218(server);
    /**
     * The player stands at z -3.5, before the box's near face at z 0, and entities look along +z
     * by default, so ahead means increasing z.
     */
    private final class_3222 player = new class_3222(world, new class_243(0.5D, 64.0D, -3.5D));

    @BeforeAll
    static void startGame() throws Exception {
        Files.deleteIfExists(CONFIG);
        // Besides running the entrypoints, this fills class_2561.LANG from en_us.json, which the
        // message checks read.
        FabricLoader.getInstance().runEntrypoints("main", "client");
    }

    @BeforeEach
    void joinWorld() throws Exception {
        // Deleting first makes load() write the all-true default, which undoes whatever the config
        // test wrote.
        Files.deleteIfExists(CONFIG);
        MinechantsConfig.load();
        class_310.INSTANCE.field_1724 = player;
        // Stone fills x -3..3, y 61..67 and z 0..5. ORIGIN is the middle of the near face, so the
        // area ahead of it is solid.
        for (class_2338 pos : class_2338.method_10097(new class_2338(-3, 61, 0), new class_2338(3, 67, 5))) {
            world.blocks.put(pos, new class_2680(STONE));
        }
    }

    @SafeVarargs
    private void hold(class_5321<class_1887>... enchantments) {
        // Each call makes a fresh stack, so enchantments from an earlier hold() do not carry over.
        // Each enchantment is added at level 1.
        player.mainHand = new class_1799(id("diamond_pickaxe"));
        for (class_5321<class_1887> enchantment : enchantments) {
            player.mainHand.addEnchantment(enchantment, 1);
        }
    }

    private class_1542 breakOne(class_2248 block) {
        world.blocks.put(ORIGIN, new class_2680(block));
        // New entities are appended, so the one at index before is the drop. Demanding exactly one
        // new entity fits only breaks whose other effects wait for server ticks.
        int before = world.entities.size();
        assertTrue(player.interactionManager.method_14266(ORIGIN));
        assertEquals(before + 1, world.entities.size());
        return (class_1542) world.entities.get(before);
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("minecraft", path);
    }

    @Test
    void toggleOverNetworkAnswersWithEachFeaturesMessage() {
        // The names are indexed by ordinal, so their order must match ToggleFeature. Because every
        // feature starts on, the first send gives, for example,
        // message.minechants.smelting_disabled.
        String[] names = {"smelting", "miner", "explosive", "magnetic"};
        for (ToggleFeature feature : ToggleFeature.values()) {
            for (String state : new String[] {"disabled", "enabled"}) {
                ClientPlayNetworking.send(new ToggleFeaturePayload(feature));
                assertEquals(state.equals("enabled"), FeatureToggleState.isEnabled(player, feature));
                String key = "message.minechants." + names[feature.ordinal()] + "_" + state;
                assertEquals(class_2561.LANG.get(key), player.messages.get(player.messages.size() - 1).getString());
            }
        }
        // A byte one past the last ordinal must make decoding throw rather than yield a feature.
        class_9129 buf = new class_9129();
        buf.writeByte(ToggleFeature.values().length);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ToggleFeaturePayload.CODEC.decode(buf));
    }

    @Test
    void clientKeysToggleTheirOwnFeature() {
        // After the key of ordinal i is pressed and the client ticks, only features of higher
        // ordinal are still on, so each key flips just its own feature.
        int[] keys = {GLFW.GLFW_KEY_J, GLFW.GLFW_KEY_G, GLFW.GLFW_KEY_H, GLFW.GLFW_KEY_K};
        for (ToggleFeature feature : ToggleFeature.values()) {
            class_304.onKeyPressed(keys[feature.ordinal()]);
            class_310.INSTANCE.tick();
            for (ToggleFeature other : ToggleFeature.values()) {
                assertEquals(other.ordinal() > feature.ordinal(), FeatureToggleState.isEnabled(player, other));
            }
        }
        // Both presses are handled in one tick: SMELTING goes on and then off again, and the
        // message count reaches 4 + 2 = 6.
        class_304.onKeyPressed(GLFW.GLFW_KEY_J);
        class_304.onKeyPressed(GLFW.GLFW_KEY_J);
        class_310.INSTANCE.tick();
        assertEquals(6, player.messages.size());
        assertFalse(FeatureToggleState.isEnabled(player, ToggleFeature.SMELTING));

        // A press made with no client player is not kept. Once the player returns, a tick adds no
        // message.
        class_310.INSTANCE.field_1724 = null;
        class_304.onKeyPressed(GLFW.GLFW_KEY_J);
        class_310.INSTANCE.tick();
        class_310.INSTANCE.field_1724 = player;
        class_310.INSTANCE.tick();
        assertEquals(6, player.messages.size());
    }

    @Test
    void configSetsWhichFeaturesStartEnabled() throws Exception {
        assertEquals(4, Files.readAllLines(CONFIG).stream().filter(line -> line.endsWith("=true")).count());
        assertTrue(FeatureToggleState.isEnabled(player, ToggleFeature.EXPLOSIVE));

        // MAGNETIC is not named in the file, so it falls back to enabled. Toggling EXPLOSIVE from
        // off returns true.
        Files.writeString(CONFIG, "explosive=false\n");
        MinechantsConfig.load();
        assertFalse(FeatureToggleState.isEnabled(player, ToggleFeature.EXPLOSIVE));
        assertTrue(FeatureToggleState.isEnabled(player, ToggleFeature.MAGNETIC));
        assertTrue(FeatureToggleState.toggle(player, ToggleFeature.EXPLOSIVE));
    }

    @Test
    void smeltingDropsTheSmeltedResultUnlessSilkTouchToggleOrRecipeSayNo() {
        // Only iron_ore has a recipe, so STONE still drops itself.
        world.recipes.add(new class_3861(id("iron_ore"), new class_1799(id("iron_ingot"))));
        hold(ModEnchantments.SMELTING);
        assertEquals(id("iron_ingot"), breakOne(ORE).stack.item);
        assertEquals(id("stone"), breakOne(STONE).stack.item);
        hold(ModEnchantments.SMELTING, class_1893.field_9099);
        assertEquals(id("iron_ore"), breakOne(ORE).stack.item);
        hold(ModEnchantments.SMELTING);
        FeatureToggleState.toggle(player, ToggleFeature.SMELTING);
        assertEquals(id("iron_ore"), breakOne(ORE).stack.item);
    }

    @Test
    void magneticLaunchesDropsTowardThePlayer() {
        hold(ModEnchantments.MAGNETIC);
        // The speed term 0.22 + 0.05 × 4.0078 = 0.4204 is under the 0.65 cap, so the expected
        // speed is 0.4204 × 1.30 ≈ 0.5465. It points back along -z, with a z part of -4 / 4.0078 ≈
        // -0.998.
        class_243 velocity = breakOne(STONE).velocity;
        // Drop at (0.5, 64.5, 0.5), torso at (0.5, 64.75, -3.5): d = 4.0078.
        assertEquals(Math.min(0.65D, 0.22D + 0.05D * 4.0078D) * 1.30D, velocity.method_1033(), 1.0E-4D);
        assertEquals(-4.0D / 4.0078D, velocity.method_1029().field_1350, 1.0E-4D);

        // Drops spawn at rest, so a speed of zero shows there is no pull when MAGNETIC is toggled
        // off or when the tool lacks the enchantment.
        FeatureToggleState.toggle(player, ToggleFeature.MAGNETIC);
        assertEquals(0.0D, breakOne(STONE).velocity.method_1033());
        FeatureToggleState.toggle(player, ToggleFeature.MAGNETIC);
        hold();
        assertEquals(0.0D, breakOne(STONE).velocity.method_1033());
    }

    @Test
    void explosiveBreaksTheSphereAheadAsPlayerBreaks() {
        hold(ModEnchantments.EXPLOSIVE);
        world.blocks.put(ORIGIN, new class_2680(STONE));
        class_2248 bedrock = new class_2248(id("bedrock"), false);
        // This block and the one built with true at (0,64,2) both lie inside the sphere, yet both
        // must stay.
        bedrock.hardness = -1.0F;
        world.blocks.put(new class_2338(0, 64, 1), new class_2680(bedrock));
        world.blocks.put(new class_2338(0, 64, 2), new class_2680(new class_2248(id("chest"), true)));
        Set<class_2338> stone = new HashSet<>(world.blocks.keySet());
        player.interactionManager.method_14266(ORIGIN);

        // Level 1: radius 1.35 around (0.5, 64.5, 1.65) holds a plus of five blocks at z 1 and 2;
        // the bedrock and the chest at its middle stay.
        Set<class_2338> expected = new HashSet<>(List.of(ORIGIN));
        // Measured between block centers, (1,64,2) is 1.31 from (0.5, 64.5, 1.65) and so is
        // inside, while (1,65,1) is 1.42 away and stays.
        for (int z = 1; z <= 2; z++) {
            expected.addAll(List.of(new class_2338(1, 64, z), new class_2338(-1, 64, z), new class_2338(0, 63, z), new class_2338(0, 65, z)));
        }
        stone.removeAll(world.blocks.keySet());
        assertEquals(expected, stone);
        // There is one drop for each of the 9 broken blocks and one explosion for the whole break.
        assertEquals(9, world.entities.size());
        assertEquals(1, world.explosions.size());

        hold(ModEnchantments.EXPLOSIVE, ModEnchantments.THREE_BY_THREE_MINER);
        // With EXPLOSIVE off, no explosion follows, and the miner's breaks wait for ticks: one
        // tick gives 9 + 1 + 1 = 11 entities.
        FeatureToggleState.toggle(player, ToggleFeature.EXPLOSIVE);
        breakOne(STONE);
        assertEquals(1, world.explosions.size());
        server.method_3748(() -> true);
        assertEquals(11, world.entities.size());
    }

    @Test
    void minerBreaksTheAreaAheadOneATickNearestFirst() {
        hold(ModEnchantments.THREE_BY_THREE_MINER);
        // Both of these blocks lie ahead of ORIGIN, yet they are expected to survive the miner.
        class_2338 ore = new class_2338(1, 64, 1);
        class_2338 chest = new class_2338(0, 65, 2);
        world.blocks.put(ore, new class_2680(ORE));
        world.blocks.put(chest, new class_2680(new class_2248(id("stone_chest"), true, class_3481.field_33715, class_3481.field_25806)));
        breakOne(STONE);

        List<class_2338> broken = new ArrayList<>();
        // Ticks to spare after the 24 breaks show that the miner stops. Each tick breaks at most
        // one block.
        for (int tick = 0; tick < 30; tick++) {
            Set<class_2338> before = new HashSet<>(world.blocks.keySet());
            server.method_3748(() -> true);
            before.removeAll(world.blocks.keySet());
            assertTrue(before.size() <= 1);
            broken.addAll(before);
        }
        assertEquals(24, broken.size());
        for (int i = 1; i < broken.size(); i++) {
            assertTrue(distance(broken.get(i - 1)) <= distance(broken.get(i)));
        }
        assertTrue(world.blocks.containsKey(ore) && world.blocks.containsKey(chest));
        // One drop comes from breakOne and 24 come from the miner.
        assertEquals(25, world.entities.size());
    }

    /**
     * This is the squared distance from ORIGIN. Only the order matters, so no square root is
     * taken, and ties such as (1,64,0) and (0,64,1), both 1, may come either way.
     */
    private static int distance(class_2338 pos) {
        return pos.method_10263() * pos.method_10263() + (pos.method_10264() - 64) * (pos.method_10264() - 64) + pos.method_10260() * pos.method_10260();
    }
}
