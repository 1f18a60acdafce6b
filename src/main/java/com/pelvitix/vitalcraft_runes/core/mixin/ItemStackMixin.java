/*
 * Targets ItemStack but adds no fields, methods or injections.
 */
package com.pelvitix.vitalcraft_runes.core.mixin;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ItemStack.class)
public class ItemStackMixin {
}
