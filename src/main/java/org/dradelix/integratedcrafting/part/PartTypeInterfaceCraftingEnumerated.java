/*
 * Accepts a slot's value only when it is a list whose elements are all RecipeHolders, and returns
 * them in the same order. Any other value gives null and marks the slot invalid.
 */
package org.dradelix.integratedcrafting.part;

import java.util.List;

import net.minecraft.world.item.crafting.RecipeHolder;

import org.dradelix.integratedcrafting.core.part.PartTypeInterfaceCraftingVariableBase;

/**
 * A crafting interface whose variable slots each hold a list of recipes.
 */
public class PartTypeInterfaceCraftingEnumerated extends PartTypeInterfaceCraftingVariableBase<PartTypeInterfaceCraftingEnumerated, PartTypeInterfaceCraftingEnumerated.State> {
    @Override
    public State constructDefaultState() {
        return new State();
    }

    public static class State extends PartTypeInterfaceCraftingVariableBase.State<PartTypeInterfaceCraftingEnumerated, State> {
        @Override
        protected List<RecipeHolder> getRecipes(Object value) {
            // An empty list passes allMatch, so it is a valid slot that adds no recipes.
            return value instanceof List<?> list && list.stream().allMatch(RecipeHolder.class::isInstance)
                    ? list.stream().map(RecipeHolder.class::cast).toList() : null;
        }
    }
}
