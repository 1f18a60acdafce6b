/* Stand-in for Minecraft's level entity getter. */
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T> {
    Iterable<T> m_142273_();
}
