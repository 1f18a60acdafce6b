/*
 * Stand-in for the maker's library, written from this mod's calls: a coloured, scaled particle with
 * a lifetime and a velocity, given to a level (nothing renders it here).
 */
package com.pelvitix.bjornlib.misc.client.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ParticleBuilder implements ParticleOptions {
    private final ParticleType<ParticleBuilder> type;
    private float[] color = new float[6];
    private float scale = 1;
    private int lifetime = 20;
    private double vx, vy, vz;

    private ParticleBuilder(ParticleType<ParticleBuilder> type) { this.type = type; }

    public static ParticleBuilder create(ParticleType<ParticleBuilder> type) { return new ParticleBuilder(type); }

    @Override
    public ParticleType<?> m_6012_() { return type; }

    /** Start colour, then the colour it fades to, each as red, green, blue in 0..1. */
    public ParticleBuilder setColor(float r1, float g1, float b1, float r2, float g2, float b2) {
        color = new float[] {r1, g1, b1, r2, g2, b2};
        return this;
    }

    public ParticleBuilder setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public ParticleBuilder setLifetime(int lifetime) {
        this.lifetime = lifetime;
        return this;
    }

    public ParticleBuilder setVelocity(double vx, double vy, double vz) {
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
        return this;
    }

    public void spawn(Level level, double x, double y, double z) { level.m_7106_(this, x, y, z, vx, vy, vz); }

    public void repeat(Level level, double x, double y, double z, int times) {
        for (int i = 0; i < times; i++) spawn(level, x, y, z);
    }

    /** Sent from the server: count particles spread over the given distance. */
    public void spawnServer(ServerLevel level, double x, double y, double z, double spread, int count) {
        level.m_8767_(this, x, y, z, count, spread, spread, spread, 0);
    }
}
