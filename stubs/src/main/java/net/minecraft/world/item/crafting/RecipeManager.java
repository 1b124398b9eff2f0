/* Stand-in for Minecraft's RecipeManager: the three vanilla recipes the tests name. */
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class RecipeManager {
    private final List<RecipeHolder> recipes = List.of(
            recipe("chest", RecipeType.CRAFTING, new ItemStack(Items.OAK_PLANKS, 8), Items.CHEST),
            recipe("crafting_table", RecipeType.CRAFTING, new ItemStack(Items.OAK_PLANKS, 4), Items.CRAFTING_TABLE),
            recipe("iron_ingot_from_smelting_raw_iron", RecipeType.SMELTING, new ItemStack(Items.RAW_IRON), Items.IRON_INGOT));

    private static RecipeHolder recipe(String path, RecipeType type, ItemStack ingredient, Item result) {
        return new RecipeHolder(Identifier.fromNamespaceAndPath("minecraft", path), type, List.of(ingredient), new ItemStack(result));
    }

    public Optional<RecipeHolder> byKey(Identifier id) {
        return recipes.stream().filter(recipe -> recipe.id().equals(id)).findFirst();
    }

    public Optional<RecipeHolder> getRecipeFor(RecipeType type, ItemStack input) {
        return recipes.stream().filter(recipe -> recipe.type() == type && !input.isEmpty()
                && recipe.ingredients().get(0).getItem().equals(input.getItem())).findFirst();
    }
}
