// Stand-in for Fabric API's FabricDataGenerator, not the real one: the mod adds no providers, so it has none to run.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
