/* Stand-in for Minecraft's tag key; its members are the ones the game's data lists. */
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Set<ResourceKey<T>> members) {
    public boolean contains(ResourceKey<T> key) { return members.contains(key); }
}
