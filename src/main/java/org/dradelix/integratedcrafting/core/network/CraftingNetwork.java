/*
 * Keeps, for each crafting channel of a network, a RecipeIndex that maps each crafting interface
 * state to its recipe list. getRecipeIndex creates and stores an empty index the first time a
 * channel is asked for. getRecipes merges every interface's list at the time of the call.
 */
package org.dradelix.integratedcrafting.core.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.crafting.RecipeHolder;

import org.dradelix.integratedcrafting.core.part.PartTypeInterfaceCraftingVariableBase;

/**
 * The crafting side of a network: per channel, an index of the recipes of its crafting interfaces.
 */
public class CraftingNetwork {
    private final Map<Integer, RecipeIndex> recipeIndexes = new HashMap<>();

    public RecipeIndex getRecipeIndex(int channel) {
        return recipeIndexes.computeIfAbsent(channel, c -> new RecipeIndex());
    }

    public static class RecipeIndex {
        private final Map<PartTypeInterfaceCraftingVariableBase.State<?, ?>, List<RecipeHolder>> interfaceRecipes = new HashMap<>();

        public Map<PartTypeInterfaceCraftingVariableBase.State<?, ?>, List<RecipeHolder>> getInterfaceRecipes() {
            return interfaceRecipes;
        }

        public List<RecipeHolder> getRecipes() {
            // Builds a new unmodifiable list on each call, so it shows the interfaces' lists as
            // they are at that moment.
            return interfaceRecipes.values().stream().flatMap(List::stream).toList();
        }
    }
}
