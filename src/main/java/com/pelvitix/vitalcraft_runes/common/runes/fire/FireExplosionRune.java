/*
 * When the chest-slot wearer is hurt, this rune may set off a spreading fire blast around them.
 * doPostHurt rolls the rarity chance, broadcasts a FireExplosionRunePacket carrying the user's id
 * to all clients, then schedules one hit per nearby living entity on the instance's scheduler,
 * each delayed by horizontal distance and run back on the server. getDamage and getProbability
 * feed both the hits and the tooltip. The static fx method draws a wide fan of flame particles
 * along an entity's facing.
 */
package com.pelvitix.vitalcraft_runes.common.runes.fire;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_runes.common.networking.FireExplosionRunePacket;
import com.pelvitix.vitalcraft_runes.common.networking.Networking;
import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class FireExplosionRune extends Rune {
    /**
     * A single-thread scheduler per rune instance. It only counts the delays: each hit is handed
     * back to the server thread. Its thread is a daemon, so it does not keep the game running.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "fire_explosion_rune");
    }

    @Override
    public List<EquipmentSlot> equipmentSlots() {
        return List.of(EquipmentSlot.CHEST);
    }

    @Override
    public String textureName() {
        return "fire_rune";
    }

    @Override
    public void doPostHurt(ItemStack runeStack, LivingEntity user, @Nullable Entity attacker) {
        RuneItem runeItem = (RuneItem) runeStack.m_41720_();
        // probably gets the percentage from getProbability; when the roll fails, nothing is sent
        // and nothing is scheduled.
        if(!BjornLibUtil.probably(getProbability(runeItem.getRuneRarity()))) return;

        // The packet goes out before any damage, to every connected client regardless of distance.
        Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new FireExplosionRunePacket(user.m_20148_()));

        // Candidates come from the user's box, grown by the arguments 7, 0 and 7; the user itself
        // can be in the list and is skipped below.
        List<LivingEntity> entities = user.m_9236_().m_45976_(LivingEntity.class, user.m_20191_().m_82377_(7,0, 7));

        for (LivingEntity ent : entities) {
            if (ent == user) continue;

            // Distance uses x and z only, so height differences never change the delay.
            double dx = ent.m_20185_() - user.m_20185_();
            double dz = ent.m_20189_() - user.m_20189_();
            double distance = Math.sqrt(dx * dx + dz * dz);

            // distance > 0 drops entities standing at exactly the user's x and z, which would also
            // give a zero delay; the second check on ent must pass as well.
            if (distance > 0 && user.m_142582_(ent)) {

                // farther entities are hit later, as the blast wave spreads outwards
                long delay = (long) (distance / 0.05);

                // The delay is distance / 0.05 milliseconds, that is 20 ms per block, so an entity
                // 3 blocks away is hit after 60 ms; runeItem is captured at the roll, so the
                // damage uses the rarity the stack had then.
                scheduler.schedule(() -> user.m_20194_().execute(() -> {
                    ent.m_20254_(4);
                    // The hit is credited to user and sized by getDamage of that captured rarity.
                    ent.m_6469_(user.m_269291_().m_269333_(user), getDamage(runeItem.getRuneRarity()));
                }), delay, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Blast damage for each target: 2 at COMMON, rising by one per tier to 6 at LEGENDARY.
     */
    private float getDamage(RuneRarity runeRarity) {
        return switch (runeRarity) {
            case COMMON           -> 2;
            case UNCOMMON    -> 3;
            case RARE -> 4;
            case EPIC     -> 5;
            case LEGENDARY          -> 6;
        };
    }

    /**
     * Chance in percent, rising steeply through 3, 6, 13, 25 and 45; the tooltip prints LEGENDARY
     * as "45.0%".
     */
    private float getProbability(RuneRarity runeRarity) {
        return switch (runeRarity) {
            case COMMON -> 3;
            case UNCOMMON -> 6;
            case RARE -> 13;
            case EPIC -> 25;
            case LEGENDARY -> 45;
        };
    }

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem runeItem = (RuneItem) rune.m_41720_();

        // Two arguments, in order: the percent string, then the damage float.
        return Component.m_237110_("rune.vitalcraft_runes.fire_explosion_rune", "" + getProbability(runeItem.getRuneRarity())+"%", getDamage(runeItem.getRuneRarity())).m_130940_(runeItem.getRuneRarity().getColor());
    }

    public static void fx(Entity entity){
        Vec3 lookVec = entity.m_20252_(1.0F);
        // 100 passes, each spawning two particles through repeat with 8 as its last argument.
        int particleCount = 100;
        float coneAngle = 65F;
        float speed = 0.8f;

        for (int i = 0; i < particleCount; i++) {
            // The angle is drawn in degrees (±32.5) and turned into radians for the sin/cos helpers.
            double angle = Math.toRadians(Math.random() * coneAngle - coneAngle / 2);

            // offsetX and offsetZ rotate lookVec's horizontal part by angle, a standard 2D
            // rotation; at angle 0 they are just lookVec's x and z, and lookVec's own y is
            // dropped.
            double offsetX = Mth.m_14089_((float) angle) * lookVec.f_82479_ - Mth.m_14031_((float) angle) * lookVec.f_82481_;
            double offsetZ = Mth.m_14031_((float) angle) * lookVec.f_82479_ + Mth.m_14089_((float) angle) * lookVec.f_82481_;
            // The vertical part is random in [-0.1, 0.1) instead of following the look pitch.
            double offsetY = (Math.random() * 0.2 - 0.1);

            // For example, lookVec x 1 and z 0 with angle 0 and offsetY 0.1 normalises to about
            // (0.995, 0.0995, 0) and then scales to (0.796, 0.080, 0).
            Vec3 particleDirection = new Vec3(offsetX, offsetY, offsetZ).m_82541_()
                    .m_82542_(speed, speed, speed);

            // Both layers start at the entity's x and z, at y plus the m_20192_ value minus 0.5,
            // not out in front, and differ only in colours and scale (0.3 against 0.12).
            ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                    .setColor(
                            FastColor.ARGB32.m_13665_(0xD90004)/255f,
                            FastColor.ARGB32.m_13667_(0xD90004)/255f,
                            FastColor.ARGB32.m_13669_(0xD90004)/255f,
                            FastColor.ARGB32.m_13665_(0xBA3235)/255f,
                            FastColor.ARGB32.m_13667_(0xBA3235)/255f,
                            FastColor.ARGB32.m_13669_(0xBA3235)/255f)
                    .setScale(0.3f)
                    .setLifetime(15)
                    .setVelocity(particleDirection.f_82479_, particleDirection.f_82480_, particleDirection.f_82481_)
                    .repeat(entity.m_9236_(),
                            entity.m_20185_(),
                            entity.m_20186_() + entity.m_20192_() - 0.5,
                            entity.m_20189_(), 8);

            ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                    .setColor(
                            FastColor.ARGB32.m_13665_(0xD1A804)/255f,
                            FastColor.ARGB32.m_13667_(0xD1A804)/255f,
                            FastColor.ARGB32.m_13669_(0xD1A804)/255f,
                            FastColor.ARGB32.m_13665_(0xBD6902)/255f,
                            FastColor.ARGB32.m_13667_(0xBD6902)/255f,
                            FastColor.ARGB32.m_13669_(0xBD6902)/255f)
                    .setScale(0.12f)
                    .setLifetime(15)
                    .setVelocity(particleDirection.f_82479_, particleDirection.f_82480_, particleDirection.f_82481_)
                    .repeat(entity.m_9236_(),
                            entity.m_20185_(),
                            entity.m_20186_() + entity.m_20192_() - 0.5,
                            entity.m_20189_(), 8);
        }
    }
}
