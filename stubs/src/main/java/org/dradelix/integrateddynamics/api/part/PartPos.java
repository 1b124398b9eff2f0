// Stand-in for Integrated Dynamics' PartPos: a part's cable position and side.
package org.dradelix.integrateddynamics.api.part;

import net.minecraft.core.Direction;
import org.dradelix.cyclopscore.datastructure.DimPos;

public record PartPos(DimPos getPos, Direction getSide) {
}
