/* Stand-in for Minecraft's client level: entities are kept in its entity storage. */
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.TransientEntitySectionManager;

public class ClientLevel extends Level {
    private final TransientEntitySectionManager<Entity> f_171631_ = new TransientEntitySectionManager<>();

    public ClientLevel() { super(true); }

    @Override
    public boolean m_7967_(Entity entity) {
        f_171631_.m_157653_(entity);
        return super.m_7967_(entity);
    }
}
