/*
 * A feet-slot rune that adds damage protection against sources carrying one damage-type tag, with
 * the amount growing by rarity, and falls back to Rune's default for every other source.
 * getDamageProtection and getRuneTooltip both read getReduction, so the shown number matches the
 * applied one. The static fx method stands apart: given only an entity, it sprays a narrow fan of
 * two-layer flame particles from just ahead of that entity along its facing.
 */
package com.pelvitix.vitalcraft_runes.common.runes.fire;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class FireDamageReductionRune extends Rune {
    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "fire_damage_reduction_rune");
    }

    @Override
    public List<EquipmentSlot> equipmentSlots() {
        return List.of(EquipmentSlot.FEET);
    }

    @Override
    public String textureName() {
        return "fire_rune";
    }

    @Override
    public int getDamageProtection(ItemStack runeStack, DamageSource source) {
        // The tag check runs on each call; a tagged source gets the rarity value, for example 3
        // for RARE, while the super call keeps Rune's answer for all others.
        if(source.m_269533_(DamageTypeTags.f_268745_)){
            RuneItem runeItem = (RuneItem) runeStack.m_41720_();

            return getReduction(runeItem.getRuneRarity());
        }
        return super.getDamageProtection(runeStack, source);
    }

    /**
     * Protection points by rarity: 1, 2, 3, then 5 and 7, so the top tiers grow faster.
     */
    private int getReduction(RuneRarity runeRarity) {
        return switch (runeRarity) {
            case COMMON           -> 1;
            case UNCOMMON    -> 2;
            case RARE -> 3;
            case EPIC     -> 5;
            case LEGENDARY          -> 7;
        };
    }

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem runeItem = (RuneItem) rune.m_41720_();

        // The int goes in as a translation argument, so EPIC shows 5.
        return Component.m_237110_("rune.vitalcraft_runes.fire_damage_reduction_rune", getReduction(runeItem.getRuneRarity())).m_130940_(runeItem.getRuneRarity().getColor());
    }

    public static void fx(Entity entity) {
        // lookVec only fixes where the particles start; each particle's direction is rebuilt below
        // from the rotation angles.
        Vec3 lookVec = entity.m_20252_(1.0F);
        int particleCount = 20;
        double startDistance = 1;
        float coneAngle = 25F;
        float speed = 0.3f;

        // Every pass spawns two particles sharing one direction, 40 in total.
        for (int i = 0; i < particleCount; i++) {
            // The yaw offset is uniform within ±12.5 degrees, half of coneAngle either side of the
            // facing yaw; pitch gets no spread, so the spray is a flat fan.
            double angleOffsetYaw = (Math.random() * coneAngle) - (coneAngle / 2);
            float finalYaw = entity.m_20155_().f_82471_ + (float) angleOffsetYaw;
            // The three offsets form the usual look vector from yaw and pitch,
            // -sin(yaw)·cos(pitch), -sin(pitch) and cos(yaw)·cos(pitch): yaw 0 with pitch 0 gives
            // (0, 0, 1).
            double offsetX = -Mth.m_14031_((float) Math.toRadians(finalYaw)) *
                    Mth.m_14089_((float) Math.toRadians(entity.m_20155_().f_82470_));
            double offsetY = -Mth.m_14031_((float) Math.toRadians(entity.m_20155_().f_82470_));
            double offsetZ = Mth.m_14089_((float) Math.toRadians(finalYaw)) *
                    Mth.m_14089_((float) Math.toRadians(entity.m_20155_().f_82470_));

            // The vector is brought to length 1 and then scaled by 0.3, so speed alone sets how
            // fast every particle travels.
            Vec3 particleDirection = new Vec3(offsetX, offsetY, offsetZ).m_82541_()
                    .m_82542_(speed, speed, speed);

            // This first layer uses scale 0.2 and lifetime 8, against 0.12 and 6 for the second,
            // so the second is smaller and gone sooner; both start one step of lookVec ahead
            // horizontally, at y plus lookVec's vertical part plus the m_20192_ value, minus 0.1.
            ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                    .setColor(
                            FastColor.ARGB32.m_13665_(0xD90004)/255f,
                            FastColor.ARGB32.m_13667_(0xD90004)/255f,
                            FastColor.ARGB32.m_13669_(0xD90004)/255f,
                            FastColor.ARGB32.m_13665_(0xBA3235)/255f,
                            FastColor.ARGB32.m_13667_(0xBA3235)/255f,
                            FastColor.ARGB32.m_13669_(0xBA3235)/255f)
                    .setScale(0.2f)
                    .setLifetime(8)
                    .setVelocity(particleDirection.f_82479_, particleDirection.f_82480_, particleDirection.f_82481_)
                    .spawn(entity.m_9236_(),
                            entity.m_20185_() + lookVec.f_82479_ * startDistance,
                            entity.m_20186_() + lookVec.f_82480_ + entity.m_20192_() - 0.1,
                            entity.m_20189_() + lookVec.f_82481_ * startDistance
                    );

            ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                    .setColor(
                            FastColor.ARGB32.m_13665_(0xD1A804)/255f,
                            FastColor.ARGB32.m_13667_(0xD1A804)/255f,
                            FastColor.ARGB32.m_13669_(0xD1A804)/255f,
                            FastColor.ARGB32.m_13665_(0xBD6902)/255f,
                            FastColor.ARGB32.m_13667_(0xBD6902)/255f,
                            FastColor.ARGB32.m_13669_(0xBD6902)/255f)
                    .setScale(0.12f)
                    .setLifetime(6)
                    .setVelocity(particleDirection.f_82479_, particleDirection.f_82480_, particleDirection.f_82481_)
                    .spawn(entity.m_9236_(),
                            entity.m_20185_() + lookVec.f_82479_ * startDistance,
                            entity.m_20186_() + lookVec.f_82480_ + entity.m_20192_() - 0.1,
                            entity.m_20189_() + lookVec.f_82481_ * startDistance
                    );
        }
    }
}
