// Stand-in for Minecraft's RecipeType.
package net.minecraft.world.item.crafting;

public enum RecipeType { CRAFTING }
