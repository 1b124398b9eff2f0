// Stand-in for Minecraft's BlockEntity: the data of a block, ticked by the level.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

public interface BlockEntity {
    default void tick(Level level) { }
}
