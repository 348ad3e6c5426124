/*
 * Toggleable features; ToggleFeaturePayload sends their ordinals over the network.
 */
package me.garlator.minechants.util;

public enum ToggleFeature {
    SMELTING,
    THREE_BY_THREE_MINER,
    EXPLOSIVE,
    MAGNETIC
}
