/* Stand-in for Minecraft's player: an inventory, its menu, and a melee attack. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final InventoryMenu f_36095_ = new InventoryMenu(this);

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
        m_21051_(Attributes.f_22281_).m_22100_(1.0);
        m_21051_(Attributes.f_22279_).m_22100_(0.1);
    }

    public Inventory m_150109_() { return inventory; }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    /**
     * Only deals the attack damage, where Minecraft's attack also scales it by cooldown and adds
     * criticals, sweeps and knockback.
     */
    public void m_5706_(Entity target) {
        target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_));
    }
}
