/*
 * Pairs a rune with the item stack that carries it and forwards every hook to the rune, with that
 * stack as the first argument. isValid tells RuneHolder which instances to skip.
 */
package com.pelvitix.vitalcraft_runes.core.runes;

import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.registry.RuneRegistry;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public record RuneInstance(Rune rune, ItemStack runeStack) {

    /**
     * Stands for no rune; isValid returns false for it because its rune id equals that of
     * RuneRegistry.EMPTY.
     */
    public static RuneInstance EMPTY = new RuneInstance(RuneRegistry.EMPTY, ItemStack.f_41583_);

    /**
     * Compares ids rather than instances, so any rune that reports the EMPTY id counts as empty.
     */
    public boolean isValid() {
        return !rune.getId().equals(RuneRegistry.EMPTY.getId());
    }

    /**
     * Builds an instance from a stack by asking RuneItem which rune the stack holds.
     */
    public static RuneInstance inSlot(ItemStack runeStack) {
        return new RuneInstance(RuneItem.getRune(runeStack), runeStack);
    }

    /**
     * Calls the rune once per matching entry, so a rune that lists the same slot twice adds its
     * modifiers twice, and a rune with no slots adds nothing.
     */
    public void addModifiers(EquipmentSlot slot, BiConsumer<Attribute, AttributeModifier> map) {
        for (EquipmentSlot itemSlot : rune.equipmentSlots()) {
            if (itemSlot == slot) {
                rune.addModifiers(runeStack, map);
            }
        }
    }

    public Component getRuneTooltip() {
        return rune.getRuneTooltip(runeStack);
    }

    public int getDamageProtection(DamageSource source) {
        return rune.getDamageProtection(runeStack, source);
    }

    public float getDamageBonus(MobType mobType) {
        return rune.getDamageBonus(runeStack, mobType);
    }

    public void doPostAttack(LivingEntity user, @Nullable Entity target) {
        rune.doPostAttack(runeStack, user, target);
    }

    public void doPostHurt(LivingEntity user, @Nullable Entity attacker) {
        rune.doPostHurt(runeStack, user, attacker);
    }

    public float onHurt(DamageSource src, LivingEntity ent, float amount) {
        return rune.onHurt(runeStack, src, ent, amount);
    }
}
