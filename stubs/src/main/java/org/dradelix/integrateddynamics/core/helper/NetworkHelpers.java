// Stand-in for Integrated Dynamics' NetworkHelpers and network: cables joined by adjacency form a network, which
// keeps its capabilities and reads variables from the variable stores beside its cables as they are now.
package org.dradelix.integrateddynamics.core.helper;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.dradelix.integrateddynamics.RegistryEntries;
import org.dradelix.integrateddynamics.api.evaluate.EvaluationException;
import org.dradelix.integrateddynamics.api.network.INetwork;
import org.dradelix.integrateddynamics.blockentity.*;
import org.dradelix.integrateddynamics.core.item.VariableFacade;

public final class NetworkHelpers {
    /** Gives the cables connected to the placed one a new network. */
    public static void initNetworks(Level level, BlockPos placed) {
        Network network = new Network(level, new ArrayList<>(), new HashMap<>());
        collect(network, placed);
        network.cables.forEach(cable -> ((BlockEntityMultipartTicking) level.getBlockEntity(cable)).setNetwork(network));
    }

    private static void collect(Network network, BlockPos pos) {
        if (network.level.getBlockEntity(pos) instanceof BlockEntityMultipartTicking && !network.cables.contains(pos)) {
            network.cables.add(pos);
            for (Direction side : Direction.values()) collect(network, pos.relative(side));
        }
    }

    private record Network(Level level, List<BlockPos> cables, Map<Object, Object> capabilities) implements INetwork {
        @SuppressWarnings("unchecked")
        public <T> T getCapability(Object key, Supplier<T> factory) { return (T) capabilities.computeIfAbsent(key, k -> factory.get()); }

        public VariableFacade getVariable(int id) throws EvaluationException {
            for (BlockPos cable : cables) {
                for (Direction side : Direction.values()) {
                    if (level.getBlockEntity(cable.relative(side)) instanceof BlockEntityVariablestore store) {
                        for (ItemStack stack : store.getInventory().getItems()) {
                            VariableFacade facade = stack.get(RegistryEntries.DATACOMPONENT_VARIABLE_FACADE);
                            if (facade != null && facade.getId() == id) return facade;
                        }
                    }
                }
            }
            throw new EvaluationException("Variable " + id + " not found");
        }
    }
}
