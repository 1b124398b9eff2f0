// Stand-in for Minecraft's GameTestHelper: a fresh level, its tick count, checks and success conditions.
package net.minecraft.gametest.framework;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class GameTestHelper {
    final Level level = new Level();
    final List<Runnable> successConditions = new ArrayList<>();
    long tick;

    public Level getLevel() { return level; }
    public long getTick() { return tick; }
    public void setBlock(BlockPos pos, Block block) { level.setBlock(pos, block); }
    public <T> T getBlockEntity(BlockPos pos, Class<T> type) { return type.cast(level.getBlockEntity(pos)); }

    /** The test succeeds at the first tick at which the condition runs without a failed check. */
    public void succeedWhen(Runnable condition) { successConditions.add(condition); }

    public void assertTrue(boolean condition, Component message) {
        if (!condition) throw new GameTestAssertException(message, (int) tick);
    }

    public void assertValueEqual(Object actual, Object expected, Component message) {
        assertTrue(Objects.equals(actual, expected), Component.literal(message.getString() + ": expected " + expected + ", got " + actual));
    }
}
