/*
 * Initializes the mod by loading the config, running the enchantment registration call and wiring
 * up the feature toggle packet. When a client sends a ToggleFeaturePayload, the receiver flips
 * that feature for the sending player through FeatureToggleState. It then sends the player a
 * translated message for the new state.
 */
package me.garlator.minechants;

import me.garlator.minechants.config.MinechantsConfig;
import me.garlator.minechants.enchantment.ModEnchantments;
import me.garlator.minechants.network.ToggleFeaturePayload;
import me.garlator.minechants.util.FeatureToggleState;
import me.garlator.minechants.util.ToggleFeature;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class Minechants implements ModInitializer {
	public static final String MOD_ID = "minechants";

	@Override
	public void onInitialize() {
		MinechantsConfig.load();
		ModEnchantments.registerModEnchantments();
		// The payload type is registered for client-to-server play before the receiver below,
		// which listens on the same ID.
		PayloadTypeRegistry.playC2S().register(ToggleFeaturePayload.ID, ToggleFeaturePayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ToggleFeaturePayload.ID, (payload, context) -> {
			class_3222 player = context.player();

			// Toggle on the server thread and report the new state in the action bar
			context.server().execute(() -> {
				ToggleFeature feature = payload.feature();
				// toggle returns the state after the flip, and that state picks the enabled or
				// disabled key.
				boolean enabled = FeatureToggleState.toggle(player, feature);
				player.method_7353(class_2561.method_43471(enabled
								? this.minechants$getEnabledMessageKey(feature)
								: this.minechants$getDisabledMessageKey(feature)),
						true);
			});
		});
	}

	/**
	 * With no default branch, adding a ToggleFeature constant stops this switch from compiling
	 * until it gets a key. The disabled switch below works the same way.
	 */
	private String minechants$getEnabledMessageKey(ToggleFeature feature) {
		return switch (feature) {
			case SMELTING -> "message.minechants.smelting_enabled";
			case THREE_BY_THREE_MINER -> "message.minechants.miner_enabled";
			case EXPLOSIVE -> "message.minechants.explosive_enabled";
			case MAGNETIC -> "message.minechants.magnetic_enabled";
		};
	}

	private String minechants$getDisabledMessageKey(ToggleFeature feature) {
		return switch (feature) {
			case SMELTING -> "message.minechants.smelting_disabled";
			case THREE_BY_THREE_MINER -> "message.minechants.miner_disabled";
			case EXPLOSIVE -> "message.minechants.explosive_disabled";
			case MAGNETIC -> "message.minechants.magnetic_disabled";
		};
	}
}
