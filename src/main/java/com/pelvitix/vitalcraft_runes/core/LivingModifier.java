/*
 * Adds a random rune to the loot of tables whose last path segment, in the same namespace, names a
 * registered entity type whose m_20674_() is not MobCategory.MISC. The roll uses
 * BjornLibUtil.probably with 3.85, and the rune comes from LootManager.createRandomRune. All other
 * tables pass through unchanged. CODEC reads only the base conditions.
 */
package com.pelvitix.vitalcraft_runes.core;

import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_runes.LootManager;
import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class LivingModifier extends LootModifier {
    public static final Supplier<Codec<LivingModifier>> CODEC = Suppliers.memoize(
            () -> RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, LivingModifier::new))
    );

    protected LivingModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Example: "minecraft:entities/zombie" splits into ["entities","zombie"], so the lookup
        // key becomes minecraft:zombie. A path with no '/' uses the whole path as the entity name.
        String[] words = context.getQueriedLootTableId().m_135815_().split("/");
        // Checking getKeys first means getValue below is only asked for a key the registry holds.
        if (ForgeRegistries.ENTITY_TYPES.getKeys().contains(new ResourceLocation(context.getQueriedLootTableId().m_135827_(), words[words.length - 1]))) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(context.getQueriedLootTableId().m_135827_(), words[words.length - 1]));
            if (type.m_20674_() != MobCategory.MISC) {
                // A successful roll adds exactly one rune, so a table gains at most one rune from
                // this modifier.
                if (BjornLibUtil.probably(3.85)) {
                    generatedLoot.add(LootManager.createRandomRune());
                }
            }
        }


        return generatedLoot;
    }


    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
