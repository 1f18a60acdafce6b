/*
 * A head-slot rune that reacts when its wearer is hurt by a living attacker. On a rarity-based
 * roll it heals the wearer and damages the attacker, each by healPercent of the incoming amount.
 * The incoming amount is returned unchanged on every path, so the wearer still takes the full hit.
 * uniqueInItem returns true.
 */
package com.pelvitix.vitalcraft_runes.common.runes.health;

import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_runes.core.VitalCraftRunesUtil;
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

public class HealthDrainRune extends Rune {

    /**
     * Set to 50 and never changed in this class. It drives both the effect and the tooltip text.
     */
    private float healPercent = 50f;

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "health_drain_rune");
    }

    @Override
    public List<EquipmentSlot> equipmentSlots() {
        return List.of(EquipmentSlot.HEAD);
    }


    @Override
    public String textureName() {
        return "health_rune";
    }

    @Override
    public float onHurt(ItemStack runeStack, DamageSource damageSource, LivingEntity user, float amount) {
        RuneItem item = (RuneItem) runeStack.m_41720_();

        Entity attacker = damageSource.m_7639_();
        // The value from m_7639_ must be a LivingEntity. Anything else, null included, returns the
        // amount before the roll.
        if(! (attacker instanceof LivingEntity))return amount;

        if(!BjornLibUtil.probably(getProbability(item.getRuneRarity())))return amount;

        // VitalCraftRunesUtil.percentValue(healPercent, amount) is computed here and again for the
        // attacker with the same inputs. Both effects therefore use the same share of the hit, for
        // example percentValue(50, 10) on each side.
        user.m_5634_((float) VitalCraftRunesUtil.percentValue(healPercent, amount));

        // The damage source is built with the wearer as its argument, so the hit on the attacker
        // is sourced from the wearer.
        attacker.m_6469_(user.m_269291_().m_269333_(user), (float) VitalCraftRunesUtil.percentValue(healPercent, amount));

        return amount;
    }

    @Override
    public boolean uniqueInItem() {
        return true;
    }

    /**
     * Same chance table as FireWaveRune, from 3.0 for COMMON to 36.0 for LEGENDARY.
     */
    private float getProbability(RuneRarity rarity) {
        return switch (rarity) {
            case COMMON -> 3.0f;
            case UNCOMMON -> 6.0f;
            case RARE -> 13.0f;
            case EPIC -> 25.0f;
            case LEGENDARY -> 36.0f;
        };
    }

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem item = (RuneItem) rune.m_41720_();
        // Both arguments are strings ending in "%", for example "25.0%" for the chance at EPIC and
        // "50.0%" for the share.
        return Component.m_237110_("rune.vitalcraft_runes.health_drain_rune", this.getProbability(item.getRuneRarity())+"%", healPercent+"%").m_130940_(item.getRuneRarity().getColor());
    }

}
