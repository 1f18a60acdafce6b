package com.pelvitix.vitalcraft_runes;

import com.pelvitix.vitalcraft_runes.core.runes.RuneHolder;
import com.pelvitix.vitalcraft_runes.core.runes.RuneInstance;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/**
 * An item's rune slots, kept in its tag as one entry per slot: the saved rune stack, or an empty
 * compound for an empty slot. A copied or saved stack keeps its slots and runes.
 */
public class RuneSlotManager {
    private static final String NBT_RUNE_SLOTS = "rune_slots";

    private static ListTag getSlotList(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? new ListTag() : tag.m_128437_(NBT_RUNE_SLOTS, Tag.f_178203_);
    }

    public static int getRuneSlots(ItemStack stack) {
        return getSlotList(stack).size();
    }

    /**
     * Gives the stack that many slots; runes in the first slots stay, the rest are dropped.
     */
    public static void setRuneSlots(ItemStack stack, int slots) {
        ListTag old = getSlotList(stack);
        ListTag list = new ListTag();
        for (int i = 0; i < slots; i++) {
            list.add(i < old.size() ? old.m_128728_(i) : new CompoundTag());
        }
        stack.m_41784_().m_128365_(NBT_RUNE_SLOTS, list);
    }

    /**
     * One RuneInstance per slot, RuneInstance.EMPTY for an empty one.
     */
    public static RuneHolder getRunes(ItemStack stack) {
        List<RuneInstance> runes = new ArrayList<>();
        for (Tag slot : getSlotList(stack)) {
            CompoundTag runeTag = (CompoundTag) slot;
            runes.add(runeTag.m_128456_() ? RuneInstance.EMPTY : RuneInstance.inSlot(ItemStack.m_41712_(runeTag)));
        }
        return new RuneHolder(runes);
    }

    public static void setRunes(ItemStack stack, RuneHolder runes) {
        ListTag list = new ListTag();
        for (RuneInstance rune : runes) {
            list.add(rune.isValid() ? rune.runeStack().m_41739_(new CompoundTag()) : new CompoundTag());
        }
        stack.m_41784_().m_128365_(NBT_RUNE_SLOTS, list);
    }

    public static boolean hasEmptySlots(ItemStack stack) {
        return getFirstEmptySlot(stack) != -1;
    }

    /**
     * The index of the first empty slot, or -1 when every slot holds a rune.
     */
    public static int getFirstEmptySlot(ItemStack stack) {
        RuneHolder runes = getRunes(stack);
        for (int i = 0; i < runes.size(); i++) {
            if (!runes.get(i).isValid()) {
                return i;
            }
        }
        return -1;
    }
}
