// Stand-in for Minecraft's BlockEntity, not the game: a block's stored data, handed to its drops.
package net.minecraft;

public class class_2586 {
}
