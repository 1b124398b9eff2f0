/*
 * Stand-in for Minecraft's game test server: runs each @GameTest method of the named classes in a fresh
 * level until it succeeds or its timeoutTicks pass, prints a line per test and "N passed, M failed".
 */
package net.minecraft.gametest.framework;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import org.dradelix.cyclopscore.gametest.GameTest;

public final class GameTestRunner {
    public static void main(String[] classNames) throws ClassNotFoundException {
        int passed = 0;
        int failed = 0;
        for (String className : classNames) {
            for (Method method : Class.forName(className).getMethods()) {
                GameTest test = method.getAnnotation(GameTest.class);
                if (test != null) {
                    String failure = run(method);
                    System.out.println((failure == null ? "PASS " : "FAIL ") + test.template() + " " + method.getName()
                            + (failure == null ? "" : ": " + failure));
                    if (failure == null) {
                        passed++;
                    } else {
                        failed++;
                    }
                }
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        if (failed > 0) {
            System.exit(1);
        }
    }

    /** Runs one game test method; returns null when it passed, else why it failed. */
    public static String run(Method method) {
        return run(helper -> {
            try {
                method.invoke(method.getDeclaringClass().getConstructor().newInstance(), helper);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }, method.getAnnotation(GameTest.class).timeoutTicks());
    }

    /** Runs one game test; returns null when it passed, else why it failed. */
    public static String run(Consumer<GameTestHelper> test, int timeoutTicks) {
        GameTestHelper helper = new GameTestHelper();
        try {
            test.accept(helper);
            while (!helper.succeeded && helper.getTick() < timeoutTicks) {
                helper.tick();
            }
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            return cause.toString();
        }
        return helper.succeeded ? null : "timed out: " + (helper.lastFailure == null ? "" : helper.lastFailure.getMessage());
    }
}
