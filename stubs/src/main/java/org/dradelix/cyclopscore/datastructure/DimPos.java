// Stand-in for Cyclops Core's DimPos: a block position in a level.
package org.dradelix.cyclopscore.datastructure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record DimPos(Level getLevel, BlockPos getBlockPos) {
}
