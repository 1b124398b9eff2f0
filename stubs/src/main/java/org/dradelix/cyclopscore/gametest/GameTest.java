/* Stand-in for Cyclops Core's @GameTest: marks a game test method with its template and time limit. */
package org.dradelix.cyclopscore.gametest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GameTest {
    String template();

    int timeoutTicks() default 100;
}
