/*
 * Returns percent of value, e.g. percentValue(25, 80f) gives 20.0.
 */
package com.pelvitix.vitalcraft_runes.core;

public class VitalCraftRunesUtil {
    public static double percentValue(double percent, float value) {
        return ((percent * value) / 100);
    }
}
