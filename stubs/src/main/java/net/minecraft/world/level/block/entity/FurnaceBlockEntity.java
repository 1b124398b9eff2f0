/*
 * Stand-in for Minecraft's furnace block entity: slot 0 input, 1 fuel, 2 output. While it burns fuel it
 * smelts its input by the level's smelting recipe in 200 ticks, and shows LIT.
 */
package net.minecraft.world.level.block.entity;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.state.BlockState;

public class FurnaceBlockEntity extends BlockEntity implements Container {
    private static final int BURN_TIME = 1600;
    private static final int COOKING_TIME = 200;

    private final List<ItemStack> items = Container.slots(3);
    private int litTime;
    private int cookingProgress;

    @Override
    public List<ItemStack> getItems() {
        return items;
    }

    @Override
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (litTime > 0) {
            litTime--;
        }
        Optional<RecipeHolder> recipe = level.getRecipeManager().getRecipeFor(RecipeType.SMELTING, getItem(0));
        if (litTime == 0 && recipe.isPresent() && !getItem(1).isEmpty()) {
            setItem(1, getItem(1).copyWithCount(getItem(1).getCount() - 1));
            litTime = BURN_TIME;
        }
        if (litTime > 0 && recipe.isPresent() && ++cookingProgress == COOKING_TIME) {
            cookingProgress = 0;
            setItem(0, getItem(0).copyWithCount(getItem(0).getCount() - 1));
            ItemStack result = recipe.get().result();
            setItem(2, result.copyWithCount(getItem(2).getCount() + result.getCount()));
        }
        state.setValue(AbstractFurnaceBlock.LIT, litTime > 0);
    }
}
