/* Stand-in for Minecraft's SimpleContainer: a container that belongs to no block. */
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) {
        this.items = Container.slots(size);
    }

    @Override
    public List<ItemStack> getItems() {
        return items;
    }
}
