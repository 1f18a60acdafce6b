package com.pelvitix.vitalcraft_runes.core;

import com.pelvitix.vitalcraft_runes.RuneSlotManager;
import com.pelvitix.vitalcraft_runes.core.runes.RuneHolder;

import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Calls the rune hooks from the game: attribute modifiers of a slotted item, and the hurt, protect
 * and attack hooks of the items an entity wears and holds.
 */
@Mod.EventBusSubscriber(modid = VitalCraftRunes.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RuneEvents {

    @SubscribeEvent
    public static void onItemAttributeModifiers(ItemAttributeModifierEvent event) {
        RuneHolder runes = RuneSlotManager.getRunes(event.getItemStack());
        if (runes.isEmpty()) return;
        runes.addAttributeModifiers(event.getSlotType(), event::addModifier);
        // The runes' modifier UUIDs are made in their stacks' tags on first use; storing the runes
        // again keeps them, so the same modifiers come off when the item is taken off.
        RuneSlotManager.setRunes(event.getItemStack(), runes);
    }

    /**
     * Runs before the damage is applied, on the server only.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        DamageSource source = event.getSource();
        float amount = event.getAmount();
        int protection = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            RuneHolder runes = getRunes(entity, slot);
            amount = runes.onHurt(source, entity, amount);
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                protection += runes.getDamageProtection(source);
            }
        }
        amount = CombatRules.m_19269_(amount, protection);

        if (source.m_7639_() instanceof LivingEntity attacker) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                getRunes(entity, slot).doPostHurt(entity, attacker);
            }
            // Only a player's own melee hit; the damage runes deal is a mob attack, so it never
            // sets the attack runes off again.
            if (source.m_276093_(DamageTypes.f_268464_) && source.m_7640_() == attacker) {
                RuneHolder weapon = getRunes(attacker, EquipmentSlot.MAINHAND);
                amount += weapon.getDamageBonus(entity.m_6336_());
                weapon.doPostAttack(attacker, entity);
            }
        }
        event.setAmount(amount);
    }

    /**
     * The runes of the item in that slot, when the slot is the item's own.
     */
    private static RuneHolder getRunes(LivingEntity entity, EquipmentSlot slot) {
        ItemStack stack = entity.m_6844_(slot);
        return LivingEntity.m_147233_(stack) == slot ? RuneSlotManager.getRunes(stack) : RuneHolder.EMPTY;
    }
}
