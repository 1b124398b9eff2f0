/* Stand-in for Minecraft's chest block entity: 27 slots. */
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final List<ItemStack> items = Container.slots(27);

    @Override
    public List<ItemStack> getItems() {
        return items;
    }
}
