/*
 * Defines an item that carries one rune and one rarity, and keeps a per-stack list of random UUIDs
 * in the stack's NBT. The rune and rarity are fixed when the item is constructed, so every stack
 * of it shares them. The UUID list is read, topped up and written back under one key. The name and
 * tooltip are styled from the rarity.
 */
package com.pelvitix.vitalcraft_runes.core.item;

import com.pelvitix.vitalcraft_runes.core.registry.RuneRegistry;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RuneItem extends Item {

    private final Rune rune;
    private final RuneRarity runeRarity;

    public RuneItem(Properties properties, Rune rune, RuneRarity runeRarity) {
        super(properties);
        this.rune = rune;
        this.runeRarity = runeRarity;
    }

    /**
     * Returns RuneRegistry.EMPTY rather than null for a stack whose item is not a RuneItem, so
     * callers always get a rune object.
     */
    public static Rune getRune(ItemStack rune) {
        if (rune.m_41720_() instanceof RuneItem runeItem)
            return runeItem.rune;

        return RuneRegistry.EMPTY;
    }

    public RuneRarity getRuneRarity() {
        return runeRarity;
    }

    public static List<UUID> getUUIDs(ItemStack runeStack, int count)
    {
        // Goes through the stack's tag compound, which getOrCreateUUIDs may write to, so this call
        // can add the UUID list to a stack that had none.
        return getOrCreateUUIDs(runeStack.m_41784_(), count);
    }

    private static final String NBT_ATTR_UUIDS = "att_uuids";

    /**
     * Returns at least numUUIDs UUIDs, stable across calls on the same tag. A zero count returns
     * an immutable empty list and leaves the tag untouched. With 4 stored and 3 asked for, all 4
     * come back unchanged; with 2 stored, one is generated and all 3 are saved. When nothing is
     * stored, a negative count throws from the ArrayList capacity constructor.
     */
    public static List<UUID> getOrCreateUUIDs(CompoundTag tag, int numUUIDs)
    {
        if(numUUIDs == 0)
            return Collections.emptyList();

        if(tag.m_128441_(NBT_ATTR_UUIDS))
        {
            // UUIDs are stored as int array tags
            ListTag list = tag.m_128437_(NBT_ATTR_UUIDS, Tag.f_178204_);
            List<UUID> ret = new ArrayList<>(list.size());
            for(Tag t : list)
                ret.add(NbtUtils.m_129233_(t));

            if(ret.size() < numUUIDs)
            {
                return generateAndSave(ret, numUUIDs, tag);
            }

            return ret;
        }
        else
        {
            return generateAndSave(new ArrayList<>(numUUIDs), numUUIDs, tag);
        }
    }

    /**
     * Mutates and returns base, so base must be modifiable. Rewrites the whole list under the key,
     * replacing any earlier one.
     */
    private static List<UUID> generateAndSave(List<UUID> base, int amount, CompoundTag tag)
    {
        int needed = amount - base.size();

        for(int i = 0 ; i < needed ; i++)
            base.add(UUID.randomUUID());

        ListTag list = new ListTag();
        for(UUID id : base)
            list.add(NbtUtils.m_129226_(id));

        tag.m_128365_(NBT_ATTR_UUIDS, list);
        return base;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Casts without a check, so the stack must hold a RuneItem.
        RuneItem item = (RuneItem) stack.m_41720_();
        return super.m_7626_(stack).m_6881_().m_130940_(item.getRuneRarity().getColor());
    }

    /**
     * Builds the tooltip in this order: an optional unique marker, the rune name, the rune's own
     * tooltip, the slots it fits, a usage hint and the rarity, with blank lines between them.
     * Vanilla lines from super come last.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {

        if(rune.uniqueInItem()) {
            components.add(Component.m_237119_());
            components.add(Component.m_237115_("rune.vitalcraft_runes.unique").m_130940_(ChatFormatting.GRAY).m_130940_(ChatFormatting.UNDERLINE));
        }
        components.add(Component.m_237119_());
        // The key rune.<namespace>.<path>.name is resolved to a plain string here so it can take a
        // dash prefix.
        components.add(Component.m_237113_("- " + Component.m_237115_("rune."+rune.getId().m_135827_()+"."+rune.getId().m_135815_() + ".name").getString()).m_130940_(ChatFormatting.GRAY));
        components.add(Component.m_237119_());
        components.add(rune.getRuneTooltip(stack).m_6881_().m_130940_(ChatFormatting.DARK_GRAY));
        StringBuilder pieces = new StringBuilder();
        // Puts the separator only between entries, so two slots give "a, b" and no slots give
        // empty brackets.
        for (int i = 0; i < rune.equipmentSlots().size(); i++) {
            pieces.append(rune.equipmentSlots().get(i).m_20751_());
            if (i < rune.equipmentSlots().size() - 1) {
                pieces.append(", ");
            }
        }
        components.add(Component.m_237119_());
        components.add(Component.m_237113_(Component.m_237115_("rune.vitalcraft_runes.equipable").getString() + " [ " + pieces + " ]").m_130940_(ChatFormatting.GRAY));
        components.add(Component.m_237119_());
        components.add(Component.m_237113_("Right click with the rune on an item with slots to add it.").m_130940_(ChatFormatting.GRAY));
        components.add(Component.m_237119_());
        components.add(Component.m_237115_("rune.vitalcraft_runes."+runeRarity.getName()+".name").m_130940_(runeRarity.getColor()));
        components.add(Component.m_237119_());
        super.m_7373_(stack, level, components, flag);
    }
}
