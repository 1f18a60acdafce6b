/*
 * After the wearer's main-hand attack, spawns a burst of flame particles on the target and then
 * deals extra damage that grows with rarity. doPostAttack does the visuals first, then reads the
 * rarity from the stack's RuneItem, hurts the target with a source attributed to the user, and
 * finally calls the target's m_20254_ with 3. getDamage feeds both that hit and the tooltip, so
 * the shown number matches the damage dealt.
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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class FireAttackRune extends Rune {
    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("vitalcraft_runes", "fire_attack_rune");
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
    public void doPostAttack(ItemStack runeStack, LivingEntity user, @Nullable Entity target) {
        // The target may be null, and then neither particles nor damage are produced.
        if(target == null) return;

        // Twelve particles placed through the target's position helpers, each drifting upward at
        // 0.03; the cast to ServerLevel means this must run where the target's level is a
        // ServerLevel, otherwise it throws ClassCastException.
        for(int i = 0; i < 12; i++){
            // setColor gets two colours as six values, the first three from one hex value and the
            // last three from the other, each channel divided by 255 to fall in 0–1.
            ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                    .setColor(
                            FastColor.ARGB32.m_13665_(0xFF3B36)/255f,
                            FastColor.ARGB32.m_13667_(0xFF3B36)/255f,
                            FastColor.ARGB32.m_13669_(0xFF3B36)/255f,
                            FastColor.ARGB32.m_13665_(0xFFB163)/255f,
                            FastColor.ARGB32.m_13667_(0xFFB163)/255f,
                            FastColor.ARGB32.m_13669_(0xFFB163)/255f)
                    .setScale(0.2f)
                    .setLifetime(15)
                    .setVelocity(0.0, 0.03, 0.0)
                    .spawnServer((ServerLevel) target.m_9236_(), target.m_20208_(0.5), target.m_20187_(), target.m_20262_(0.5), 0, 1);
        }

        RuneItem runeItem = (RuneItem) runeStack.m_41720_();

        // The extra hit is credited to user through a source built from user's own damage sources,
        // with no roll, so it happens on every attack that reaches this method.
        target.m_6469_(user.m_269291_().m_269333_(user), getDamage(runeItem.getRuneRarity()));
        target.m_20254_(3);
    }

    /**
     * Extra damage per rarity, one more per tier: 2 at COMMON up to 6 at LEGENDARY.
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

    @Override
    public Component getRuneTooltip(ItemStack rune) {
        RuneItem runeItem = (RuneItem) rune.m_41720_();

        // The float is passed as a translation argument rather than concatenated, so no suffix is
        // added.
        return Component.m_237110_("rune.vitalcraft_runes.fire_attack_rune", getDamage(runeItem.getRuneRarity())).m_130940_(runeItem.getRuneRarity().getColor());
    }
}
