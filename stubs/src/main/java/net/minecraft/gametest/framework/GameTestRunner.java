// Stand-in for Minecraft's game test server: runs each @GameTest method of the classes it is given in a fresh
// level until it succeeds or its timeoutTicks pass, prints a line per test and "N passed, M failed".
package net.minecraft.gametest.framework;

import java.lang.reflect.*;
import org.dradelix.cyclopscore.gametest.GameTest;

public final class GameTestRunner {
    public static void main(String[] classNames) throws Exception {
        int passed = 0, failed = 0;
        for (String className : classNames) {
            for (Method method : Class.forName(className).getMethods()) {
                if (!method.isAnnotationPresent(GameTest.class)) continue;
                String failure = run(method);
                System.out.println((failure == null ? "PASS " : "FAIL ") + method.getName() + (failure == null ? "" : ": " + failure));
                if (failure == null) passed++; else failed++;
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        if (failed > 0) System.exit(1);
    }

    /** Runs one game test method; returns null when it passed, else why it failed. */
    public static String run(Method method) {
        GameTestHelper helper = new GameTestHelper();
        String failure = "timed out";
        try {
            method.invoke(method.getDeclaringClass().getConstructor().newInstance(), helper);
            for (; helper.tick < method.getAnnotation(GameTest.class).timeoutTicks(); helper.tick++) {
                helper.level.tick();
                for (Runnable condition : helper.successConditions) {
                    try {
                        condition.run();
                        return null;
                    } catch (GameTestAssertException e) {
                        failure = "timed out: " + e.getMessage();
                    }
                }
            }
            return failure;
        } catch (Exception e) {
            return (e instanceof InvocationTargetException ? e.getCause() : e).toString();
        }
    }
}
