// Stand-in for Integrated Dynamics' IPartType: a part kind with its state, updated each tick and told when it joins a network.
package org.dradelix.integrateddynamics.api.part;

import org.dradelix.integrateddynamics.api.network.INetwork;

public interface IPartType<S> {
    S constructDefaultState();
    default void update(INetwork network, PartPos pos, S state) { }
    default void onNetworkAddition(INetwork network, PartPos pos, S state) { }
}
