// Stand-in for Integrated Dynamics' Operators: the two the tests use.
package org.dradelix.integrateddynamics.core.evaluate.operator;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

public final class Operators {
    public static final Function<Object[], Object> GENERAL_IDENTITY = args -> args[0],
            LIST_CONCAT = args -> Stream.concat(((List<?>) args[0]).stream(), ((List<?>) args[1]).stream()).toList();
}
