/* Stand-in for Minecraft's Block: makes its block entity and hears when it is placed or removed. */
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Block {
    private final Supplier<BlockEntity> blockEntity;

    public Block(Supplier<BlockEntity> blockEntity) {
        this.blockEntity = blockEntity;
    }

    public BlockEntity newBlockEntity() {
        return blockEntity.get();
    }

    public void onPlace(Level level, BlockPos pos) {
    }

    public void onRemove(Level level, BlockPos pos) {
    }
}
