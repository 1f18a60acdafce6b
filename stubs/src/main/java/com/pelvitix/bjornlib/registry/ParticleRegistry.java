/* Stand-in for the maker's library, written from this mod's calls: its particle types. */
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import net.minecraft.core.particles.ParticleType;

public class ParticleRegistry {
    public static final ParticleType<ParticleBuilder> FLAME_PARTICLE = new ParticleType<>();
}
