/*
 * Stand-in for Minecraft's GameTestSequence: steps run in order, as many in one tick as pass; a
 * waiting step that fails is tried again on the next tick, any other failure ends the test.
 */
package net.minecraft.gametest.framework;

import java.util.ArrayDeque;
import java.util.Deque;

public class GameTestSequence {
    private final GameTestHelper helper;
    private final Deque<Step> steps = new ArrayDeque<>();

    GameTestSequence(GameTestHelper helper) {
        this.helper = helper;
    }

    public GameTestSequence thenWaitUntil(Runnable condition) {
        steps.add(new Step(condition, true));
        return this;
    }

    public GameTestSequence thenExecute(Runnable action) {
        steps.add(new Step(action, false));
        return this;
    }

    public void thenSucceed() {
        thenExecute(helper::succeed);
    }

    void tick() {
        while (!steps.isEmpty()) {
            try {
                steps.peek().action.run();
            } catch (GameTestAssertException e) {
                if (!steps.peek().retry) {
                    throw e;
                }
                helper.lastFailure = e;
                return;
            }
            steps.poll();
        }
    }

    private record Step(Runnable action, boolean retry) {
    }
}
