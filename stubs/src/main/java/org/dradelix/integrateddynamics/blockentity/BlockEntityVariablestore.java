// Stand-in for Integrated Dynamics' variable store block entity: 16 variable slots.
package org.dradelix.integrateddynamics.blockentity;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityVariablestore implements BlockEntity {
    private final SimpleContainer inventory = new SimpleContainer(16);

    public SimpleContainer getInventory() { return inventory; }
}
