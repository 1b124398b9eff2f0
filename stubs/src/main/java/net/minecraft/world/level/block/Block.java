// Stand-in for Minecraft's Block: makes its block entity, and tells a listener when it is placed.
package net.minecraft.world.level.block;

import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record Block(Supplier<BlockEntity> blockEntity, BiConsumer<Level, BlockPos> onPlace) {
    public Block(Supplier<BlockEntity> blockEntity) { this(blockEntity, (level, pos) -> { }); }
}
