/* Stand-in for Minecraft's AbstractFurnaceBlock: its LIT property. */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class AbstractFurnaceBlock {
    public static final Property<Boolean> LIT = new Property<>("lit");
}
