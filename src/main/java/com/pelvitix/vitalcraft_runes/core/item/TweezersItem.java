/*
 * Defines an extraction tool whose chance, set at construction, is the per-rune survival
 * probability used when it is right-clicked onto gear.
 */
package com.pelvitix.vitalcraft_runes.core.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TweezersItem extends Item {
    public final float chance;

    public TweezersItem(Properties properties, float chance) {
        super(properties);
        this.chance = chance;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // Prints the raw float with a percent sign, so a chance of 50 shows as 50.0%.
        components.add(Component.m_237115_("vitalcraft_runes.chance").m_130946_(": "+chance+"%"));
        components.add(Component.m_237115_("vitalcraft_runes.extract").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, components, flag);
    }
}
