/*
 * Accepts a slot's value only when it is a single RecipeHolder, which becomes a one-element recipe
 * list. Any other value, including a list of recipes, gives null, so the base part marks the slot
 * with the invalid-type message.
 */
package org.dradelix.integratedcrafting.part;

import java.util.List;

import net.minecraft.world.item.crafting.RecipeHolder;

import org.dradelix.integratedcrafting.core.part.PartTypeInterfaceCraftingVariableBase;

/**
 * A crafting interface whose variable slots each hold one recipe.
 */
public class PartTypeInterfaceCrafting extends PartTypeInterfaceCraftingVariableBase<PartTypeInterfaceCrafting, PartTypeInterfaceCrafting.State> {
    @Override
    public State constructDefaultState() {
        return new State();
    }

    public static class State extends PartTypeInterfaceCraftingVariableBase.State<PartTypeInterfaceCrafting, State> {
        @Override
        protected List<RecipeHolder> getRecipes(Object value) {
            return value instanceof RecipeHolder recipe ? List.of(recipe) : null;
        }
    }
}
