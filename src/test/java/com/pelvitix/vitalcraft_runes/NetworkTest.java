/*
 * Checks that rune effects started on a server player show up as particles in a separate client
 * level. The particles must be drawn from the client's copy of that player, not from another
 * player in the same level. The constructor gives the copy the sender's id and the same calls with
 * (2, 0, 3) and 30, adds a second player far away, and installs the client level on the shared
 * Minecraft singleton; the after-each step clears it again. Each test equips a rune and repeats a
 * trigger until the first particles arrive. It then checks the exact particle count, and that
 * every particle starts at the sender and moves within a fixed angle of the look vector.
 */
package com.pelvitix.vitalcraft_runes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The server's rune effects reach the client in the same game, which draws them on the sender. */
class NetworkTest {
    private final ServerLevel level = Game.level();
    private final ServerPlayer sender = Game.player(level, 0);
    private final ClientLevel client = new ClientLevel();
    private final RemotePlayer senderOnClient = new RemotePlayer(client);

    NetworkTest() {
        sender.m_6034_(2, 0, 3);
        sender.m_146922_(30);
        // The copy gets the same id, coordinates and 30 as the server player. The assertions read
        // look and m_20192_ from this copy, so any mismatch would move or turn the expected fan.
        senderOnClient.m_20084_(sender.m_20148_());
        senderOnClient.m_6034_(2, 0, 3);
        senderOnClient.m_146922_(30);
        // The other player sits at x −5 and is added first, so particles drawn at the first player
        // in the level would fail the x == 2 checks.
        RemotePlayer other = new RemotePlayer(client);
        other.m_6034_(-5, 0, -5);
        client.m_7967_(other);
        client.m_7967_(senderOnClient);
        // Minecraft.m_91087_ returns one static instance, so this level stays visible to later
        // tests until leaveTheClientLevel resets it.
        Minecraft.m_91087_().f_91073_ = client;
    }

    @AfterEach
    void leaveTheClientLevel() {
        Minecraft.m_91087_().f_91073_ = null;
    }

    /**
     * Angle in degrees between the x/z parts of a and b, ignoring y. For (1, 0) and (1, 1) the
     * cosine is 1 / 1 / √2 ≈ 0.707, giving 45°. A vector with no horizontal part divides by zero
     * and gives NaN, which fails every <= check.
     */
    private static double yawBetween(Vec3 a, Vec3 b) {
        return Math.toDegrees(Math.acos((a.f_82479_ * b.f_82479_ + a.f_82481_ * b.f_82481_) / Math.hypot(a.f_82479_, a.f_82481_) / Math.hypot(b.f_82479_, b.f_82481_)));
    }

    @Test
    void aFireExplosionIsDrawnOnceAtTheSenderWithinItsFan() {
        sender.m_8061_(EquipmentSlot.CHEST, Game.slotted(Items.f_42469_, "legendary_fire_explosion_rune"));
        Zombie zombie = Game.zombie(level, 2, 4);
        // Hits repeat, up to 100 tries, and stop at the first particles. Particles are never
        // cleared, so the count below covers exactly one trigger.
        assertTrue(Game.tryUntil(100, () -> {
            // Reset before each try, so a repeated hit starts from the same state as the first.
            sender.f_19802_ = 0;
            zombie.m_7327_(sender);
            return !client.particles.isEmpty();
        }));
        // Exactly 1600 (100 × 2 × 8). A second trigger would double this, so the count proves the
        // effect was drawn once.
        assertEquals(100 * 2 * 8, client.particles.size());
        Vec3 look = senderOnClient.m_20154_();
        for (Level.Particle particle : client.particles) {
            assertEquals(2, particle.position().f_82479_);
            // Height is the copy's m_20192_ less 0.5, within 1e-6.
            assertEquals(senderOnClient.m_20192_() - 0.5, particle.position().f_82480_, 1e-6);
            // The fan reaches 32.5° either side of look, with 1e-3 slack for rounding in acos.
            assertTrue(yawBetween(particle.velocity(), look) <= 32.5 + 1e-3, "outside the fan: " + yawBetween(particle.velocity(), look));
        }
    }

    @Test
    void aFireWaveIsDrawnOnceAtTheSenderAlongItsLook() {
        sender.m_8061_(EquipmentSlot.MAINHAND, Game.slotted(Items.f_42383_, "legendary_fire_wave_rune"));
        Zombie zombie = Game.zombie(level, 2.5, 4);
        assertTrue(Game.tryUntil(100, () -> {
            // Both are set back before each try, so every hit meets the zombie in the same state.
            zombie.f_19802_ = 0;
            zombie.m_21153_(20);
            sender.m_5706_(zombie);
            return !client.particles.isEmpty();
        }));
        // 480 particles (12 × 20 × 2), again from a single trigger.
        assertEquals(12 * 20 * 2, client.particles.size());
        Vec3 look = senderOnClient.m_20154_();
        for (Level.Particle particle : client.particles) {
            // Each particle starts one unit along look from the sender at x 2, z 3. For a look of
            // (0, 0, 1) that is x 2, z 4.
            assertEquals(2 + look.f_82479_, particle.position().f_82479_, 1e-6);
            assertEquals(3 + look.f_82481_, particle.position().f_82481_, 1e-6);
            // The wave's fan is narrower than the explosion's: 12.5° either side.
            assertTrue(yawBetween(particle.velocity(), look) <= 12.5 + 1e-3);
        }
    }
}
