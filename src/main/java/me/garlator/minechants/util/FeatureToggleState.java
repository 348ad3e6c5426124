/*
 * Keeps per-player feature toggles in memory, keyed by player UUID, and falls back to
 * MinechantsConfig defaults for features a player never toggled. Only toggle creates entries, and
 * nothing here removes them.
 */
package me.garlator.minechants.util;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.garlator.minechants.config.MinechantsConfig;

import net.minecraft.class_3222;

public final class FeatureToggleState {
    /**
     * A feature missing from a player's map means that feature uses the config default.
     */
    private static final Map<UUID, EnumMap<ToggleFeature, Boolean>> PLAYER_STATES = new ConcurrentHashMap<>();

    private FeatureToggleState() {
    }

    public static boolean isEnabled(class_3222 player, ToggleFeature feature) {
        // For an unknown player, a fresh empty map is used instead of inserting one, so reads
        // never add state.
        return PLAYER_STATES.getOrDefault(player.method_5667(), new EnumMap<>(ToggleFeature.class))
                .getOrDefault(feature, MinechantsConfig.isEnabledByDefault(feature));
    }

    public static boolean toggle(class_3222 player, ToggleFeature feature) {
        EnumMap<ToggleFeature, Boolean> toggles = PLAYER_STATES.computeIfAbsent(
                player.method_5667(),
                uuid -> new EnumMap<>(ToggleFeature.class)
        );
        // Example: with a default of true and no entry, the result is false and false is stored. A
        // second toggle stores true.
        boolean enabled = !toggles.getOrDefault(feature, MinechantsConfig.isEnabledByDefault(feature));
        toggles.put(feature, enabled);
        return enabled;
    }
}
