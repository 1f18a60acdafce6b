/*
 * Rolls loot by calling the global loot modifiers directly with a table id and a starting list,
 * then reads what came out. The slot rules come from the mod's config as a list of strings, each a
 * table pattern and a value after a bar. Each test sets the rules and rolls, and the rules go back
 * to their default afterwards. Chest gear gets one to three empty slots under the first matching
 * rule, and chest loot sometimes gains one rune. A killed zombie sometimes drops one, while the
 * item entity table never does.
 */
package com.pelvitix.vitalcraft_runes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.vitalcraft_runes.core.Config;
import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.runes.RuneInstance;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.ForgeHooks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Loot through the global loot modifiers the game loads from the mod's data. */
class LootTest {
    static {
        Game.level();
    }

    @AfterEach
    void restoreTheRules() {
        // The config value is shared by every test, so it goes back to its default after each one.
        Config.ITEM_RUNES_LOOT_TABLES.set(Config.ITEM_RUNES_LOOT_TABLES.getDefault());
    }

    private static ObjectArrayList<ItemStack> roll(String table, ItemStack... loot) {
        ResourceLocation id = new ResourceLocation(table);
        return ForgeHooks.modifyLoot(id, new ObjectArrayList<>(loot), new LootContext(id));
    }

    private static int slotsAfterRoll(List<String> rules) {
        Config.ITEM_RUNES_LOOT_TABLES.set(rules);
        ItemStack chestplate = new ItemStack(Items.f_42469_);
        ItemStack stick = new ItemStack(Items.f_42398_);
        roll("minecraft:chests/simple_dungeon", chestplate, stick);
        // The stick must come out with no tag at all, so items that aren't gear are left alone,
        // and any new slots on the chestplate must be empty.
        assertNull(stick.m_41783_());
        assertTrue(RuneSlotManager.getRunes(chestplate).stream().noneMatch(RuneInstance::isValid));
        return RuneSlotManager.getRuneSlots(chestplate);
    }

    @Test
    void chestGearGetsSlotsByTheFirstMatchingRule() {
        int slots = slotsAfterRoll(List.of("minecraft:chests.*|1"));
        assertTrue(slots >= 1 && slots <= 3, slots + " slots");
        // A rule for entity tables doesn't match a chest table, so the chestplate gets no slots.
        assertEquals(0, slotsAfterRoll(List.of("minecraft:entities.*|1")));
        // A string without a bar is skipped, and the next rule applies.
        assertTrue(slotsAfterRoll(List.of("not a rule", "minecraft:chests.*|1")) >= 1);
        // Only the first matching rule counts, so its 0 gives no slots even though the next rule
        // would give some.
        assertEquals(0, slotsAfterRoll(List.of("minecraft:chests.*|0", "minecraft:chests.*|1")));
        assertTrue(slotsAfterRoll(List.of(".*|1")) >= 1);
    }

    @Test
    void chestLootSometimesGainsOneRuneOfARolledRarity() {
        int gained = 0;
        Set<RuneRarity> rarities = EnumSet.noneOf(RuneRarity.class);
        for (int i = 0; i < 400; i++) {
            ObjectArrayList<ItemStack> loot = roll("minecraft:chests/simple_dungeon");
            // A roll that starts from an empty list yields at most one item, the added rune.
            assertTrue(loot.size() <= 1);
            for (ItemStack rune : loot) {
                rarities.add(((RuneItem) rune.m_41720_()).getRuneRarity());
                gained++;
            }
        }
        assertTrue(gained > 40 && gained < 200, gained + " of 400");
        assertTrue(rarities.containsAll(List.of(RuneRarity.COMMON, RuneRarity.UNCOMMON, RuneRarity.RARE)), rarities.toString());
    }

    @Test
    void aKilledMobSometimesDropsARuneAndAMiscEntityNever() {
        int zombie = 0;
        for (int i = 0; i < 1000; i++) {
            ObjectArrayList<ItemStack> loot = roll("minecraft:entities/zombie");
            if (!loot.isEmpty()) {
                assertTrue(loot.get(0).m_41720_() instanceof RuneItem);
                zombie++;
            }
            assertTrue(roll("minecraft:entities/item").isEmpty());
        }
        // Between 6 and 99 of the 1000 zombie rolls add a rune, while the item entity table adds
        // nothing on any roll.
        assertTrue(zombie > 5 && zombie < 100, zombie + " of 1000");
    }
}
