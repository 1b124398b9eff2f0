/* Stand-in for Minecraft's level: blocks with their states and block entities, ticked one tick at a time. */
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blockStates.get(pos);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlock(BlockPos pos, Block block) {
        BlockState old = blockStates.put(pos, new BlockState(block));
        blockEntities.put(pos, block.newBlockEntity());
        if (old != null) {
            old.getBlock().onRemove(this, pos);
        }
        block.onPlace(this, pos);
    }

    public void tick() {
        blockEntities.forEach((pos, blockEntity) -> {
            if (blockEntity != null) {
                blockEntity.tick(this, pos, blockStates.get(pos));
            }
        });
    }
}
