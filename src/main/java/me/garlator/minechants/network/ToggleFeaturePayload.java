/*
 * Record carrying one ToggleFeature from client to server, along with its packet ID and codec,
 * which Minechants registers and handles. Because the feature is sent as its ordinal, client and
 * server need the same constant order, and an index outside values() throws on decode.
 */
package me.garlator.minechants.network;

import me.garlator.minechants.Minechants;
import me.garlator.minechants.util.ToggleFeature;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ToggleFeaturePayload(ToggleFeature feature) implements class_8710 {
    /**
     * Both sides must use the same toggle_feature id in the minechants namespace for the payload
     * to match.
     */
    public static final class_8710.class_9154<ToggleFeaturePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655(Minechants.MOD_ID, "toggle_feature")
    );

    // Encodes the feature by its enum ordinal
    public static final class_9139<class_9129, ToggleFeaturePayload> CODEC = class_9139.method_56434(
            class_9135.method_56375(index -> ToggleFeature.values()[index], Enum::ordinal),
            ToggleFeaturePayload::feature,
            ToggleFeaturePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Returns the shared ID so the networking layer can find this payload's registered codec.
        return ID;
    }
}
