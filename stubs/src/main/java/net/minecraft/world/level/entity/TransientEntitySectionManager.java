/* Stand-in for the client level's entity storage. */
package net.minecraft.world.level.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransientEntitySectionManager<T> {
    private final List<T> entities = new CopyOnWriteArrayList<>();

    public void m_157653_(T entity) { entities.add(entity); }

    public LevelEntityGetter<T> m_157645_() { return () -> entities; }
}
