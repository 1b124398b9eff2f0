/*
 * Game tests that start one smelting job turning raw iron into an iron ingot through a crafting
 * interface on a basic network next to a furnace. Each test then disturbs the network while the
 * job waits for its output and checks the outcome. Two shared helpers start the job and check that
 * it finished. Cable placement and cable removal at tick 60 each rebuild the network, and in a
 * third test a rebuild happens in the same tick that the ingot is inserted by hand. The last test
 * removes the interface and checks that no result observer is left among the network's item insert
 * pre-consumers.
 */
package org.dradelix.integratedcrafting.gametest;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

import org.apache.commons.lang3.tuple.Triple;
import org.dradelix.commoncapabilities.api.ingredient.IngredientComponent;
import org.dradelix.integratedcrafting.core.CraftingHelpers;
import org.dradelix.integratedcrafting.core.PendingCraftingJobResultIndexObserver;
import org.dradelix.integratedcrafting.part.PartTypeInterfaceCrafting;
import org.dradelix.integrateddynamics.RegistryEntries;
import org.dradelix.integrateddynamics.api.network.INetwork;
import org.dradelix.integrateddynamics.api.part.PartPos;
import org.dradelix.integrateddynamics.core.helper.NetworkHelpers;
import org.dradelix.integrateddynamics.core.helper.PartHelpers;

@GameTestHolder("integratedcrafting")
@PrefixGameTestTemplate(false)
public class GameTestsItemsCraftNetworkRebuild {
    public static final String TEMPLATE_EMPTY = "empty10";
    /**
     * Game test timeouts are counted in ticks, so 600 ticks is 30 seconds at the standard 20 ticks
     * per second.
     */
    public static final int TIMEOUT = 600;
    /**
     * Worked position with POS at (2,0,2) relative to the test origin: the chest is east at
     * (3,0,2), the furnace is west at (1,0,2), and the cable spot is south at (2,0,3).
     */
    public static final BlockPos POS = BlockPos.ZERO.offset(2, 0, 2);

    /**
     * Puts one raw iron into slot 0 of the chest and adds the smelting recipe to the first
     * interface. It then enables iron ingot in the writer, and the tests expect a crafting job on
     * the returned state of that first interface.
     */
    protected static PartTypeInterfaceCrafting.State startIronIngotJob(GameTestHelper helper,
                                                                       GameTestHelpersIntegratedCrafting.INetworkPositions<PartTypeInterfaceCrafting.State> positions) {
        ChestBlockEntity chestIn = (ChestBlockEntity) helper.getBlockEntity(POS.east());
        chestIn.setItem(0, new ItemStack(Items.RAW_IRON, 1));

        ((Consumer) positions.interfaceRecipeAdders().get(0)).accept(Triple.of(0, RecipeType.SMELTING,
                ResourceLocation.fromNamespaceAndPath("minecraft", "iron_ingot_from_smelting_raw_iron")));
        GameTestHelpersIntegratedCrafting.enableRecipeInWriter(helper, positions.writer(), new ItemStack(Items.IRON_INGOT));
        return positions.interfaceStates().get(0);
    }

    /**
     * Passes only when chest slot 0 holds exactly one iron ingot, meaning the single raw iron came
     * back smelted into the same chest, and the interface has no crafting jobs left.
     */
    protected static void assertJobCompletedWithOutput(GameTestHelper helper, PartTypeInterfaceCrafting.State interfaceState) {
        ChestBlockEntity chestIn = (ChestBlockEntity) helper.getBlockEntity(POS.east());
        helper.assertValueEqual(chestIn.getItem(0).getItem(), Items.IRON_INGOT, "Slot 0 item is incorrect");
        helper.assertValueEqual(chestIn.getItem(0).getCount(), 1, "Slot 0 amount is incorrect");
        helper.assertFalse(interfaceState.getCraftingJobs().hasNext(),
                "The crafting job should have completed after its output was inserted");
    }

    /**
     * Placing a cable while the crafting job is waiting for its output rebuilds the network;
     * the produced output must still be delivered.
     */
    @GameTest(template = TEMPLATE_EMPTY, timeoutTicks = TIMEOUT)
    public void testItemsCraftNetworkRebuiltByCableAdditionWhileWaitingForOutput(GameTestHelper helper) {
        GameTestHelpersIntegratedCrafting.INetworkPositions<PartTypeInterfaceCrafting.State> positions =
                GameTestHelpersIntegratedCrafting.createBasicNetwork(helper, POS, Blocks.FURNACE);
        PartTypeInterfaceCrafting.State interfaceState = startIronIngotJob(helper, positions);

        // A lit furnace at tick 60 shows that smelting has begun, so the job is waiting for the
        // ingot when the new cable rebuilds the network.
        helper.runAtTickTime(60, () -> {
            helper.assertBlockProperty(POS.west(), AbstractFurnaceBlock.LIT, true);
            helper.assertTrue(interfaceState.getCraftingJobs().hasNext(), "A crafting job should be running");
            helper.setBlock(POS.south(), RegistryEntries.BLOCK_CABLE.value());
        });

        // succeedWhen retries the check every tick and only fails once TIMEOUT is reached.
        helper.succeedWhen(() -> assertJobCompletedWithOutput(helper, interfaceState));
    }

