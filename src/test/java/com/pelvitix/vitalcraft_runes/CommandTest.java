/*
 * Runs the mod's set_slots command through the server's dispatcher as a player, then reads back,
 * as plain strings, the messages the command source collected and the held item's tooltip lines.
 * The tests cover adding empty slots, shrinking an already slotted sword, refusing an item that
 * isn't gear, the argument's upper bound, the permission level, a console source and the usage
 * reply when the number is missing.
 */
package com.pelvitix.vitalcraft_runes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class CommandTest {
    /**
     * Level 2 is enough to run the command, while the guest made at level 0 in
     * theCommandTreeRefusesBadInput is refused.
     */
    private final ServerPlayer player = Game.player(Game.level(), 2);

    private List<String> run(ServerPlayer player, String command) {
        CommandSourceStack source = player.m_20203_();
        Game.SERVER.m_129892_().m_230957_(source, command);
        return source.messages.stream().map(Component::getString).toList();
    }

    private List<String> tooltip(ItemStack stack) {
        return stack.m_41651_(player, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
    }

    @Test
    void setSlotsGivesTheHeldSwordEmptySlotsShownInItsTooltip() {
        ItemStack sword = new ItemStack(Items.f_42383_);
        player.m_8061_(EquipmentSlot.MAINHAND, sword);
        // An empty reply means the command succeeded, and the two new slots show as two "Rune
        // Slot" lines after the item's name.
        assertEquals(List.of(), run(player, "vitalcraft_runes set_slots 2"));
        assertEquals(2, RuneSlotManager.getRuneSlots(sword));
        assertEquals(List.of("Iron Sword", "Rune Slot", "Rune Slot"), tooltip(sword));
    }

    @Test
    void setSlotsKeepsTheRunesOfTheSlotsThatStay() {
        ItemStack sword = Game.slotted(Items.f_42383_, "rare_fire_attack_rune", "", "epic_fire_wave_rune");
        player.m_8061_(EquipmentSlot.MAINHAND, sword);
        // Shrinking from three slots to one keeps only the first slot, because setRuneSlots copies
        // old slots by index, so the fire attack line stays while the empty slot and the wave rune
        // go.
        run(player, "vitalcraft_runes set_slots 1");
        assertEquals(List.of("Iron Sword", "When attacking an enemy you burn him doing 4.0 damage."), tooltip(sword));
    }

    @Test
    void itemsOtherThanSwordsAndArmourGetNoSlots() {
        ItemStack stick = new ItemStack(Items.f_42398_);
        player.m_8061_(EquipmentSlot.MAINHAND, stick);
        assertEquals(List.of("Is not possible to add slots to this item!"), run(player, "vitalcraft_runes set_slots 2"));
        assertEquals(0, RuneSlotManager.getRuneSlots(stick));
    }

    @Test
    void theCommandTreeRefusesBadInput() {
        ItemStack sword = new ItemStack(Items.f_42383_);
        player.m_8061_(EquipmentSlot.MAINHAND, sword);
        assertEquals(List.of("Integer must not be more than 3, found 4"), run(player, "vitalcraft_runes set_slots 4"));
        ServerPlayer guest = Game.player(Game.level(), 0);
        guest.m_8061_(EquipmentSlot.MAINHAND, sword);
        assertEquals(List.of("Incorrect argument for command"), run(guest, "vitalcraft_runes set_slots 2"));
        // Neither the out-of-range call nor the guest's call gave the sword any slots.
        assertEquals(0, RuneSlotManager.getRuneSlots(sword));
        CommandSourceStack console = Game.SERVER.m_129893_();
        Game.SERVER.m_129892_().m_230957_(console, "vitalcraft_runes set_slots 2");
        assertEquals("A player is required to run this command here", console.messages.get(0).getString());
    }

    @Test
    void setSlotsWithoutANumberAnswersTheUsage() {
        assertEquals(List.of("/vitalcraft_runes set_slots <0-3>"), run(player, "vitalcraft_runes set_slots"));
    }
}
