/*
 * Sets up game test worlds for crafting interfaces. createBasicNetwork stacks cables, each with a
 * crafting interface, and returns their positions and states in matching order. The createVariable
 * methods build variable items whose value is a recipe, or a list of recipes, looked up by id in
 * the level's recipe manager. Tests put those items into interface slots and tick the level to
 * have them evaluated.
 */
package org.dradelix.integratedcrafting.gametest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.apache.commons.lang3.tuple.Pair;
import org.dradelix.cyclopscore.datastructure.DimPos;
import org.dradelix.integratedcrafting.core.part.PartTypeInterfaceCraftingVariableBase;
import org.dradelix.integratedcrafting.part.PartTypeInterfaceCrafting;
import org.dradelix.integratedcrafting.part.PartTypes;
import org.dradelix.integrateddynamics.RegistryEntries;
import org.dradelix.integrateddynamics.api.part.IPartType;
import org.dradelix.integrateddynamics.api.part.PartPos;
import org.dradelix.integrateddynamics.core.helper.PartHelpers;
import org.dradelix.integrateddynamics.gametest.GameTestHelpersIntegratedDynamics;

/**
 * Builds crafting networks and recipe variables for game tests.
 */
public final class GameTestHelpersIntegratedCrafting {
    /**
     * A cable per block from pos upwards, each with a crafting interface of the given type on its west side, facing
     * the block placed there.
     */
    public static <S extends PartTypeInterfaceCraftingVariableBase.State<?, S>> INetworkPositions<S> createBasicNetwork(GameTestHelper helper, BlockPos pos,
                                                                                                                       IPartType<S> partType, Block[] blocks) {
        INetworkPositions<S> positions = new INetworkPositions<>(new ArrayList<>(), new ArrayList<>());
        for (int i = 0; i < blocks.length; i++) {
            // Part i sits on the west side of the cable at pos raised by i. For example, with pos
            // (0,0,0) and two blocks, the cables are at y 0 and 1 and the blocks are at x -1.
            PartPos part = new PartPos(new DimPos(helper.getLevel(), pos.above(i)), Direction.WEST);
            // The cable is placed before its part is added, because addPart needs the cable's
            // block entity at this position.
            helper.setBlock(pos.above(i), RegistryEntries.BLOCK_CABLE.value());
            helper.setBlock(pos.above(i).west(), blocks[i]);
            positions.interfaces().add(part);
            // interfaces and interfaceStates stay index-aligned: entry i of each belongs to
            // blocks[i].
            positions.interfaceStates().add(PartHelpers.addPart(part, partType));
        }
        return positions;
    }

    public static INetworkPositions<PartTypeInterfaceCrafting.State> createBasicNetwork(GameTestHelper helper, BlockPos pos, Block[] blocks) {
        return createBasicNetwork(helper, pos, PartTypes.INTERFACE_CRAFTING, blocks);
    }

    public static ItemStack createVariableForRecipe(Level level, RecipeType type, Identifier id) {
        // Looks up the recipe by id. orElseThrow throws NoSuchElementException when no recipe has
        // that id.
        return GameTestHelpersIntegratedDynamics.createVariableForValue(level, level.getRecipeManager().byKey(id).orElseThrow());
    }

    public static ItemStack createVariableForRecipeList(Level level, List<Pair<RecipeType, Identifier>> recipes) {
        // The recipes keep the given order, and any unknown id makes the whole call throw.
        return GameTestHelpersIntegratedDynamics.createVariableForValue(level, recipes.stream()
                .map(recipe -> level.getRecipeManager().byKey(recipe.getRight()).orElseThrow()).toList());
    }

    public record INetworkPositions<S>(List<PartPos> interfaces, List<S> interfaceStates) {
    }
}
