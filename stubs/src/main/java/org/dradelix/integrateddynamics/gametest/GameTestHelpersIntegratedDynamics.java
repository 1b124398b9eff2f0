// Stand-in for Integrated Dynamics' game test helpers: variable items for operators and values.
package org.dradelix.integrateddynamics.gametest;

import java.util.function.Function;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.dradelix.integrateddynamics.core.item.VariableFacade;
import static org.dradelix.integrateddynamics.RegistryEntries.*;

public final class GameTestHelpersIntegratedDynamics {
    private static int nextId;

    public static ItemStack createVariableForValue(Level level, Object value) { return createVariableForOperator(level, args -> value, new int[0]); }
    public static VariableFacade getVariableFacade(Level level, ItemStack stack) { return stack.get(DATACOMPONENT_VARIABLE_FACADE); }

    public static ItemStack createVariableForOperator(Level level, Function<Object[], Object> operator, int[] variableIds) {
        ItemStack stack = new ItemStack(ITEM_VARIABLE);
        stack.set(DATACOMPONENT_VARIABLE_FACADE, new VariableFacade(nextId++, operator, variableIds));
        return stack;
    }
}
