/* Stand-in for Minecraft's entity: a place, a rotation, a box, fire and invulnerability frames (nothing ticks them down here). */
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public int f_19802_;
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float xRot, yRot;
    private int fireTicks;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public MinecraftServer m_20194_() { return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null; }

    public UUID m_20148_() { return uuid; }

    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final float m_20192_() { return type.height * 0.85F; }

    public final AABB m_20191_() {
        double w = type.width / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public double m_20208_(double scale) { return x + type.width * (2.0 * Math.random() - 1.0) * scale; }

    public double m_20187_() { return y + type.height * Math.random(); }

    public double m_20262_(double scale) { return z + type.width * (2.0 * Math.random() - 1.0) * scale; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public Vec2 m_20155_() { return new Vec2(xRot, yRot); }

    /**
     * partialTick is ignored; below 1 the game blends in the previous tick's rotation.
     */
    public Vec3 m_20252_(float partialTick) {
        float pitch = xRot * ((float) Math.PI / 180F), yaw = -yRot * ((float) Math.PI / 180F);
        float cosPitch = Mth.m_14089_(pitch);
        return new Vec3(Mth.m_14031_(yaw) * cosPitch, -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * cosPitch);
    }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    public DamageSources m_269291_() { return new DamageSources(); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /**
     * Fire Protection does not shorten the burn here, as it does for a living entity in the game.
     */
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }

    /**
     * Fire immunity is ignored here, unlike the game's check.
     */
    public boolean m_6060_() { return fireTicks > 0; }

    public boolean m_6084_() { return true; }
}
