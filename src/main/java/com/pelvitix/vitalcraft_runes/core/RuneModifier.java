/*
 * Adds one rune from LootManager.createRandomRune to any loot table whose path contains "chests",
 * in any namespace, when BjornLibUtil.probably(25) succeeds. Failed rolls and other tables return
 * the loot untouched. CODEC reads only the base conditions.
 */
package com.pelvitix.vitalcraft_runes.core;

import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_runes.LootManager;
import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class RuneModifier extends LootModifier {
    public static final Supplier<Codec<RuneModifier>> CODEC = Suppliers.memoize(
            () -> RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, RuneModifier::new))
    );

    protected RuneModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {

        // This is a plain substring test, so "chests" anywhere in the path qualifies, not only as
        // the first segment.
        if (context.getQueriedLootTableId().m_135815_().contains("chests")) {
            if (BjornLibUtil.probably(25)) {
                generatedLoot.add(LootManager.createRandomRune());
            }
        }

        return generatedLoot;
    }


    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }

}
