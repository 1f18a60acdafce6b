/*
 * Registers the codecs for three global loot modifiers under the vitalcraft_runes namespace, so
 * loot modifier JSON files can name them by type id, such as vitalcraft_runes:runes_modifier. The
 * deferred register takes effect only once it is attached to the mod event bus.
 */
package com.pelvitix.vitalcraft_runes.core.registry;

import com.pelvitix.vitalcraft_runes.core.ItemWithSlotsModifier;
import com.pelvitix.vitalcraft_runes.core.LivingModifier;
import com.pelvitix.vitalcraft_runes.core.RuneModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GlobalLootModifierRegistry {

    /**
     * Keyed to Forge's loot modifier serializer registry, so each entry's name becomes the path of
     * its type id.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "vitalcraft_runes");

    public static final RegistryObject<Codec<LivingModifier>> LIVING_MODIFIER = GLOBAL_LOOT_MODIFIERS.register("living_modifier", LivingModifier.CODEC);

    public static final RegistryObject<Codec<ItemWithSlotsModifier>> ITEM_WITH_SLOTS_MODIFIER = GLOBAL_LOOT_MODIFIERS.register("item_with_slots_modifier", ItemWithSlotsModifier.CODEC);

    public static final RegistryObject<Codec<RuneModifier>> RUNES_MODIFIER = GLOBAL_LOOT_MODIFIERS.register("runes_modifier", RuneModifier.CODEC);
}
