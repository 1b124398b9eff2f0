// Stand-in for Cyclops Core's @GameTest: marks a game test method with its template and time limit.
package org.dradelix.cyclopscore.gametest;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameTest {
    String template();
    int timeoutTicks() default 100;
}
