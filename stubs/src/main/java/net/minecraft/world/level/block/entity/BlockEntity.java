/* Stand-in for Minecraft's BlockEntity: the data of a block, ticked by the level. */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    public void tick(Level level, BlockPos pos, BlockState state) {
    }
}
