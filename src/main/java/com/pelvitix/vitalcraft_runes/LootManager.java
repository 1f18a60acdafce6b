package com.pelvitix.vitalcraft_runes;

import com.pelvitix.vitalcraft_runes.core.registry.ItemRegistry;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.Random;

import net.minecraft.world.item.ItemStack;

/**
 * What the loot modifiers hand out: slotted gear and random runes.
 */
public class LootManager {
    /**
     * Gives an armour piece or sword found in loot 1 to 3 rune slots, as many as set_slots allows.
     */
    public static void createLootItem(ItemStack stack, Random random) {
        RuneSlotManager.setRuneSlots(stack, 1 + random.nextInt(3));
    }

    /**
     * A random rune at a rolled rarity.
     */
    public static ItemStack createRandomRune() {
        return ItemRegistry.getRandomRune(RuneRarity.randomRarity());
    }
}
