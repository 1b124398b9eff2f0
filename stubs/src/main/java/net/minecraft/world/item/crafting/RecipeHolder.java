// Stand-in for Minecraft's RecipeHolder: a recipe with its id, kind, ingredients and result.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record RecipeHolder(Identifier id, RecipeType type, List<ItemStack> ingredients, ItemStack result) {
}
