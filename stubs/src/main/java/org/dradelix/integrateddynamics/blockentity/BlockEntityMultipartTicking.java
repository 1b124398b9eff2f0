// Stand-in for Integrated Dynamics' cable block entity: its network and the parts on its sides, ticked with it.
package org.dradelix.integrateddynamics.blockentity;

import java.util.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.dradelix.integrateddynamics.api.network.INetwork;
import org.dradelix.integrateddynamics.api.part.*;

public class BlockEntityMultipartTicking implements BlockEntity {
    private final List<Part<?>> parts = new ArrayList<>();
    private INetwork network;

    public void tick(Level level) { parts.forEach(part -> part.update(network)); }

    public void setNetwork(INetwork network) {
        this.network = network;
        parts.forEach(part -> part.addTo(network));
    }

    public <S> S addPart(PartPos pos, IPartType<S> type) {
        Part<S> part = new Part<>(type, type.constructDefaultState(), pos);
        parts.add(part);
        part.addTo(network);
        return part.state;
    }

    private record Part<S>(IPartType<S> type, S state, PartPos pos) {
        void update(INetwork network) { type.update(network, pos, state); }
        void addTo(INetwork network) { type.onNetworkAddition(network, pos, state); }
    }
}
