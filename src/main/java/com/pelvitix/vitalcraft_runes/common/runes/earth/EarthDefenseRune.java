/*
 * Grants a flat, rarity-scaled attribute bonus from any of the four armour slots, and shows that
 * bonus in its tooltip. addModifiers passes a single ADDITION modifier to the consumer supplied by
 * the caller, keyed by the stack's first UUID from RuneItem.getUUIDs. getArmorBoost is the one
 * table both the modifier and the tooltip read, so changing a value there changes both.
 */
package com.pelvitix.vitalcraft_runes.common.runes.earth;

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

public class EarthDefenseRune extends Rune {
    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "earth_defense_rune");
    }

    @Override
    public List<EquipmentSlot> equipmentSlots() {
        // HEAD, CHEST, LEGS and FEET are all accepted; neither hand slot is listed.
        return List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
    }

    @Override
    public String textureName() {
        return "earth_rune";
    }

    @Override
    public void addModifiers(ItemStack runeStack, BiConsumer<Attribute, AttributeModifier> map) {
        RuneItem runeItem = (RuneItem) runeStack.m_41720_();

        // One modifier per stack, whichever of the four slots holds it; ADDITION adds the rarity
        // value directly, for example 3 for RARE.
        map.accept(Attributes.f_22284_, new AttributeModifier(
                RuneItem.getUUIDs(runeStack, 1).get(0),
                "Rune Effect",
                getArmorBoost(runeItem.getRuneRarity()),
                AttributeModifier.Operation.ADDITION));
    }

    /**
     * Growth is uneven: 1, 2 and 3, then a jump to 5 at EPIC and 8 at LEGENDARY.
     */
    private float getArmorBoost(RuneRarity runeRarity) {
        return switch (runeRarity) {
            case COMMON -> 1;
            case UNCOMMON -> 2;
            case RARE -> 3;
            case EPIC -> 5;
            case LEGENDARY -> 8;
        };
    }

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem runeItem = (RuneItem) rune.m_41720_();

        // Prints the float followed by a full stop, for example "5.0." for EPIC.
        return Component.m_237110_("rune.vitalcraft_runes.earth_defense_rune", "" + getArmorBoost(runeItem.getRuneRarity())+".").m_130940_(runeItem.getRuneRarity().getColor());
    }
}
