// Stand-in for Minecraft's SmeltingRecipe, not the game: one ingredient item and its result.
package net.minecraft;

public record class_3861(class_2960 ingredient, class_1799 result) {
    public class_1799 method_59998(class_9696 input, RegistryManager registries) {
        return new class_1799(result.item, result.count);
    }
}
