// Stand-in for Integrated Dynamics' INetwork: its capabilities and the variables it can read.
package org.dradelix.integrateddynamics.api.network;

import java.util.function.Supplier;
import org.dradelix.integrateddynamics.api.evaluate.EvaluationException;
import org.dradelix.integrateddynamics.core.item.VariableFacade;

public interface INetwork {
    <T> T getCapability(Object key, Supplier<T> factory);
    VariableFacade getVariable(int id) throws EvaluationException;
}
