/*
 * Stand-in for Minecraft's registries, which Forge's IForgeRegistry shares: ids to values in
 * registration order. One registry per kind; every registry is found by its key.
 */
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private static final Map<ResourceLocation, Registry<?>> ROOT = new LinkedHashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
        ROOT.put(key.location(), this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ROOT.get(key.location());
    }

    public static Iterable<Registry<?>> all() { return ROOT.values(); }

    /**
     * Registration never closes here. The game freezes its built-in registries and then rejects
     * new entries.
     */
    public void register(ResourceLocation id, T value) {
        if (entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        entries.put(id, value);
        ids.put(value, id);
    }

    public T m_7745_(ResourceLocation id) { return entries.get(id); }

    public ResourceLocation m_7981_(T value) { return ids.get(value); }

    public Set<ResourceLocation> m_6566_() { return entries.keySet(); }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() { return key; }

    @Override
    public Set<ResourceLocation> getKeys() { return m_6566_(); }

    @Override
    public T getValue(ResourceLocation id) { return m_7745_(id); }

    @Override
    public ResourceLocation getKey(T value) { return m_7981_(value); }
}
