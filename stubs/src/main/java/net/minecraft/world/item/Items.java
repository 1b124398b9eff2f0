/* Stand-in for Minecraft's Items: the items the recipes and tests use. */
package net.minecraft.world.item;

public final class Items {
    public static final Item RAW_IRON = new Item("raw_iron");
    public static final Item IRON_INGOT = new Item("iron_ingot");
    public static final Item COAL = new Item("coal");
    public static final Item OAK_PLANKS = new Item("oak_planks");
    public static final Item CHEST = new Item("chest");
    public static final Item CRAFTING_TABLE = new Item("crafting_table");
}
