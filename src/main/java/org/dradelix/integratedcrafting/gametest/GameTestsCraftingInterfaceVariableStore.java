/*
 * Game tests that build a small crafting network whose crafting interface holds an operator
 * variable pointing, by variable id, at recipe variables kept in a variable store next to the
 * network. Each test fills the store and the interface, then hands off to a shared checker that
 * runs a three-phase sequence inside succeedWhen. The phases confirm the recipe count, empty store
 * slot 0 and expect zero recipes, then put the same stack back and expect the first count again.
 * The first two phases act only once SETTLE_TICKS have passed since their start.
 */
package org.dradelix.integratedcrafting.gametest;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestAssertException;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.apache.commons.lang3.tuple.Pair;
import org.dradelix.cyclopscore.gametest.GameTest;
import org.dradelix.integratedcrafting.core.part.PartTypeInterfaceCraftingVariableBase;
import org.dradelix.integratedcrafting.part.PartTypeInterfaceCrafting;
import org.dradelix.integratedcrafting.part.PartTypeInterfaceCraftingEnumerated;
import org.dradelix.integratedcrafting.part.PartTypes;
import org.dradelix.integrateddynamics.RegistryEntries;
import org.dradelix.integrateddynamics.blockentity.BlockEntityVariablestore;
import org.dradelix.integrateddynamics.core.evaluate.operator.Operators;
import org.dradelix.integrateddynamics.gametest.GameTestHelpersIntegratedDynamics;

/**
 * Game tests asserting that crafting interface recipes are restored when a referenced variable
 * is removed from and reinserted into a variable store.
 */
public class GameTestsCraftingInterfaceVariableStore {
    public static final String TEMPLATE_EMPTY = "integratedcrafting:empty10";
    public static final int TIMEOUT = 2000;
    /**
     * The network is built at (2, 0, 2) and the variable store goes at POS.south(), which is (2,
     * 0, 3).
     */
    public static final BlockPos POS = BlockPos.ZERO.offset(2, 0, 2);
    /**
     * Minimum ticks the first two phases wait from their start before acting; the first phase
     * counts from tick 0, so nothing is removed before tick 40.
     */
    public static final int SETTLE_TICKS = 40;

    /**
     * Recipe ids the test variables refer to; each resolves to one crafting recipe.
     */
    private static final Identifier RECIPE_CHEST = Identifier.fromNamespaceAndPath("minecraft", "chest");
    private static final Identifier RECIPE_CRAFTING_TABLE = Identifier.fromNamespaceAndPath("minecraft", "crafting_table");

    @GameTest(template = TEMPLATE_EMPTY, timeoutTicks = TIMEOUT)
    public void testCraftingInterfaceEnumeratedVariableStoreReinsert(GameTestHelper helper) {
        GameTestHelpersIntegratedCrafting.INetworkPositions<PartTypeInterfaceCraftingEnumerated.State> positions = GameTestHelpersIntegratedCrafting.createBasicNetwork(helper, POS, PartTypes.INTERFACE_CRAFTING_ENUMERATED, new Block[]{Blocks.CRAFTING_TABLE});
        BlockEntityVariablestore variableStore = placeVariableStore(helper);
        ItemStack variableChest = GameTestHelpersIntegratedCrafting.createVariableForRecipeList(helper.getLevel(),
                List.of(Pair.of(RecipeType.CRAFTING, RECIPE_CHEST)));
        ItemStack variableCraftingTable = GameTestHelpersIntegratedCrafting.createVariableForRecipeList(helper.getLevel(),
                List.of(Pair.of(RecipeType.CRAFTING, RECIPE_CRAFTING_TABLE)));
        // Slot 0 holds the variable that is later removed and reinserted; slot 1 stays in place
        // for the whole test.
        variableStore.getInventory().setItem(0, variableChest);
        variableStore.getInventory().setItem(1, variableCraftingTable);
        // Concatenating the two single-recipe list variables yields two recipes, which is why 2
        // recipes are expected below.
        positions.interfaceStates().get(0).getInventoryVariables().setItem(0, GameTestHelpersIntegratedDynamics.createVariableForOperator(
                helper.getLevel(), Operators.LIST_CONCAT, new int[]{GameTestHelpersIntegratedDynamics.getVariableFacade(helper.getLevel(), variableChest).getId(),
                GameTestHelpersIntegratedDynamics.getVariableFacade(helper.getLevel(), variableCraftingTable).getId()}));

        assertRecipesRestoredAfterReinsert(helper, positions.interfaceStates().get(0), variableStore, variableChest, 2);
    }

