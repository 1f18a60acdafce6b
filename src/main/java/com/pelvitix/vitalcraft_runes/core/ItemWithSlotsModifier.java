/*
 * Global loot modifier that finds the first configured rule matching the queried loot table, rolls
 * that rule's chance once, and on success passes each armor or sword stack to
 * LootManager.createLootItem. Rules come from Config.getLootPaths on every roll. LootPaths parses
 * "[namespace:]regex|chance" strings and matches a ResourceLocation against them. CODEC builds the
 * modifier from only the base conditions.
 */
package com.pelvitix.vitalcraft_runes.core;

import com.pelvitix.vitalcraft_runes.LootManager;
import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Random;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.Nullable;

public class ItemWithSlotsModifier extends LootModifier {

    /**
     * Memoized, so the codec is built once, on the first get.
     */
    public static final Supplier<Codec<ItemWithSlotsModifier>> CODEC = Suppliers.memoize(
            () -> RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, ItemWithSlotsModifier::new))
    );

    protected ItemWithSlotsModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Only the first matching rule is used
        for (LootPaths paths : Config.getLootPaths()) {
            if (paths.matches(context.getQueriedLootTableId())) {
                Random random = new Random();
                float prob = random.nextFloat();

                // nextFloat lies in [0,1), so a chance of 0.35 passes about 35% of the time, 1 or
                // more always passes, and 0 passes only on an exact 0.0 roll.
                if (prob <= paths.chance()) {
                    for (ItemStack stack : generatedLoot) {
                        // Stacks are kept only when m_41720_() is an ArmorItem or SwordItem; every
                        // such stack receives the same Random that made the roll.
                        if (stack.m_41720_() instanceof ArmorItem || stack.m_41720_() instanceof SwordItem) {
                            LootManager.createLootItem(stack, random);
                        }
                    }
                }
                // Returning here, even after a failed roll, stops later rules from getting a
                // second chance at the same table.
                return generatedLoot;
            }
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }

    public record LootPaths(@Nullable String mod, Pattern path, float chance) {
        public boolean matches(ResourceLocation id) {
            // A null mod matches any namespace, and matcher().matches() requires the regex to
            // cover the whole path, not just part of it.
            return (mod == null || mod.equals(id.m_135827_())) && path.matcher(id.m_135815_()).matches();
        }

        // Rule format: "[namespace:]pathRegex|chance"
        public static LootPaths parse(String s) throws Exception {
            // Example "minecraft:chests.*|0.35": the ':' is at 9 and the '|' at 18, which gives
            // mod "minecraft", regex "chests.*" and chance 0.35. Without a ':', the index is -1,
            // so the regex starts at 0 and mod is null. Without a '|', parseFloat throws, and
            // getLootPaths catches that.
            int separatorIndex = s.lastIndexOf('|');
            int modSeparatorIndex = s.indexOf(':');
            float chance = Float.parseFloat(s.substring(separatorIndex + 1));
            String mod = modSeparatorIndex == -1 ? null : s.substring(0, modSeparatorIndex);
            Pattern path = Pattern.compile(s.substring(modSeparatorIndex + 1, separatorIndex));
            return new LootPaths(mod, path, chance);
        }
    }

}
