/*
 * Turns the variables in a crafting interface's nine slots into recipes and shares them with its
 * network. update evaluates each slot's variable against the network and rebuilds the state's
 * recipe list and per-slot messages. onNetworkAddition records the network on the state and enters
 * the state in the recipe index of its channel. Subclasses decide in State.getRecipes which values
 * count as recipes.
 */
package org.dradelix.integratedcrafting.core.part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.dradelix.integratedcrafting.core.network.CraftingNetwork;
import org.dradelix.integrateddynamics.RegistryEntries;
import org.dradelix.integrateddynamics.api.evaluate.EvaluationException;
import org.dradelix.integrateddynamics.api.network.INetwork;
import org.dradelix.integrateddynamics.api.part.IPartType;
import org.dradelix.integrateddynamics.api.part.PartPos;
import org.dradelix.integrateddynamics.core.item.VariableFacade;

/**
 * A crafting interface whose recipes come from the variables in its slots, evaluated against its network on each update.
 */
public abstract class PartTypeInterfaceCraftingVariableBase<P, S extends PartTypeInterfaceCraftingVariableBase.State<P, S>> implements IPartType<S> {
    @Override
    public void update(INetwork network, PartPos pos, S state) {
        // The list is cleared in place, not replaced, because the recipe index holds this same
        // list object. Clearing both drops recipes and messages left from slots that changed since
        // the last update.
        state.recipes.clear();
        state.recipeSlotMessages.clear();
        for (int slot = 0; slot < state.inventoryVariables.getItems().size(); slot++) {
            VariableFacade variable = state.inventoryVariables.getItem(slot).get(RegistryEntries.DATACOMPONENT_VARIABLE_FACADE);
            try {
                // A slot without a variable gives an empty list, so it adds nothing yet stays
                // valid. A null from getRecipes means the value has the wrong type.
                List<RecipeHolder> recipes = variable == null ? List.of() : state.getRecipes(variable.getValue(network));
                if (recipes == null) {
                    state.recipeSlotMessages.put(slot, "integratedcrafting.part.interface.crafting.message.invalid_type");
                } else {
                    state.recipes.addAll(recipes);
                }
            } catch (EvaluationException e) {
                // The exception's message is stored for this slot, and the loop goes on to the
                // next slot.
                state.recipeSlotMessages.put(slot, e.getMessage());
            }
        }
    }

    /** Registers the state's recipes, as they are kept up to date, in the new network's recipe index. */
    @Override
    public void onNetworkAddition(INetwork network, PartPos pos, S state) {
        // Set before the next line, because getCraftingNetwork reads this field.
        state.network = network;
        // The entry is keyed by the state, so repeating this for the same network and channel
        // replaces the entry instead of adding a second.
        state.getCraftingNetwork().getRecipeIndex(state.getChannelCrafting()).getInterfaceRecipes().put(state, state.recipes);
    }

    public abstract static class State<P, S extends State<P, S>> {
        final SimpleContainer inventoryVariables = new SimpleContainer(9);
        final List<RecipeHolder> recipes = new ArrayList<>();
        final Map<Integer, String> recipeSlotMessages = new HashMap<>();
        INetwork network;

        public SimpleContainer getInventoryVariables() {
            return inventoryVariables;
        }

        public List<RecipeHolder> getRecipes() {
            return recipes;
        }

        /** A slot is valid when its variable gave no message. */
        public boolean isRecipeSlotValid(int slot) {
            return !recipeSlotMessages.containsKey(slot);
        }

        public String getRecipeSlotUnlocalizedMessage(int slot) {
            return recipeSlotMessages.get(slot);
        }

        public CraftingNetwork getCraftingNetwork() {
            // Created on first request and then shared by every interface on that network. network
            // is null until onNetworkAddition runs.
            return network.getCapability(CraftingNetwork.class, CraftingNetwork::new);
        }

        public int getChannelCrafting() {
            return 0;
        }

        /** The recipes in a variable's value, or null when the value has the wrong type. */
        protected abstract List<RecipeHolder> getRecipes(Object value);
    }
}
