/*
 * A chest-slot rune that adds a flat, rarity-based amount to Attributes.f_22276_ through the
 * modifier callback and shows that amount in its tooltip. The same getHealthBoost switch feeds
 * both, so the tooltip and the modifier agree for every rarity.
 */
package com.pelvitix.vitalcraft_runes.common.runes.health;

import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class HealthBoostRune extends Rune {

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "health_boost_rune");
    }

    @Override
    public List<EquipmentSlot> equipmentSlots() {
        return List.of(EquipmentSlot.CHEST);
    }

    @Override
    public String textureName() {
        return "health_rune";
    }

    @Override
    public void addModifiers(ItemStack runeStack, BiConsumer<Attribute, AttributeModifier> map) {
        RuneItem item = (RuneItem) runeStack.m_41720_();
        // The modifier id is the first entry that RuneItem.getUUIDs returns for this stack with a
        // count of 1. ADDITION adds the value directly, for example 8.0 for RARE.
        map.accept(Attributes.f_22276_, new AttributeModifier(RuneItem.getUUIDs(runeStack, 1).get(0), "Rune Effect", this.getHealthBoost(item.getRuneRarity()), AttributeModifier.Operation.ADDITION));
    }

    /**
     * Values run from 2.0 for COMMON to 14.0 for LEGENDARY. The switch must stay exhaustive, so
     * any new rarity needs a case here.
     */
    private float getHealthBoost(RuneRarity rarity) {
        return switch (rarity) {
            case COMMON -> 2.0F;
            case UNCOMMON -> 5.0F;
            case RARE -> 8.0F;
            case EPIC -> 12.0F;
            case LEGENDARY -> 14.0F;
        };
    }

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem item = (RuneItem) rune.m_41720_();
        // The amount is passed as text with a trailing period. Float concatenation keeps the ".0",
        // so UNCOMMON renders as "5.0.".
        return Component.m_237110_("rune.vitalcraft_runes.health_boost_rune", this.getHealthBoost(item.getRuneRarity())+".").m_130940_(item.getRuneRarity().getColor());
    }
}
