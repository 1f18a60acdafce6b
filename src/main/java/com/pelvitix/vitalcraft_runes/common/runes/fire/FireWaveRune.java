/*
 * A main-hand rune that acts after an attack on a non-null target. It rolls a chance based on
 * rarity, and on success it damages living entities in a cone in front of the user. When
 * user.m_9236_().f_46443_ is false, it also sends a FireWaveRunePacket carrying the user's
 * m_20148_ value to all clients. The static fx method builds the matching flame particles from an
 * entity's rotation. Damage and chance both come from private switches on RuneRarity, which the
 * tooltip reuses, so the numbers it shows match the effect.
 */
package com.pelvitix.vitalcraft_runes.common.runes.fire;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_runes.common.networking.FireWaveRunePacket;
import com.pelvitix.vitalcraft_runes.common.networking.Networking;
import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.List;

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

public class FireWaveRune extends Rune {

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "fire_wave_rune");
    }

    @Override
    public List<EquipmentSlot> equipmentSlots() {
        return List.of(EquipmentSlot.MAINHAND);
    }

    @Override
    public String textureName() {
        return "fire_rune";
    }

    @Override
    public void doPostAttack(ItemStack runeStack, LivingEntity user, @Nullable Entity target){
        // Without a target nothing runs: no roll, no packet and no area damage.
        if (target == null) {
            return;
        }
        RuneItem item = (RuneItem) runeStack.m_41720_();
        // The roll is delegated to BjornLibUtil.probably with a percent-style value from
        // getProbability, such as 3.0 for COMMON. A failed roll ends the method before any effect.
        if (!BjornLibUtil.probably(getProbability(item.getRuneRarity()))) {
            return;
        }

        //Do the cone
        if (!user.m_9236_().f_46443_) {
            // PacketDistributor.ALL sends the packet to every client. The damage below sits
            // outside this branch, so it runs whichever way the check falls.
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new FireWaveRunePacket(user.m_20148_()));
        }

        //Cone AOE
        float damageRadius = 5.0f;//The Search Range
        // The box is grown by 5, wider than the 4-block cut below, so it only narrows the
        // candidates and the exact distance test decides.
        List<Entity> entities = user.m_9236_().m_45933_(user, user.m_20191_().m_82400_(damageRadius));
        for (Entity ent : entities) {
            // The user is skipped explicitly, and entities that are not LivingEntity are ignored.
            if (ent instanceof LivingEntity mob && ent != user) {
                Vec3 vecToMob = mob.m_20182_().m_82546_(user.m_20182_());
                double distance = vecToMob.m_82553_();

                //Ignore mobs too far away
                if (distance > 4){continue;}

                Vec3 directionToMob = vecToMob.m_82541_();
                // The angle is the acos of a dot product between two normalized vectors, converted
                // to degrees (0 to 180). A mob 20 degrees off the user's m_20154_ vector passes
                // the 22.5 limit; one at 30 degrees does not. That makes the cone 45 degrees wide
                // in total.
                double angle = Math.toDegrees(Math.acos(user.m_20154_().m_82541_().m_82526_(directionToMob)));

                //Angle to affect mobs
                if (angle <= 22.5) {
                    // Each mob in the cone takes getDamage for the rune's rarity (2 to 6), and
                    // then m_20254_(5) is applied.
                    mob.m_6469_(user.m_269291_().m_269333_(user), getDamage(item.getRuneRarity()));
                    mob.m_20254_(5);
                }
            }
        }
    }

    /**
     * The switch expression must be exhaustive over RuneRarity, so a new rarity needs a case both
     * here and in getProbability.
     */
    private float getDamage(RuneRarity rarity) {
        return switch (rarity) {
            case COMMON -> 2;
            case UNCOMMON -> 3;
            case RARE -> 4;
            case EPIC -> 5;
            case LEGENDARY -> 6;
        };
    }

    /**
     * Percent-style chance per rarity. The tooltip appends "%" to the float, so RARE shows as
     * "13.0%".
     */
    private float getProbability(RuneRarity rarity) {
        return switch (rarity) {
            case COMMON -> 3.0f;
            case UNCOMMON -> 6.0f;
            case RARE -> 13.0f;
            case EPIC -> 25.0f;
            case LEGENDARY -> 36.0f;
        };
    }

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem item = (RuneItem) rune.m_41720_();
        // The translation key gets two arguments, the chance as a string like "6.0%" and the raw
        // damage float. The whole component is styled with the rarity's colour.
        return Component.m_237110_("rune.vitalcraft_runes.fire_wave_rune", this.getProbability(item.getRuneRarity())+"%", this.getDamage(item.getRuneRarity())).m_130940_(item.getRuneRarity().getColor());
    }

    /**
     * Builds the cone particles from the entity's rotation; the particle spread is 25 degrees,
     * slightly wider than the 22.5 degree damage half-angle test.
     */
    public static void fx(Entity entity) {
        // lookVec only offsets the spawn point one block ahead. The velocity of each particle is
        // rebuilt from the rotation below.
        Vec3 lookVec = entity.m_20252_(1.0F);

        // Each loop pass spawns two particles, so one call spawns 40 in total.
        int particleCount = 20;
        double startDistance = 1.0;
        float coneAngle = 25.0F;
        float speed = 0.3F;

        for (int i = 0; i < particleCount; i++) {

            //Cone particle directions
            double angleOffsetYaw = Math.random() * coneAngle - coneAngle / 2.0F;
            float finalYaw = entity.m_20155_().f_82471_ + (float) angleOffsetYaw;

            // Only finalYaw changes between particles, while the f_82470_ terms stay fixed. The
            // spread is therefore only in heading, not in the vertical part.
            double offsetX = -Mth.m_14031_((float) Math.toRadians(finalYaw)) * Mth.m_14089_((float) Math.toRadians(entity.m_20155_().f_82470_));
            double offsetY = -Mth.m_14031_((float) Math.toRadians(entity.m_20155_().f_82470_));
            double offsetZ = Mth.m_14089_((float) Math.toRadians(finalYaw)) * Mth.m_14089_((float) Math.toRadians(entity.m_20155_().f_82470_));

            // Normalizing and then scaling by 0.3 gives every particle the same speed, whatever
            // its raw components are.
            Vec3 particleDirection = new Vec3(offsetX, offsetY, offsetZ).m_82541_().m_82542_(speed, speed, speed);

            //Particle 1
            ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                    .setColor(
                            FastColor.ARGB32.m_13665_(0xD90004) / 255f,
                            FastColor.ARGB32.m_13667_(0xD90004) / 255f,
                            FastColor.ARGB32.m_13669_(0xD90004) / 255f,
                            FastColor.ARGB32.m_13665_(0xBA3235) / 255f,
                            FastColor.ARGB32.m_13667_(0xBA3235) / 255f,
                            FastColor.ARGB32.m_13669_(0xBA3235) / 255f
                    )
                    .setScale(0.2f)
                    .setLifetime(8)
                    .setVelocity(particleDirection.f_82479_, particleDirection.f_82480_, particleDirection.f_82481_)
                    .spawn(
                            entity.m_9236_(),
                            entity.m_20185_() + lookVec.f_82479_ * startDistance,
                            entity.m_20186_() + lookVec.f_82480_ + entity.m_20192_() - 0.1,
                            entity.m_20189_() + lookVec.f_82481_ * startDistance
                    );

            //Particle 2
            ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                    .setColor(
                            FastColor.ARGB32.m_13665_(0xD1A804) / 255f,
                            FastColor.ARGB32.m_13667_(0xD1A804) / 255f,
                            FastColor.ARGB32.m_13669_(0xD1A804) / 255f,
                            FastColor.ARGB32.m_13665_(0xBD6902) / 255f,
                            FastColor.ARGB32.m_13667_(0xBD6902) / 255f,
                            FastColor.ARGB32.m_13669_(0xBD6902) / 255f
                            )
                    .setScale(0.12f)
                    .setLifetime(6)
                    .setVelocity(particleDirection.f_82479_, particleDirection.f_82480_, particleDirection.f_82481_)
                    .spawn(
                            entity.m_9236_(),
                            entity.m_20185_() + lookVec.f_82479_ * startDistance,
                            entity.m_20186_() + lookVec.f_82480_ + entity.m_20192_() - 0.1,
                            entity.m_20189_() + lookVec.f_82481_ * startDistance
                    );
        }
    }
}
