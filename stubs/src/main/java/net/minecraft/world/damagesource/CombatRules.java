/* Stand-in for Minecraft's combat rules: protection lowers damage by 4% a point, up to 20 points. */
package net.minecraft.world.damagesource;

import net.minecraft.util.Mth;

public class CombatRules {
    public static float m_19269_(float damage, float protection) {
        return damage * (1.0F - Mth.m_14036_(protection, 0.0F, 20.0F) / 25.0F);
    }
}
