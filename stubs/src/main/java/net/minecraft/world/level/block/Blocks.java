/* Stand-in for Minecraft's Blocks: the vanilla blocks the tests place. */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;

public final class Blocks {
    public static final Block AIR = new Block(() -> null);
    public static final Block CRAFTING_TABLE = new Block(() -> null);
    public static final Block CHEST = new Block(ChestBlockEntity::new);
    public static final Block FURNACE = new Block(FurnaceBlockEntity::new);
}
