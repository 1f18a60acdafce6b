/*
 * Stand-in for Minecraft's level: the entities in it, box queries, and the particles it was given
 * (kept in a list, as nothing renders them), so a run can read them.
 */
package net.minecraft.world.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public final boolean f_46443_;
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    public final List<Particle> particles = new CopyOnWriteArrayList<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public List<? extends Player> m_6907_() { return m_45976_(Player.class, null); }

    public List<Entity> m_45933_(Entity except, AABB box) {
        // Keeps spectators, which Minecraft's version leaves out.
        return entities.stream().filter(e -> e != except && e.m_6084_() && e.m_20191_().m_82381_(box)).toList();
    }

    /**
     * Also keeps spectators, and takes a null box as no bound, unlike Minecraft.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_6084_() && (box == null || e.m_20191_().m_82381_(box))).map(type::cast).toList();
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(options, new Vec3(x, y, z), new Vec3(xSpeed, ySpeed, zSpeed)));
    }

    public record Particle(ParticleOptions options, Vec3 position, Vec3 velocity) {}
}