    @GameTest(template = TEMPLATE_EMPTY, timeoutTicks = TIMEOUT)
    public void testCraftingInterfaceVariableStoreReinsert(GameTestHelper helper) {
        GameTestHelpersIntegratedCrafting.INetworkPositions<PartTypeInterfaceCrafting.State> positions = GameTestHelpersIntegratedCrafting.createBasicNetwork(helper, POS, new Block[]{Blocks.CRAFTING_TABLE});
        BlockEntityVariablestore variableStore = placeVariableStore(helper);
        ItemStack variableChest = GameTestHelpersIntegratedCrafting.createVariableForRecipe(helper.getLevel(),
                RecipeType.CRAFTING, RECIPE_CHEST);
        variableStore.getInventory().setItem(0, variableChest);
        // The identity operator passes the single chest recipe through, so the interface should
        // expose exactly 1 recipe.
        positions.interfaceStates().get(0).getInventoryVariables().setItem(0, GameTestHelpersIntegratedDynamics.createVariableForOperator(
                helper.getLevel(), Operators.GENERAL_IDENTITY, new int[]{GameTestHelpersIntegratedDynamics.getVariableFacade(helper.getLevel(), variableChest).getId()}));

        assertRecipesRestoredAfterReinsert(helper, positions.interfaceStates().get(0), variableStore, variableChest, 1);
    }

    /**
     * Places a variable store block south of POS and returns its block entity, so the referenced
     * variables sit in the same world as the network.
     */
    private static BlockEntityVariablestore placeVariableStore(GameTestHelper helper) {
        helper.setBlock(POS.south(), RegistryEntries.BLOCK_VARIABLE_STORE.get());
        return helper.getBlockEntity(POS.south(), BlockEntityVariablestore.class);
    }

    private static void assertRecipesRestoredAfterReinsert(GameTestHelper helper, PartTypeInterfaceCraftingVariableBase.State<?, ?> state,
                                                          BlockEntityVariablestore variableStore, ItemStack variableReferenced,
                                                          int recipes) {
        // Single-element arrays let the lambda keep the phase and the phase start tick across its
        // repeated calls, because captured locals must be effectively final.
        int[] phase = {0};
        long[] phaseStart = {0};
        helper.succeedWhen(() -> {
            if (phase[0] == 0) {
                assertRecipes(helper, state, recipes, "Initial");
                assertSettled(helper, phaseStart[0]);
                // Emptying slot 0 takes away the variable the interface's operator refers to, so
                // both recipe counts should drop to 0.
                variableStore.getInventory().setItem(0, ItemStack.EMPTY);
                phase[0]++;
                // The start tick is reset only on this transition, so the removal phase gets its
                // own SETTLE_TICKS wait. The reinsertion phase has no settle wait and simply
                // retries until its checks pass or the test times out.
                phaseStart[0] = helper.getTick();
                // Throwing makes succeedWhen retry on a later tick instead of passing, so the next
                // call goes on to the next phase.
                throw new GameTestAssertException(Component.literal("Waiting for the removed variable to be picked up"), (int) helper.getTick());
            } else if (phase[0] == 1) {
                assertRecipes(helper, state, 0, "After removal");
                assertSettled(helper, phaseStart[0]);
                // The very same stack is put back, so the id the operator refers to becomes
                // resolvable again.
                variableStore.getInventory().setItem(0, variableReferenced);
                phase[0]++;
                throw new GameTestAssertException(Component.literal("Waiting for the reinserted variable to be picked up"), (int) helper.getTick());
            } else {
                assertRecipes(helper, state, recipes, "After reinsertion");
                // Beyond the counts, slot 0 must also report itself valid; its unlocalized message
                // is added to the failure text to show why it is not.
                helper.assertTrue(state.isRecipeSlotValid(0), Component.literal("Recipe slot is not valid after reinsertion: " + state.getRecipeSlotUnlocalizedMessage(0)));
            }
        });
    }

    /**
     * Fails until at least SETTLE_TICKS ticks have passed since the phase began; for example, with
     * a start at tick 50 it passes from tick 90 on.
     */
    private static void assertSettled(GameTestHelper helper, long phaseStart) {
        helper.assertTrue(helper.getTick() - phaseStart >= SETTLE_TICKS, Component.literal("Waiting for the interface to settle"));
    }

    /**
     * Checks both the interface's own recipe list and the network's recipe index for the
     * interface's crafting channel, so a stale network index is caught even when the interface
     * itself is correct.
     */
    private static void assertRecipes(GameTestHelper helper, PartTypeInterfaceCraftingVariableBase.State<?, ?> state, int expected, String moment) {
        helper.assertValueEqual(state.getRecipes().size(), expected, Component.literal(moment + " recipe count in the interface is incorrect"));
        helper.assertValueEqual(state.getCraftingNetwork().getRecipeIndex(state.getChannelCrafting()).getRecipes().size(), expected, Component.literal(moment + " recipe count in the crafting network is incorrect"));
    }
}
