/*
 * Drives rune effects through the game's own calls and checks the numbers they leave behind. These
 * are attribute values while an item is worn, the zombie's and player's values after hits, fire
 * state, and particles in the level. JUnit makes a new instance for each test, so every test
 * starts with a fresh level and player from Game. Chance-based effects are retried with
 * Game.tryUntil, and the values they change are reset before each try, so the final assertions see
 * one clean attempt.
 */
package com.pelvitix.vitalcraft_runes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Rune effects through the game's own paths: equipping, being hurt, a player's hit. */
class RuneEffectsTest {
    private final ServerLevel level = Game.level();
    private final ServerPlayer player = Game.player(level, 0);

    @Test
    void attributeRunesActWhileTheirItemIsWornInItsOwnSlot() {
        ItemStack chestplate = Game.slotted(Items.f_42469_, "rare_health_boost_rune");
        player.m_8061_(EquipmentSlot.CHEST, chestplate);
        // Worn in the chest slot, the rune adds 8 to m_21233_, taking it from 20 to 28.
        assertEquals(28, player.m_21233_());
        player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        assertEquals(20, player.m_21233_());
        // The same stack held in the main hand is the wrong slot, so the value must stay at the
        // base 20.
        player.m_8061_(EquipmentSlot.MAINHAND, chestplate);
        assertEquals(20, player.m_21233_());

        player.m_8061_(EquipmentSlot.LEGS, Game.slotted(Items.f_42470_, "rare_air_speed_rune"));
        // The rune raises the value from the base 0.1 to 0.16.
        assertEquals(0.16, player.m_21133_(Attributes.f_22279_), 1e-6);
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        assertEquals(0.1, player.m_21133_(Attributes.f_22279_), 1e-6);

        player.m_8061_(EquipmentSlot.HEAD, Game.slotted(Items.f_42468_, "legendary_earth_defense_rune", "legendary_earth_defense_rune"));
        // The helmet itself gives the 2, since removing it gives 0. Each of the two runes adds 8,
        // so duplicate runes stack.
        assertEquals(2 + 8 + 8, player.m_21133_(Attributes.f_22284_));
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertEquals(0, player.m_21133_(Attributes.f_22284_));
    }

    @Test
    void mainHandRunesActOnAPlayersHit() {
        Zombie zombie = Game.zombie(level, 0, 1);
        player.m_8061_(EquipmentSlot.MAINHAND, Game.slotted(Items.f_42383_, "legendary_fire_attack_rune"));
        player.m_5706_(zombie);
        // Two lots of 6 leave 8 of 20, and the level gets exactly 12 particles.
        assertEquals(20 - 6 - 6, zombie.m_21223_());
        assertTrue(zombie.m_6060_());
        assertEquals(12, level.particles.size());

        player.m_8061_(EquipmentSlot.MAINHAND, Game.slotted(Items.f_42383_, "legendary_health_steal_rune"));
        player.m_21153_(10);
        // Reset so that the second hit starts like the first.
        zombie.f_19802_ = 0;
        player.m_5706_(zombie);
        // 10 + 20 × 0.26 = 15.2, so the player's value rises by 5.2.
        assertEquals(10 + 20 * 0.26F, player.m_21223_(), 1e-4);
    }

    @Test
    void aFireWaveHurtsWhatIsInFrontWithinFourBlocks() {
        Zombie target = Game.zombie(level, 0, 1);
        // Measured from (0, 0), inFront is about 3.54 away (√(0.5² + 3.5²)), which is under 4.
        // tooFar is 4.5 along the same line, and behind is on the other side.
        Zombie inFront = Game.zombie(level, 0.5, 3.5);
        Zombie behind = Game.zombie(level, 0, -2);
        Zombie tooFar = Game.zombie(level, 0, 4.5);
        player.m_8061_(EquipmentSlot.MAINHAND, Game.slotted(Items.f_42383_, "legendary_fire_wave_rune"));
        // The target is restored on each try, and the loop ends as soon as inFront loses any
        // value.
        assertTrue(Game.tryUntil(200, () -> {
            target.f_19802_ = 0;
            target.m_21153_(20);
            player.m_5706_(target);
            return inFront.m_21223_() < 20;
        }));
        // Six taken, 20 to 14, with fire set.
        assertEquals(14, inFront.m_21223_());
        assertTrue(inFront.m_6060_());
        assertEquals(20, behind.m_21223_());
        assertEquals(20, tooFar.m_21223_());
    }

