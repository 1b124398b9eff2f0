/*
 * Holds one shared instance of each crafting interface part type, used for example by the game
 * test helpers.
 */
package org.dradelix.integratedcrafting.part;

/**
 * The part types of this mod.
 */
public final class PartTypes {
    public static final PartTypeInterfaceCrafting INTERFACE_CRAFTING = new PartTypeInterfaceCrafting();
    public static final PartTypeInterfaceCraftingEnumerated INTERFACE_CRAFTING_ENUMERATED = new PartTypeInterfaceCraftingEnumerated();
}
