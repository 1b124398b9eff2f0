// Stand-in for Integrated Dynamics' registry entries: the cable, the variable store, the variable item and its data component.
package org.dradelix.integrateddynamics;

import java.util.function.Supplier;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import org.dradelix.integrateddynamics.blockentity.*;
import org.dradelix.integrateddynamics.core.helper.NetworkHelpers;
import org.dradelix.integrateddynamics.core.item.VariableFacade;

public final class RegistryEntries {
    public static final Entry<Block> BLOCK_CABLE = new Entry<>(new Block(BlockEntityMultipartTicking::new, NetworkHelpers::initNetworks));
    public static final Entry<Block> BLOCK_VARIABLE_STORE = new Entry<>(new Block(BlockEntityVariablestore::new));
    public static final Item ITEM_VARIABLE = new Item();
    public static final DataComponentType<VariableFacade> DATACOMPONENT_VARIABLE_FACADE = new DataComponentType<>();

    public record Entry<T>(T value) implements Supplier<T> {
        public T get() { return value; }
    }
}
