/* Stand-in for Minecraft's entity types: a factory, a category and a size. */
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = register("zombie", Zombie::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final EntityType<ServerPlayer> f_20532_ = register("player", null, MobCategory.MISC, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> f_20461_ = register("item", null, MobCategory.MISC, 0.25F, 0.25F);
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobCategory category;
    final float width;
    final float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, MobCategory category, float width, float height) {
        EntityType<T> type = new EntityType<>(factory, category, width, height);
        BuiltInRegistries.f_256780_.register(new ResourceLocation(name), type);
        return type;
    }

    public MobCategory m_20674_() { return category; }

    /**
     * Player and item types throw NullPointerException here; the game gives null for a player and
     * a new entity for an item.
     */
    public T m_20615_(Level level) { return factory.apply(this, level); }
}
