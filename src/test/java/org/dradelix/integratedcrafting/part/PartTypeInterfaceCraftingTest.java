/*
 * Checks that the single-recipe crafting interface rejects a slot holding a list of recipes. After
 * one tick the slot must be invalid with a message, and neither the state nor the network's recipe
 * index may hold any recipe.
 */
package org.dradelix.integratedcrafting.part;

import static org.junit.Assert.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.apache.commons.lang3.tuple.Pair;
import org.dradelix.integratedcrafting.gametest.GameTestHelpersIntegratedCrafting;
import org.junit.Test;

public class PartTypeInterfaceCraftingTest {
    @Test
    public void slotWithValueOfWrongTypeIsInvalidAndAddsNoRecipe() {
        GameTestHelper helper = new GameTestHelper();
        PartTypeInterfaceCrafting.State state = GameTestHelpersIntegratedCrafting.createBasicNetwork(helper, BlockPos.ZERO, new Block[]{Blocks.CRAFTING_TABLE}).interfaceStates().get(0);
        state.getInventoryVariables().setItem(0, GameTestHelpersIntegratedCrafting.createVariableForRecipeList(helper.getLevel(),
                List.of(Pair.of(RecipeType.CRAFTING, Identifier.fromNamespaceAndPath("minecraft", "chest")))));
        // The tick makes the cable update its part, which evaluates the slot. Before that, no
        // message exists, so the slot would still read as valid.
        helper.getLevel().tick();

        assertFalse(state.isRecipeSlotValid(0));
        assertNotNull(state.getRecipeSlotUnlocalizedMessage(0));
        assertEquals(0, state.getRecipes().size());
        assertEquals(0, state.getCraftingNetwork().getRecipeIndex(state.getChannelCrafting()).getRecipes().size());
    }
}
