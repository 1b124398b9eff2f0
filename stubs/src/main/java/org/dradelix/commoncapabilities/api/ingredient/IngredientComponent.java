/* Stand-in for Common Capabilities' IngredientComponent: ITEMSTACK, whose storage is a list of containers. */
package org.dradelix.commoncapabilities.api.ingredient;

import java.util.List;
import java.util.function.Function;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import org.dradelix.commoncapabilities.api.ingredient.storage.IIngredientComponentStorage;

public final class IngredientComponent<T> {
    public static final IngredientComponent<ItemStack> ITEMSTACK = new IngredientComponent<>(ItemStackStorage::new);
    private static final int MAX_STACK_SIZE = 64;

    private final Function<List<Container>, IIngredientComponentStorage<T>> storage;

    private IngredientComponent(Function<List<Container>, IIngredientComponentStorage<T>> storage) {
        this.storage = storage;
    }

    public IIngredientComponentStorage<T> getStorage(List<Container> containers) {
        return storage.apply(containers);
    }

    private record ItemStackStorage(List<Container> containers) implements IIngredientComponentStorage<ItemStack> {
        @Override
        public ItemStack insert(ItemStack stack, boolean simulate) {
            for (Container container : containers) {
                for (int slot = 0; slot < container.getItems().size() && !stack.isEmpty(); slot++) {
                    ItemStack present = container.getItem(slot);
                    if (present.isEmpty() || present.getItem().equals(stack.getItem())) {
                        int moved = Math.min(stack.getCount(), MAX_STACK_SIZE - present.getCount());
                        if (!simulate) {
                            container.setItem(slot, stack.copyWithCount(present.getCount() + moved));
                        }
                        stack = stack.copyWithCount(stack.getCount() - moved);
                    }
                }
            }
            return stack;
        }

        @Override
        public ItemStack extract(ItemStack prototype, boolean simulate) {
            int extracted = 0;
            for (Container container : containers) {
                for (int slot = 0; slot < container.getItems().size(); slot++) {
                    ItemStack present = container.getItem(slot);
                    if (prototype.getItem().equals(present.getItem())) {
                        int moved = Math.min(present.getCount(), prototype.getCount() - extracted);
                        if (!simulate) {
                            container.setItem(slot, present.copyWithCount(present.getCount() - moved));
                        }
                        extracted += moved;
                    }
                }
            }
            return prototype.copyWithCount(extracted);
        }
    }
}
