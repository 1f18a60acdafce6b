/*
 * Checks in one pass what loading the mod registered: the three tweezers, and a rune item for
 * every rune name and rarity that carries that rarity. It also checks a creative tab holding each
 * of 53 items once, the three loot modifier codecs, the common config key and the network
 * channel's name. Last come the client proxy and its level lookup, and the upper limits of two
 * attributes.
 */
package com.pelvitix.vitalcraft_runes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.vitalcraft_runes.common.networking.Networking;
import com.pelvitix.vitalcraft_runes.core.VitalCraftRunes;
import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.item.TweezersItem;
import com.pelvitix.vitalcraft_runes.core.proxy.ClientProxy;
import com.pelvitix.vitalcraft_runes.core.registry.CreativeTabRegistry;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadingTheModRegistersItsContent() {
        // Reading Game.SERVER runs Game's static setup, which loads the mod and starts the server.
        assertNotNull(Game.SERVER);
        for (String name : List.of("iron_tweezers", "diamond_tweezers", "netherite_tweezers")) {
            assertInstanceOf(TweezersItem.class, BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("vitalcraft_runes", name)));
        }
        int runes = 0;
        for (String rune : List.of("fire_attack", "fire_explosion", "fire_wave", "fire_damage_reduction", "health_boost", "health_drain", "health_steal", "air_dodge", "air_speed", "earth_defense")) {
            for (RuneRarity rarity : RuneRarity.values()) {
                // A rune's id is the rarity name, an underscore, the rune name and "_rune", for
                // example common_fire_attack_rune.
                RuneItem item = (RuneItem) BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("vitalcraft_runes", rarity.getName() + "_" + rune + "_rune"));
                assertEquals(rarity, item.getRuneRarity());
                runes++;
            }
        }
        // Ten rune names times the rarity values must come to 50, which also pins the number of
        // rarities at five.
        assertEquals(50, runes);

        List<ItemStack> tab = List.copyOf(CreativeTabRegistry.TAB.get().m_260957_());
        assertEquals(53, tab.size());
        // Checking the distinct count after the size shows that no item appears twice in the tab.
        assertEquals(53, tab.stream().map(ItemStack::m_41720_).distinct().count());

        for (String codec : List.of("item_with_slots_modifier", "runes_modifier", "living_modifier")) {
            assertNotNull(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation("vitalcraft_runes", codec)));
        }
        assertTrue(ModLoadingContext.get().configs.get(ModConfig.Type.COMMON).getValues().containsKey("item_runes_loot_tables"));
        assertEquals(new ResourceLocation("vitalcraft_runes", "main"), Networking.INSTANCE.getName());
        assertInstanceOf(ClientProxy.class, VitalCraftRunes.getProxy());
        ClientLevel level = new ClientLevel();
        // The proxy's level is the client's current level, so the test sets it here and clears it
        // afterwards, leaving no state behind for other tests.
        Minecraft.m_91087_().f_91073_ = level;
        assertEquals(level, VitalCraftRunes.getProxy().getLevel());
        Minecraft.m_91087_().f_91073_ = null;
        assertEquals(99999999, ((RangedAttribute) Attributes.f_22284_).m_147362_());
        assertEquals(99999999, ((RangedAttribute) Attributes.f_22276_).m_147362_());
    }
}
