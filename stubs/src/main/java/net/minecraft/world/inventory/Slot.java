/* Stand-in for Minecraft's menu slot over one place of the player's inventory. */
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Inventory container;
    private final int index;

    public Slot(Inventory container, int index) {
        this.container = container;
        this.index = index;
    }

    public ItemStack m_7993_() { return container.m_8020_(index); }

    /**
     * Only stores; the game's Slot also calls setChanged afterwards.
     */
    public void m_5852_(ItemStack stack) { container.m_6836_(index, stack); }

    public boolean m_8010_(Player player) { return true; }

    public boolean m_150651_(Player player) { return m_8010_(player); }
}
