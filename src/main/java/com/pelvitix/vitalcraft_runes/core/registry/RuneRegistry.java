/*
 * Keeps every rune in a static map keyed by its id, and the map fills as class initialization runs
 * register for each public constant. Callers read runes by id or as lists. getRunesNoEmpty skips
 * the placeholder EMPTY rune, and item registration, the creative tab and getRandomRune all go
 * through it.
 */
package com.pelvitix.vitalcraft_runes.core.registry;

import com.pelvitix.vitalcraft_runes.common.runes.EmptyRune;
import com.pelvitix.vitalcraft_runes.common.runes.air.AirDodgeRune;
import com.pelvitix.vitalcraft_runes.common.runes.air.AirSpeedRune;
import com.pelvitix.vitalcraft_runes.common.runes.earth.EarthDefenseRune;
import com.pelvitix.vitalcraft_runes.common.runes.fire.FireAttackRune;
import com.pelvitix.vitalcraft_runes.common.runes.fire.FireDamageReductionRune;
import com.pelvitix.vitalcraft_runes.common.runes.fire.FireExplosionRune;
import com.pelvitix.vitalcraft_runes.common.runes.fire.FireWaveRune;
import com.pelvitix.vitalcraft_runes.common.runes.health.HealthBoostRune;
import com.pelvitix.vitalcraft_runes.common.runes.health.HealthDrainRune;
import com.pelvitix.vitalcraft_runes.common.runes.health.HealthStealRune;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RuneRegistry {

    /**
     * Must stay declared above the constants, because static initializers run top to bottom and
     * register would otherwise hit a null map. Rune ids must be non-null, since ConcurrentHashMap
     * rejects null keys.
     */
    private static ConcurrentHashMap<ResourceLocation, Rune> RUNES = new ConcurrentHashMap<>();

    public static final Rune EMPTY = register(new EmptyRune());
    public static final Rune FIRE_ATTACK = register(new FireAttackRune());
    public static final Rune FIRE_EXPLOSION = register(new FireExplosionRune());
    public static final Rune FIRE_WAVE = register(new FireWaveRune());
    public static final Rune FIRE_DAMAGE_REDUCTION = register(new FireDamageReductionRune());
    public static final Rune HEALTH_BOOST_RUNE = register(new HealthBoostRune());
    public static final Rune HEALTH_DRAIN_RUNE = register(new HealthDrainRune());
    public static final Rune HEALTH_STEAL_RUNE = register(new HealthStealRune());
    public static final Rune AIR_DODGE_RUNE = register(new AirDodgeRune());
    public static final Rune AIR_SPEED_RUNE = register(new AirSpeedRune());
    public static final Rune EARTH_DEFENSE_RUNE = register(new EarthDefenseRune());

    /**
     * Calling this forces class initialization, which registers every constant above.
     */
    public static void bootstrap() { }

    public static Rune register(Rune rune) {
        // A duplicate id replaces the earlier rune in the map, while the earlier constant still
        // holds its own instance.
        RUNES.put(rune.getId(), rune);
        return rune;
    }

    public static ConcurrentHashMap<ResourceLocation, Rune> getRunesMap() { return RUNES; }

    public static List<Rune> getRunes() { return new ArrayList<>(getRunesMap().values()); }

    /**
     * Filters by id equality with EMPTY. The result is unmodifiable and ordered by map iteration,
     * not by declaration.
     */
    public static List<Rune> getRunesNoEmpty() { return new ArrayList<>(getRunesMap().values()).stream().filter(rune -> !rune.getId().equals(EMPTY.getId())).toList(); }

    public static Rune getRune(ResourceLocation id) { return RUNES.get(id); }
}
