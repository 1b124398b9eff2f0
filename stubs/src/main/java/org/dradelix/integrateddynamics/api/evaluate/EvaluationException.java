// Stand-in for Integrated Dynamics' EvaluationException.
package org.dradelix.integrateddynamics.api.evaluate;

public class EvaluationException extends Exception {
    public EvaluationException(String message) { super(message); }
}
