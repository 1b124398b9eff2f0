/* Stand-in for Minecraft's Container: numbered slots of item stacks. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface Container {
    static List<ItemStack> slots(int size) {
        return new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    List<ItemStack> getItems();

    default ItemStack getItem(int slot) {
        return getItems().get(slot);
    }

    default void setItem(int slot, ItemStack stack) {
        getItems().set(slot, stack);
    }
}
