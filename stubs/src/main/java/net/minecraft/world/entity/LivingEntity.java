/*
 * Stand-in for Minecraft's living entity: health, attributes, equipment whose attribute modifiers
 * apply while it is worn, and hurt with invulnerability frames and Forge's LivingHurtEvent.
 */
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    /**
     * No Forge heal event is fired here.
     */
    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    public double m_21133_(Attribute attribute) { return m_21051_(attribute).m_22135_(); }

    public MobType m_6336_() { return MobType.f_21640_; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        m_6844_(slot).m_41638_(slot).forEach((attribute, modifier) -> m_21051_(attribute).m_22120_(modifier.m_22209_()));
        equipment.put(slot, stack);
        stack.m_41638_(slot).forEach((attribute, modifier) -> {
            m_21051_(attribute).m_22120_(modifier.m_22209_());
            m_21051_(attribute).m_22118_(modifier);
        });
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    /**
     * Only armour leaves the main hand here; the game also places shields, elytra and head items.
     */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
    }

    /** No blocks stand in the way in the stand-in's levels. */
    public boolean m_142582_(Entity target) { return target.m_9236_() == m_9236_(); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Within the frames any hit is refused here; the game still lets a stronger hit deal the
        // difference.
        if (m_9236_().f_46443_ || !m_6084_() || f_19802_ > 10) return false;
        f_19802_ = 20;
        m_6475_(source, amount);
        return true;
    }

    /**
     * No armour, absorption or Forge LivingDamageEvent is applied here, unlike the game.
     */
    protected void m_6475_(DamageSource source, float amount) {
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0) return;
        m_21153_(health - amount);
        if (health <= 0) m_6667_(source);
    }

    public void m_6667_(DamageSource source) { dead = true; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !dead; }
}
