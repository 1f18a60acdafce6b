/*
 * Stand-in for the player's inventory menu: the carried stack and a click on a slot, which asks the
 * carried and the clicked stacks' items first, then stacks, places or swaps as the game does.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu {
    private final Player owner;
    private ItemStack carried = ItemStack.f_41583_;

    public InventoryMenu(Player owner) { this.owner = owner; }

    public ItemStack m_142621_() { return carried; }

    public void m_142503_(ItemStack stack) { carried = stack; }

    public Slot m_38853_(int index) { return new Slot(owner.m_150109_(), index); }

    /** A PICKUP click with the given button (0 left, 1 right) on the slot. */
    public void m_150399_(int slotIndex, int button, Player player) {
        Slot slot = m_38853_(slotIndex);
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStack slotStack = slot.m_7993_();
        SlotAccess carriedAccess = new SlotAccess() {
            public ItemStack m_142196_() { return carried; }

            public boolean m_142104_(ItemStack stack) { carried = stack; return true; }
        };
        if (carried.m_150926_(slot, action, player) || slotStack.m_150932_(carried, slot, action, player, carriedAccess)) return;
        int amount = action == ClickAction.PRIMARY ? carried.m_41613_() : 1;
        if (slotStack.m_41619_() && !carried.m_41619_()) {
            slot.m_5852_(carried.m_41777_());
            slot.m_7993_().m_41764_(amount);
            carried.m_41774_(amount);
        } else if (carried.m_41619_()) {
            int taken = action == ClickAction.PRIMARY ? slotStack.m_41613_() : (slotStack.m_41613_() + 1) / 2;
            carried = slotStack.m_41777_();
            carried.m_41764_(taken);
            slotStack.m_41774_(taken);
        } else if (slotStack.m_41720_() == carried.m_41720_() && slotStack.m_41613_() < slotStack.m_41741_()) {
            slotStack.m_41764_(slotStack.m_41613_() + amount);
            carried.m_41774_(amount);
        } else {
            slot.m_5852_(carried);
            carried = slotStack;
        }
    }
}
