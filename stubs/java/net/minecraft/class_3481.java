// Stand-in for Minecraft's BlockTags, not the game: only the tags the mod reads.
package net.minecraft;

/**
 * Tags are bare identifiers here, not the game's tag keys; blocks carry their own tag sets.
 */
public final class class_3481 {
    public static final class_2960 field_33715 = tag("mineable/pickaxe");
    public static final class_2960 field_25806 = tag("base_stone_overworld");
    public static final class_2960 field_25807 = tag("base_stone_nether");
    public static final class_2960 field_15465 = tag("stone_bricks");
    public static final class_2960 field_23062 = tag("gold_ores");
    public static final class_2960 field_28988 = tag("iron_ores");
    public static final class_2960 field_28989 = tag("diamond_ores");
    public static final class_2960 field_28990 = tag("redstone_ores");
    public static final class_2960 field_28991 = tag("lapis_ores");
    public static final class_2960 field_29193 = tag("coal_ores");
    public static final class_2960 field_29194 = tag("emerald_ores");
    public static final class_2960 field_29195 = tag("copper_ores");

    private static class_2960 tag(String path) {
        return class_2960.method_60655("minecraft", path);
    }
}
