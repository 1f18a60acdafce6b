/* Stand-in for Minecraft's maths helpers. */
package net.minecraft.util;

public class Mth {
    /**
     * Uses exact Math.sin; the game reads a lookup table.
     */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }

    public static float m_14089_(float radians) { return (float) Math.cos(radians); }

    public static float m_14036_(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }

    public static double m_14008_(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
}
