/*
 * Checks what the data run writes and how the mod's items show their names and tooltips. One test
 * runs the generator into a temporary folder, counts the item models, reads one model's two
 * texture layers and checks that the language file has a key for each of the mod's registered
 * items. The other checks a rune's name colour, its full tooltip, a unique rune's opening lines,
 * the tweezers' lines and the creative tab's title.
 */
package com.pelvitix.vitalcraft_runes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvitix.vitalcraft_runes.core.registry.CreativeTabRegistry;
import com.pelvitix.vitalcraft_runes.core.registry.ItemRegistry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.data.loading.DatagenModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The data run's output, and names and tooltips in the text it generated. */
class DataTest {
    static {
        // Calling Game first runs its static setup, which loads the mod and starts the server, so
        // the registries are filled before any test reads them.
        Game.level();
    }

    private static JsonObject json(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static List<String> tooltip(ItemStack stack) {
        // A null player is passed, so the tooltip is built without one.
        return stack.m_41651_(null, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
    }

    @Test
    void theDataRunWritesEveryItemModelAndName(@TempDir Path out) throws Exception {
        DatagenModLoader.main(new String[] {out.toString()});
        Path models = out.resolve("assets/vitalcraft_runes/models/item");
        try (var files = Files.list(models)) {
            // There are 53 models, the same count the registry loop below finds for the mod's
            // items.
            assertEquals(53, files.count());
        }
        JsonObject textures = json(models.resolve("epic_health_drain_rune.json")).getAsJsonObject("textures");
        assertEquals("vitalcraft_runes:item/health_rune", textures.get("layer0").getAsString());
        // A rune model puts a rarity overlay as a second layer above the rune's own texture.
        assertEquals("vitalcraft_runes:item/epic", textures.get("layer1").getAsString());
        JsonObject lang = json(out.resolve("assets/vitalcraft_runes/lang/en_us.json"));
        int named = 0;
        for (ResourceLocation id : BuiltInRegistries.f_257033_.m_6566_()) {
            if (id.m_135827_().equals("vitalcraft_runes")) {
                // The key each of the mod's items reports must be present in the generated
                // language file, and the item's id is the failure message.
                assertTrue(lang.has(BuiltInRegistries.f_257033_.m_7745_(id).m_5524_()), id.toString());
                named++;
            }
        }
        assertEquals(53, named);
    }

    @Test
    void runesAndTweezersShowTheirNamesAndTooltips() {
        ItemStack rune = Game.rune("legendary_fire_explosion_rune");
        assertEquals(TextColor.m_131270_(ChatFormatting.GOLD), rune.m_41786_().m_7383_().m_131135_());
        assertEquals(List.of("Fire Rune", "", "- Fire Explosion", "",
                "45.0% chance to create an explosion of fire around you when hit doing 6.0 damage to the surrounding mobs.", "",
                "Equippable in [ chest ]", "", "Right click with the rune on an item with slots to add it.", "", "Legendary", ""), tooltip(rune));
        // A unique rune puts its one-per-item notice before its effect name, and only the first
        // five lines are compared.
        assertEquals(List.of("Health Rune", "", "Unique - Only one per item.", "", "- Health Drain"), tooltip(Game.rune("common_health_drain_rune")).subList(0, 5));
        assertEquals(List.of("Iron Tweezers", "Chance: 35.0%", "Right click on an item with runes to extract them."), tooltip(new ItemStack(ItemRegistry.IRON_TWEEZERS.get())));
        assertEquals("VitalCraft: Runes", CreativeTabRegistry.TAB.get().m_40786_().getString());
    }
}
