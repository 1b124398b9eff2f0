/* Stand-in for Minecraft's RecipeType: the two kinds of recipe the tests name. */
package net.minecraft.world.item.crafting;

public enum RecipeType {
    CRAFTING, SMELTING
}
