// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item OAK_PLANKS = new Item(), CHEST = new Item(), CRAFTING_TABLE = new Item();
}
