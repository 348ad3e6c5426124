// Stand-in for Minecraft's SingleStackRecipeInput, not the game: one stack to cook.
package net.minecraft;

public record class_9696(class_1799 item) {
}
