// Stand-in for Minecraft's GameTestAssertException: a failed game test check.
package net.minecraft.gametest.framework;

import net.minecraft.network.chat.Component;

public class GameTestAssertException extends RuntimeException {
    public GameTestAssertException(Component message, int tick) { super(message.getString() + " (tick " + tick + ")"); }
}
