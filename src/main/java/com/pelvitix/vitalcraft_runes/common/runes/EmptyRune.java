/*
 * A rune whose only override is its id, so every other behaviour comes unchanged from Rune.
 */
package com.pelvitix.vitalcraft_runes.common.runes;

import com.pelvitix.vitalcraft_runes.core.runes.Rune;

import net.minecraft.resources.ResourceLocation;

public class EmptyRune extends Rune {
    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "empty");
    }
}
