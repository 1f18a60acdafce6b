/* Stand-in for the player's 36-place inventory. */
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    /**
     * Counts only the 36 main places, where Minecraft also counts the four armor places and the
     * offhand, giving 41.
     */
    public int m_6643_() { return items.length; }

    public ItemStack m_8020_(int index) { return items[index]; }

    public void m_6836_(int index, ItemStack stack) { items[index] = stack; }

    /** Merges into like stacks, then fills empty places; true when all of the stack went in. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                ItemStack here = items[i];
                if (pass == 1 && here.m_41619_()) {
                    items[i] = stack.m_41777_();
                    stack.m_41764_(0);
                } else if (pass == 0 && !here.m_41619_() && here.m_41720_() == stack.m_41720_() && java.util.Objects.equals(here.m_41783_(), stack.m_41783_())) {
                    int moved = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                    here.m_41764_(here.m_41613_() + moved);
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }
}