    @Test
    void fireDamageReductionLowersFireDamageOnly() {
        Zombie zombie = Game.zombie(level, 0, 1);
        player.m_8061_(EquipmentSlot.FEET, Game.slotted(Items.f_42471_, "legendary_fire_damage_reduction_rune"));
        player.m_6469_(player.m_269291_().m_269387_(), 10);
        // 28% of this damage is removed: 20 − 10 × (1 − 7/25) = 20 − 7.2 = 12.8.
        assertEquals(20 - 10 * (1 - 7 / 25F), player.m_21223_(), 1e-4);
        player.m_21153_(20);
        player.f_19802_ = 0;
        // A zombie's hit is not reduced: 3 taken, leaving 17.
        zombie.m_7327_(player);
        assertEquals(17, player.m_21223_());
    }

    @Test
    void airDodgeAndHealthDrainActOnAZombiesHitsAndNeverOnFire() {
        player.m_8061_(EquipmentSlot.FEET, Game.slotted(Items.f_42471_, "legendary_air_dodge_rune"));
        player.m_8061_(EquipmentSlot.HEAD, Game.slotted(Items.f_42468_, "legendary_health_drain_rune"));
        // Across 300 tries, the m_269549_ source must take exactly 1 each time (10 to 9). Neither
        // the dodge nor the drain may act on it.
        for (int i = 0; i < 300; i++) {
            player.f_19802_ = 0;
            player.m_21153_(10);
            player.m_6469_(player.m_269291_().m_269549_(), 1);
            assertEquals(9, player.m_21223_());
        }
        Zombie zombie = Game.zombie(level, 0, 1);
        // An array lets the lambda set the flag. The dodge and the drain may come in different
        // tries.
        boolean[] dodged = {false};
        assertTrue(Game.tryUntil(500, () -> {
            player.f_19802_ = 0;
            zombie.f_19802_ = 0;
            player.m_21153_(10);
            zombie.m_21153_(20);
            zombie.m_7327_(player);
            // A try in which the player stays at 10 counts as a dodge.
            dodged[0] |= player.m_21223_() == 10;
            return dodged[0] && zombie.m_21223_() < 20;
        }));
        // The zombie is reset to 20 on each try, so only the last try's drain shows: 1.5 taken.
        assertEquals(18.5F, zombie.m_21223_());
    }

    @Test
    void aFireExplosionBurnsAndHurtsNearbyEntitiesAfterItsDelay() throws InterruptedException {
        player.m_8061_(EquipmentSlot.CHEST, Game.slotted(Items.f_42469_, "legendary_fire_explosion_rune"));
        Zombie attacker = Game.zombie(level, 1, 0);
        Zombie near = Game.zombie(level, 6, 0);
        Zombie outOfReach = Game.zombie(level, 9, 0);
        // Up to 40 hits, stopping once near changes. near is at x 6 and outOfReach is at x 9.
        for (int i = 0; i < 40 && near.m_21223_() == 20; i++) {
            player.f_19802_ = 0;
            attacker.m_7327_(player);
            // After 200 ms, near must still be 20. The delayed damage may land only when
            // Game.SERVER.m_18699_ runs on this thread.
            Thread.sleep(200);
            assertEquals(20, near.m_21223_(), "hit off the server thread");
            Game.SERVER.m_18699_();
        }
        // Six taken, 20 to 14, and near is set on fire; the zombie 9 away is untouched.
        assertEquals(14, near.m_21223_());
        assertTrue(near.m_6060_());
        assertEquals(20, outOfReach.m_21223_());
        assertFalse(outOfReach.m_6060_());
    }
}
