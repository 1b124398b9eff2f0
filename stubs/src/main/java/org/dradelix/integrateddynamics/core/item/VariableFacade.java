// Stand-in for Integrated Dynamics' variable facade: an id, and an operator over the variables it refers to by id.
package org.dradelix.integrateddynamics.core.item;

import java.util.function.Function;
import org.dradelix.integrateddynamics.api.evaluate.EvaluationException;
import org.dradelix.integrateddynamics.api.network.INetwork;

public record VariableFacade(int getId, Function<Object[], Object> operator, int[] variableIds) {
    public Object getValue(INetwork network) throws EvaluationException {
        Object[] values = new Object[variableIds.length];
        for (int i = 0; i < values.length; i++) values[i] = network.getVariable(variableIds[i]).getValue(network);
        return operator.apply(values);
    }
}
