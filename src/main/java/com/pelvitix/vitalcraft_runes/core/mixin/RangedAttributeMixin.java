/*
 * Lets code cast a RangedAttribute to this interface and overwrite minValue and maxValue after
 * construction. @Mutable permits these writes even if the fields are final.
 */
package com.pelvitix.vitalcraft_runes.core.mixin;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangedAttribute.class)
public interface RangedAttributeMixin {
    @Mutable
    @Accessor(value = "minValue")
    void setMinValueMixin(double value);

    @Mutable
    @Accessor(value = "maxValue")
    void setMaxValueMixin(double value);
}
