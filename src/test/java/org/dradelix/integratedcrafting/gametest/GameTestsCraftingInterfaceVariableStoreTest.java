/*
 * Runs each public @GameTest method of GameTestsCraftingInterfaceVariableStore as its own
 * parameterized JUnit case, named after the method, through the game test runner.
 */
package org.dradelix.integratedcrafting.gametest;

import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import net.minecraft.gametest.framework.GameTestRunner;

import org.dradelix.cyclopscore.gametest.GameTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

/**
 * Runs each game test job as the game test runner does; one JUnit test per job.
 */
@RunWith(Parameterized.class)
public class GameTestsCraftingInterfaceVariableStoreTest {
    @Parameterized.Parameter
    public Method job;

    @Parameterized.Parameters(name = "{0}")
    public static List<Method> jobs() {
        return Arrays.stream(GameTestsCraftingInterfaceVariableStore.class.getMethods()).filter(method -> method.isAnnotationPresent(GameTest.class)).toList();
    }

    @Test
    public void jobPasses() {
        // run returns null on success and otherwise the failure text, which then shows as the
        // unexpected value.
        assertNull(GameTestRunner.run(job));
    }
}
