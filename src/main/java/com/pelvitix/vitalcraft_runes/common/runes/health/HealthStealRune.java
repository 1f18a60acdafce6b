/*
 * A main-hand rune that, after any attack on a non-null target, heals the user by a rarity-based
 * percentage of the user's m_21233_ value. Unlike the fire and drain runes there is no chance
 * roll. uniqueInItem returns true.
 */
package com.pelvitix.vitalcraft_runes.common.runes.health;

import com.pelvitix.vitalcraft_runes.core.VitalCraftRunesUtil;
import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class HealthStealRune extends Rune {
    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "health_steal_rune");
    }

    @Override
    public List<EquipmentSlot> equipmentSlots() {
        return List.of(EquipmentSlot.MAINHAND);
    }

    @Override
    public String textureName() {
        return "health_rune";
    }

    @Override
    public void doPostAttack(ItemStack runeStack, LivingEntity user, @Nullable Entity target) {
        if (target == null) {
            return;
        }
        RuneItem item = (RuneItem) runeStack.m_41720_();
        // The heal depends on the user's own m_21233_ value, not on the damage dealt. For RARE, 12
        // and that value go to percentValue. The target is checked for null but never read.
        user.m_5634_((float) VitalCraftRunesUtil.percentValue(getHealth(item.getRuneRarity()), user.m_21233_()));
    }

    /**
     * Percentages run from 5 for COMMON to 26 for LEGENDARY. The tooltip shows the same float with
     * "%", so EPIC displays "20.0%".
     */
    private float getHealth(RuneRarity rarity) {
        return switch (rarity) {
            case COMMON -> 5F;
            case UNCOMMON -> 8F;
            case RARE -> 12F;
            case EPIC -> 20F;
            case LEGENDARY -> 26F;
        };
    }

    @Override
    public boolean uniqueInItem() {
        return true;
    }

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem item = (RuneItem) rune.m_41720_();
        return Component.m_237110_("rune.vitalcraft_runes.health_steal_rune", getHealth(item.getRuneRarity()) + "%").m_130940_(item.getRuneRarity().getColor());
    }

}
