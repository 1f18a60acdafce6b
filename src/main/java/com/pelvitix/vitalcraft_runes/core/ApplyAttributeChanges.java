/*
 * Raises the upper bound of two ranged attributes once mod loading completes. onLoadComplete runs
 * on the mod bus and passes each attribute to applyChanges, which writes the new bound through the
 * RangedAttributeMixin accessor only when m_147362_() differs from it.
 */
package com.pelvitix.vitalcraft_runes.core;

import com.pelvitix.vitalcraft_runes.core.mixin.RangedAttributeMixin;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

@Mod.EventBusSubscriber(modid = VitalCraftRunes.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ApplyAttributeChanges {
    public static void applyChanges(RangedAttribute attribute, int max) {
        if (attribute.m_147362_() != max) {
            // Skipping equal values avoids a redundant write and keeps repeat runs out of the
            // debug log.
            VitalCraftRunes.LOGGER.debug("Modifying maximum value for {} from {} to {}.", attribute, attribute.m_147362_(), max);
            ((RangedAttributeMixin) attribute).setMaxValueMixin(max);
        }
    }

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        // Each Attributes field is cast to RangedAttribute, so a different runtime type would
        // throw ClassCastException here; both get the bound 99999999.
        applyChanges((RangedAttribute) Attributes.f_22284_, 99999999);
        applyChanges((RangedAttribute) Attributes.f_22276_, 99999999);
    }
}
