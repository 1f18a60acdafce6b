/*
 * Defines five rune rarities, each with a name used in item ids, a chat color and a draw chance
 * that randomRarity turns into cumulative thresholds.
 */
package com.pelvitix.vitalcraft_runes.core.runes;

import java.util.Random;

import net.minecraft.ChatFormatting;

public enum RuneRarity {

    COMMON("common", ChatFormatting.WHITE, 0.3F),
    UNCOMMON("uncommon", ChatFormatting.GREEN, 0.2F),
    RARE("rare", ChatFormatting.BLUE, 0.1F),
    EPIC("epic", ChatFormatting.LIGHT_PURPLE, 0.03F),
    LEGENDARY("legendary", ChatFormatting.GOLD, 0.01F);

    private String name;
    private ChatFormatting color;
    private float chance;
    RuneRarity(String name, ChatFormatting color, float chance) {
        this.name = name;
        this.color = color;
        this.chance = chance;
    }

    public String getName() {
        return name;
    }

    public ChatFormatting getColor() {
        return color;
    }

    public float getChance() {
        return chance;
    }

    /**
     * The cumulative thresholds are 0.3, 0.5, 0.6, 0.63 and 0.64, so a draw of 0.55 gives RARE.
     * Draws from 0.64 upward fall through to COMMON, which therefore comes up about 66% of the
     * time.
     */
    public static RuneRarity randomRarity() {
        Random random = new Random();
        float prob = random.nextFloat();
        float probAcum = 0.0F;

        for (RuneRarity rarity : RuneRarity.values()) {
            probAcum += rarity.getChance();
            if (prob < probAcum) {
                return rarity;
            }
        }
        return COMMON;
    }
}
