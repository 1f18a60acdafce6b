/* Stand-in for Forge's registry view (the stand-in's vanilla Registry is one). */
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    Set<ResourceLocation> getKeys();

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);
}
