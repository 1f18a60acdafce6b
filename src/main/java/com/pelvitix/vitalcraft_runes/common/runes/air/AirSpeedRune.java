/*
 * Adds a flat, rarity-scaled attribute modifier while this rune sits in the legs slot, and shows
 * the same value in its tooltip. addModifiers hands one ADDITION modifier to the caller's
 * consumer, keyed by the first UUID that RuneItem.getUUIDs returns for this stack. getSpeedBoost
 * is the single table that both the modifier and the text read.
 */
package com.pelvitix.vitalcraft_runes.common.runes.air;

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

public class AirSpeedRune extends Rune {
    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "air_speed_rune");
    }

    @Override
    public List<EquipmentSlot> equipmentSlots() {
        return List.of(EquipmentSlot.LEGS);
    }

    @Override
    public String textureName() {
        return "air_rune";
    }

    @Override
    public void addModifiers(ItemStack runeStack, BiConsumer<Attribute, AttributeModifier> map) {
        RuneItem runeItem = (RuneItem) runeStack.m_41720_();

        // Only one UUID is requested and used, so the modifier's id depends only on what getUUIDs
        // gives for this stack; ADDITION adds the value as-is, so a RARE rune adds 0.06.
        map.accept(Attributes.f_22279_, new AttributeModifier(
                RuneItem.getUUIDs(runeStack, 1).get(0),
                "Rune Effect",
                getSpeedBoost(runeItem.getRuneRarity()),
                AttributeModifier.Operation.ADDITION));
    }

    /**
     * Even steps of 0.02 per rarity tier, from 0.02 at COMMON to 0.1 at LEGENDARY.
     */
    private float getSpeedBoost(RuneRarity runeRarity) {
        return switch (runeRarity) {
            case COMMON -> 0.02F;
            case UNCOMMON -> 0.04F;
            case RARE -> 0.06F;
            case EPIC -> 0.08F;
            case LEGENDARY -> 0.1F;
        };
    }

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem runeItem = (RuneItem) rune.m_41720_();

        // The float is concatenated and followed by a full stop, giving text such as "0.02." for
        // COMMON.
        return Component.m_237110_("rune.vitalcraft_runes.air_speed_rune", "" + getSpeedBoost(runeItem.getRuneRarity())+".").m_130940_(runeItem.getRuneRarity().getColor());
    }
}
