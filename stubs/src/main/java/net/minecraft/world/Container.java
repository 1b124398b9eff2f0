// Stand-in for Minecraft's Container: numbered slots of item stacks.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public interface Container {
    List<ItemStack> getItems();
    default ItemStack getItem(int slot) { return getItems().get(slot); }
    default void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); }
}
