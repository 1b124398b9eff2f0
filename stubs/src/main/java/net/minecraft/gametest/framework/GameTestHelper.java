/* Stand-in for Minecraft's GameTestHelper: a fresh level, its tick count, checks and sequences. */
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.Property;

public class GameTestHelper {
    private final Level level = new Level();
    private final List<GameTestSequence> sequences = new ArrayList<>();
    private long tick;
    boolean succeeded;
    GameTestAssertException lastFailure;

    public Level getLevel() {
        return level;
    }

    public long getTick() {
        return tick;
    }

    public void setBlock(BlockPos pos, Block block) {
        level.setBlock(pos, block);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return level.getBlockEntity(pos);
    }

    public <T> T getBlockEntity(BlockPos pos, Class<T> type) {
        return type.cast(level.getBlockEntity(pos));
    }

    public void assertTrue(boolean condition, Component message) {
        if (!condition) {
            throw new GameTestAssertException(message, (int) tick);
        }
    }

    public void assertFalse(boolean condition, Component message) {
        assertTrue(!condition, message);
    }

    public void assertValueEqual(Object actual, Object expected, Component message) {
        assertTrue(Objects.equals(actual, expected), Component.literal(message.getString() + ": expected " + expected + ", got " + actual));
    }

    public <T> void assertBlockProperty(BlockPos pos, Property<T> property, T value) {
        assertValueEqual(level.getBlockState(pos).getValue(property), value, Component.literal("Property " + property.name() + " at " + pos));
    }

    public GameTestSequence startSequence() {
        GameTestSequence sequence = new GameTestSequence(this);
        sequences.add(sequence);
        return sequence;
    }

    public void succeedWhen(Runnable condition) {
        startSequence().thenWaitUntil(condition).thenSucceed();
    }

    public void runAtTickTime(long time, Runnable action) {
        startSequence().thenWaitUntil(() -> assertTrue(tick >= time, Component.literal("Waiting for tick " + time))).thenExecute(action);
    }

    public void succeed() {
        succeeded = true;
    }

    void tick() {
        level.tick();
        sequences.forEach(GameTestSequence::tick);
        tick++;
    }
}
