/* Stand-in for Minecraft's damage type tags, with the members vanilla data gives them. */
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268745_ = new TagKey<>(new ResourceLocation("is_fire"), Set.of(DamageTypes.f_268631_, DamageTypes.f_268468_));
}
