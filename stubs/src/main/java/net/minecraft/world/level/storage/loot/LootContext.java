/* Stand-in for Minecraft's loot context, with the id of the table being rolled (Forge's addition). */
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootContext {
    private final ResourceLocation queriedLootTableId;

    public LootContext(ResourceLocation queriedLootTableId) { this.queriedLootTableId = queriedLootTableId; }

    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
