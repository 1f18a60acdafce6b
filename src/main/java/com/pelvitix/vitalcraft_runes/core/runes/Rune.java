/*
 * Base rune type whose hooks do nothing or return their input unchanged, so a subclass overrides
 * only the effects it adds. RuneInstance forwards each hook here along with the rune's own item
 * stack.
 */
package com.pelvitix.vitalcraft_runes.core.runes;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class Rune {

    /**
     * Returns null here, so every registered subclass must override it: the registry map rejects
     * null keys, and the checks against EMPTY call equals on the returned id.
     */
    public ResourceLocation getId() {
        return null;
    }

    public String textureName() {
        return "";
    }

    public List<EquipmentSlot> equipmentSlots() {
        return List.of();
    }

    /**
     * The default offers all five rarities, which leads to five items per rune at registration.
     */
    public List<RuneRarity> availableRarities() {
        return List.of(RuneRarity.COMMON, RuneRarity.UNCOMMON, RuneRarity.RARE, RuneRarity.EPIC, RuneRarity.LEGENDARY);
    }

    public boolean uniqueInItem() {
        return false;
    }

    /**
     * Returns the damage to pass on; RuneHolder feeds each rune the result of the rune before it.
     */
    public float onHurt(ItemStack runeStack, DamageSource damageSource, LivingEntity user, float amount) {
        return amount;
    }

    public void addModifiers(ItemStack runeStack, BiConsumer<Attribute, AttributeModifier> map) {}

    public int getDamageProtection(ItemStack runeStack, DamageSource source) {
        return 0;
    }

    public float getDamageBonus(ItemStack runeStack, MobType mobType) {
        return 0.0F;
    }

    public void doPostAttack(ItemStack runeStack, LivingEntity user, @Nullable Entity target) {}

    public void doPostHurt(ItemStack runeStack, LivingEntity user, @Nullable Entity attacker) {}

    public Component getRuneTooltip(ItemStack rune) {
        return Component.m_237119_();
    }
}
