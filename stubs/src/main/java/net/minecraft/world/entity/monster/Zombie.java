/* Stand-in for Minecraft's zombie: an undead monster that hits for 3. */
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        m_21051_(Attributes.f_22281_).m_22100_(3.0);
        m_21051_(Attributes.f_22279_).m_22100_(0.23);
    }

    @Override
    public MobType m_6336_() { return MobType.f_21641_; }

    /**
     * Only deals the attack damage, where Minecraft's zombie attack also adds knockback,
     * enchantment bonuses and fire.
     */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }
}
