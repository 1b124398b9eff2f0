// Stand-in for Minecraft's Level: block entities by position, ticked one tick at a time, and the recipes the tests name.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level {
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /**
     * Only these two recipes exist in this stub; Minecraft's recipe manager holds every recipe the
     * loaded data packs define.
     */
    private final RecipeManager recipeManager = new RecipeManager(List.of(recipe("chest", Items.OAK_PLANKS, 8, Items.CHEST),
            recipe("crafting_table", Items.OAK_PLANKS, 4, Items.CRAFTING_TABLE)));

    public RecipeManager getRecipeManager() { return recipeManager; }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void tick() { blockEntities.values().stream().filter(Objects::nonNull).forEach(blockEntity -> blockEntity.tick(this)); }

    public void setBlock(BlockPos pos, Block block) {
        blockEntities.put(pos, block.blockEntity().get());
        block.onPlace().accept(this, pos);
    }

    private static RecipeHolder recipe(String path, Item ingredient, int count, Item result) {
        return new RecipeHolder(Identifier.fromNamespaceAndPath("minecraft", path), RecipeType.CRAFTING, List.of(new ItemStack(ingredient, count)), new ItemStack(result));
    }

    public record RecipeManager(List<RecipeHolder> recipes) {
        public Optional<RecipeHolder> byKey(Identifier id) { return recipes.stream().filter(recipe -> recipe.id().equals(id)).findFirst(); }
    }
}