    /**
     * Same as the addition test, but a cable is placed up front and removed while the job waits.
     */
    @GameTest(template = TEMPLATE_EMPTY, timeoutTicks = TIMEOUT)
    public void testItemsCraftNetworkRebuiltByCableRemovalWhileWaitingForOutput(GameTestHelper helper) {
        GameTestHelpersIntegratedCrafting.INetworkPositions<PartTypeInterfaceCrafting.State> positions =
                GameTestHelpersIntegratedCrafting.createBasicNetwork(helper, POS, Blocks.FURNACE);
        // The cable is placed before the job starts, so it is part of the network that the job
        // runs on.
        helper.setBlock(POS.south(), RegistryEntries.BLOCK_CABLE.value());
        PartTypeInterfaceCrafting.State interfaceState = startIronIngotJob(helper, positions);

        helper.runAtTickTime(60, () -> {
            helper.assertBlockProperty(POS.west(), AbstractFurnaceBlock.LIT, true);
            helper.assertTrue(interfaceState.getCraftingJobs().hasNext(), "A crafting job should be running");
            // Setting the spot to air removes the cable while the furnace is still smelting.
            helper.setBlock(POS.south(), Blocks.AIR);
        });

        helper.succeedWhen(() -> assertJobCompletedWithOutput(helper, interfaceState));
    }

    /**
     * A network rebuild is triggered in the same tick as the crafting output is inserted into the network;
     * the output must still be delivered and the job completed.
     */
    @GameTest(template = TEMPLATE_EMPTY, timeoutTicks = TIMEOUT)
    public void testItemsCraftNetworkRebuiltRightBeforeOutputInserted(GameTestHelper helper) {
        GameTestHelpersIntegratedCrafting.INetworkPositions<PartTypeInterfaceCrafting.State> positions =
                GameTestHelpersIntegratedCrafting.createBasicNetwork(helper, POS, Blocks.FURNACE);
        FurnaceBlockEntity furnace = (FurnaceBlockEntity) helper.getBlockEntity(POS.west());
        // Keep the fuel slot empty so the furnace holds the input but never starts smelting.
        furnace.setItem(1, ItemStack.EMPTY);
        PartTypeInterfaceCrafting.State interfaceState = startIronIngotJob(helper, positions);

        // Waits until the furnace has taken the raw iron into its input slot. Because it has no
        // fuel, the job stays pending there.
        helper.startSequence()
                .thenWaitUntil(() -> {
                    helper.assertTrue(interfaceState.getCraftingJobs().hasNext(), "A crafting job should be running");
                    helper.assertValueEqual(furnace.getItem(0).getItem(), Items.RAW_IRON, "The furnace should hold the input");
                })
                .thenExecute(() -> {
                    // Trigger a rebuild via cable placement, then insert the output manually in the same tick.
                    helper.setBlock(POS.south(), RegistryEntries.BLOCK_CABLE.value());
                    // The network is looked up after the cable placement, so it is whatever
                    // network the writer belongs to in this tick.
                    INetwork network = NetworkHelpers.getNetworkChecked(positions.writer());
                    // With no fuel the furnace never produces the ingot, so it is inserted
                    // directly into channel 0 item storage. The second insert argument is false,
                    // so the insert is real and not simulated.
                    ItemStack remaining = CraftingHelpers.getNetworkStorage(network, 0,
                            IngredientComponent.ITEMSTACK, false).insert(new ItemStack(Items.IRON_INGOT), false);
                    // An empty remainder means the whole ingot was accepted.
                    helper.assertTrue(remaining.isEmpty(), "The output should be inserted");
                })
                .thenWaitUntil(() -> assertJobCompletedWithOutput(helper, interfaceState))
                .thenSucceed();
    }

    /**
     * Removing the crafting interface while its job waits for the output must unregister its observer.
     */
    @GameTest(template = TEMPLATE_EMPTY, timeoutTicks = TIMEOUT)
    public void testItemsCraftInterfaceRemovedWhileWaitingForOutput(GameTestHelper helper) {
        GameTestHelpersIntegratedCrafting.INetworkPositions<PartTypeInterfaceCrafting.State> positions =
                GameTestHelpersIntegratedCrafting.createBasicNetwork(helper, POS, Blocks.FURNACE);
        PartTypeInterfaceCrafting.State interfaceState = startIronIngotJob(helper, positions);
        // The interface position is read while the part still exists, because the removal step
        // needs its block position and side.
        PartPos interfacePos = positions.interfaces().get(0);
        FurnaceBlockEntity furnace = (FurnaceBlockEntity) helper.getBlockEntity(POS.west());

        helper.startSequence()
                .thenWaitUntil(() -> {
                    helper.assertTrue(interfaceState.getCraftingJobs().hasNext(), "A crafting job should be running");
                    helper.assertValueEqual(furnace.getItem(0).getItem(), Items.RAW_IRON, "The furnace should hold the input");
                })
                .thenExecute(() -> PartHelpers.removePart(helper.getLevel(), interfacePos.getPos().getBlockPos(),
                        interfacePos.getSide(), null, false, false, false))
                .thenExecute(() -> {
                    // This runs as a separate step after the removal, so the count reflects the
                    // network after the part is gone.
                    INetwork network = NetworkHelpers.getNetworkChecked(positions.writer());
                    // Counts item insert pre-consumers of the result observer type. Zero means
                    // none is left waiting for the removed interface's output.
                    long observers = CraftingHelpers.getIngredientsNetworkChecked(network, IngredientComponent.ITEMSTACK)
                            .getInsertPreConsumers().stream()
                            .filter(preConsumer -> preConsumer instanceof PendingCraftingJobResultIndexObserver)
                            .count();
                    helper.assertValueEqual(observers, 0L, "Observers of the removed interface should be unregistered");
                })
                .thenSucceed();
    }
}
