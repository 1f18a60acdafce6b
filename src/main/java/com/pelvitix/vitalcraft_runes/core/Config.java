/*
 * Builds a Forge config spec holding one list of loot-table rule strings, and turns those strings
 * into LootPaths for the loot modifier. The static block runs the constructor through
 * ForgeConfigSpec.Builder.configure, which fills the static ITEM_RUNES_LOOT_TABLES before SPEC and
 * INSTANCE are assigned.
 */
package com.pelvitix.vitalcraft_runes.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = VitalCraftRunes.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    public static final Config INSTANCE;
    public static ForgeConfigSpec.ConfigValue<List<String>> ITEM_RUNES_LOOT_TABLES;
    public static final ForgeConfigSpec SPEC;


    static {
        final Pair<Config, ForgeConfigSpec> specPair =
                new ForgeConfigSpec.Builder().configure(Config::new);
        SPEC = specPair.getRight();
        INSTANCE = specPair.getLeft();
    }

    public Config(ForgeConfigSpec.Builder builder) {
        // Defaults use the "[namespace:]regex|chance" form: the first rule gives minecraft tables
        // whose paths match chests.* a 0.35 chance, and the second gives any namespace 0.3. Since
        // the first matching rule wins, minecraft chests use 0.35.
        String[] lootchances = new String[] {"minecraft:chests.*|0.35", ".*chests.*|0.3"};
        ITEM_RUNES_LOOT_TABLES = builder.comment("Loot table and chance to spawn items with Rune Slots")
                .define("item_runes_loot_tables", Arrays.stream(lootchances).toList());

    }

    public static List<ItemWithSlotsModifier.LootPaths> getLootPaths() {
        List<ItemWithSlotsModifier.LootPaths> list = new ArrayList<>();
        // Parsed again on each call, so the list reflects the loaded config value; a malformed
        // entry is logged and dropped while the others still apply, in their original order.
        for (String s : ITEM_RUNES_LOOT_TABLES.get()) {
            try {
                list.add(ItemWithSlotsModifier.LootPaths.parse(s));
            } catch (Exception e) {
                VitalCraftRunes.LOGGER.error("Invalid loot table rule: " + s + " will be ignored");
                e.printStackTrace();
            }
        }
        return list;
    }

}
