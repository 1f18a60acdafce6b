/*
 * Clicks on slot 0 of the player's inventory menu while another stack is carried, after putting
 * the target item in slot 0. The tests check that a rune goes only where its equipment slot fits,
 * that a unique rune goes in once and a full item takes nothing, and that tweezers empty every
 * slot. The returned runes go to the inventory, or to the ground when it is full. Further tests
 * cover the tweezers' wear and their return chance.
 */
package com.pelvitix.vitalcraft_runes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.vitalcraft_runes.core.registry.ItemRegistry;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Right-clicks with a carried stack onto an item in the inventory, through the game's menu and ItemMixin. */
class InventoryClickTest {
    private final ServerLevel level = Game.level();
    private final ServerPlayer player = Game.player(level, 0);
    private final Inventory inventory = player.m_150109_();

    private void rightClick(ItemStack inSlot, ItemStack carried) {
        inventory.m_6836_(0, inSlot);
        player.f_36095_.m_142503_(carried);
        player.f_36095_.m_150399_(0, 1, player);
    }

    private static List<String> runes(ItemStack stack) {
        // Each slot is reduced to its rune's id path, so an empty slot reads "empty" and the
        // rarity prefix drops away.
        return RuneSlotManager.getRunes(stack).stream().map(rune -> rune.rune().getId().m_135815_()).toList();
    }

    private List<String> inventoryItems() {
        // Slot 0 holds the clicked item, so only slots from 1 on are searched for returned runes.
        return IntStream.range(1, inventory.m_6643_()).mapToObj(inventory::m_8020_).filter(s -> !s.m_41619_()).map(s -> s.m_41720_().toString()).toList();
    }

    @Test
    void aRuneGoesIntoTheFirstEmptySlotWhereItsEquipmentSlotFits() {
        ItemStack chestplate = Game.slotted(Items.f_42469_, "", "");
        ItemStack rune = Game.rune("rare_earth_defense_rune");
        rightClick(chestplate, rune);
        assertEquals(List.of("earth_defense_rune", "empty"), runes(chestplate));
        assertTrue(rune.m_41619_());
        // Once the rune has gone in, the carried stack is left as the empty stack's item.
        assertEquals(ItemStack.f_41583_.m_41720_(), player.f_36095_.m_142621_().m_41720_());

        // A fire attack rune doesn't fit the chestplate, so the second slot stays empty.
        rightClick(chestplate, Game.rune("rare_fire_attack_rune"));
        assertEquals(List.of("earth_defense_rune", "empty"), runes(chestplate));
    }

    @Test
    void aUniqueRuneGoesOnlyOnceIntoAnItemAndNothingGoesIntoAFullOne() {
        ItemStack sword = Game.slotted(Items.f_42383_, "common_health_steal_rune", "");
        // The epic health steal rune is refused because a common one is already in place, so
        // uniqueness goes by rune and not by rarity.
        rightClick(sword, Game.rune("epic_health_steal_rune"));
        assertEquals(List.of("health_steal_rune", "empty"), runes(sword));
        rightClick(sword, Game.rune("epic_fire_attack_rune"));
        assertEquals(List.of("health_steal_rune", "fire_attack_rune"), runes(sword));
        ItemStack wave = Game.rune("epic_fire_wave_rune");
        // With both slots full, the wave rune is refused.
        rightClick(sword, wave);
        assertEquals(List.of("health_steal_rune", "fire_attack_rune"), runes(sword));
    }

    @Test
    void tweezersEmptyEverySlotGiveTheRunesBackAndWear() {
        ItemStack sword = Game.slotted(Items.f_42383_, "rare_fire_attack_rune", "legendary_fire_wave_rune");
        ItemStack tweezers = new ItemStack(ItemRegistry.NETHERITE_TWEEZERS.get());
        rightClick(sword, tweezers);
        assertEquals(List.of("empty", "empty"), runes(sword));
        assertEquals(List.of("vitalcraft_runes:rare_fire_attack_rune", "vitalcraft_runes:legendary_fire_wave_rune"), inventoryItems());
        // One use wears the tweezers by one, even though it emptied two slots.
        assertEquals(1, tweezers.m_41773_());
    }

    @Test
    void runesThatDoNotFitTheInventoryAreDroppedAtThePlayersFeet() {
        // Every slot from 1 on is filled with full stacks of 64, so the returned runes can't fit
        // and must be dropped.
        for (int i = 1; i < inventory.m_6643_(); i++) inventory.m_6836_(i, new ItemStack(Items.f_42398_, 64));
        ItemStack sword = Game.slotted(Items.f_42383_, "rare_fire_attack_rune", "legendary_fire_wave_rune");
        rightClick(sword, new ItemStack(ItemRegistry.NETHERITE_TWEEZERS.get()));
        List<String> dropped = level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(1)).stream().map(e -> e.m_32055_().m_41720_().toString()).toList();
        assertEquals(List.of("vitalcraft_runes:rare_fire_attack_rune", "vitalcraft_runes:legendary_fire_wave_rune"), dropped);
    }

    @Test
    void tweezersGiveARuneBackWithTheirChanceAndBreakWhenWornOut() {
        ItemStack diamond = new ItemStack(ItemRegistry.DIAMOND_TWEEZERS.get());
        // Each of the 30 uses targets a fresh one-rune sword, so the count of returned runes
        // counts the chance's successes. The bounds of 1 to 29 only rule out a chance that always
        // or never succeeds.
        for (int i = 0; i < 30; i++) rightClick(Game.slotted(Items.f_42383_, "common_air_speed_rune"), diamond);
        int returned = inventoryItems().size();
        assertTrue(returned > 0 && returned < 30, "returned " + returned + " of 30");

        ItemStack iron = new ItemStack(ItemRegistry.IRON_TWEEZERS.get());
        // The wear rises by one per click, even on a sword whose only slot is empty, and the
        // seventh click leaves the iron tweezers empty.
        for (int use = 0; use < 7; use++) {
            assertEquals(use, iron.m_41773_());
            rightClick(Game.slotted(Items.f_42383_, ""), iron);
        }
        assertTrue(iron.m_41619_());
    }
}
