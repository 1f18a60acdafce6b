/*
 * Gives a feet-slot rune a rarity-scaled chance to cancel an incoming hit completely, but only
 * when the damage source names an entity. onHurt reads the rarity from the stack's RuneItem, rolls
 * against getProbability, and returns either the unchanged amount or zero. getRuneTooltip prints
 * the same table as a percentage, so the text and the roll always agree.
 */
package com.pelvitix.vitalcraft_runes.common.runes.air;

import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AirDodgeRune extends Rune {
    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "air_dodge_rune");
    }

    @Override
    public List<EquipmentSlot> equipmentSlots() {
        return List.of(EquipmentSlot.FEET);
    }

    @Override
    public String textureName() {
        return "air_rune";
    }

    @Override
    public float onHurt(ItemStack runeStack, DamageSource damageSource, LivingEntity user, float amount) {
        // The cast assumes the stack holds a RuneItem; any other item throws here.
        RuneItem runeItem = (RuneItem) runeStack.m_41720_();
        Entity attacker = damageSource.m_7639_();
        // Damage with no entity behind its source is never dodged, whatever the rarity.
        if(attacker == null) return amount;
        if(!BjornLibUtil.probably(getProbability(runeItem.getRuneRarity()))) return amount;

        // Zero replaces the whole amount, however large the hit was.
        return 0f;
    }

    /**
     * Percent chance per hit; the float type makes the tooltip print LEGENDARY as "9.0%".
     */
    private float getProbability(RuneRarity runeRarity) {
        return switch (runeRarity) {
            case COMMON -> 3;
            case UNCOMMON -> 4;
            case RARE -> 5;
            case EPIC -> 7;
            case LEGENDARY -> 9;
        };
    }

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem runeItem = (RuneItem) rune.m_41720_();

        return Component.m_237110_("rune.vitalcraft_runes.air_dodge_rune", "" + getProbability(runeItem.getRuneRarity()) + "%").m_130940_(runeItem.getRuneRarity().getColor());
    }
}
