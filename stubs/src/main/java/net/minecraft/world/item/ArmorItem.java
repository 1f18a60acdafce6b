/* Stand-in for Minecraft's armour piece: armor points in its own slot. */
package net.minecraft.world.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
    private final Type type;
    private final int defense;

    public ArmorItem(int defense, Type type, Properties properties) {
        super(properties);
        this.type = type;
        this.defense = defense;
    }

    public EquipmentSlot m_40402_() { return type.slot; }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != type.slot) return super.m_7167_(slot);
        UUID id = UUID.nameUUIDFromBytes(("armor " + slot).getBytes());
        // Adds armor points only, where Minecraft also adds armor toughness, plus knockback
        // resistance when the material has any.
        return ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
