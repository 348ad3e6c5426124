// Stand-in for Minecraft's RecipeEntry, not the game: holds a recipe.
package net.minecraft;

public record class_8786<T>(T comp_1933) {
}
