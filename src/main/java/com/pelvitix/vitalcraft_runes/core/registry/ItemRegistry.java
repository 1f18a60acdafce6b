/*
 * Creates the mod's items. The three tweezers go through a DeferredRegister, while one rune item
 * per rune and rarity is created directly in a RegisterEvent handler, because that set is computed
 * from RuneRegistry at registration time. The handler records each rune item id in RUNES, and
 * getRandomRune rebuilds the same id scheme to look an item back up.
 */
package com.pelvitix.vitalcraft_runes.core.registry;

import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.item.TweezersItem;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "vitalcraft_runes", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItemRegistry {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "vitalcraft_runes");

    /**
     * Ids of the rune items in the order they were registered. Only registerRunes fills it, so it
     * is empty before item registration.
     */
    public static List<ResourceLocation> RUNES = new ArrayList<>();

    public static final RegistryObject<Item> IRON_TWEEZERS = ITEMS.register("iron_tweezers", () -> new TweezersItem(new Item.Properties().m_41487_(1).m_41503_(7), 35F));
    public static final RegistryObject<Item> DIAMOND_TWEEZERS = ITEMS.register("diamond_tweezers", () -> new TweezersItem(new Item.Properties().m_41487_(1).m_41503_(100), 68F));
    public static final RegistryObject<Item> NETHERITE_TWEEZERS = ITEMS.register("netherite_tweezers", () -> new TweezersItem(new Item.Properties().m_41487_(1).m_41503_(500), 100F));


    /**
     * Picks uniformly among the non-empty runes that allow the given rarity, by shuffling a copy
     * and taking the first. The ArrayList copy is needed because Stream.toList returns an
     * unmodifiable list, which shuffle would reject. With no matching rune it returns
     * ItemStack.f_41583_.
     */
    public static ItemStack getRandomRune(RuneRarity rarity) {
        List<Rune> runes = new ArrayList<>(RuneRegistry.getRunesNoEmpty().stream().filter(rune -> rune.availableRarities().contains(rarity)).toList());
        if (runes.isEmpty()) return ItemStack.f_41583_;
        Collections.shuffle(runes);
        return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(runes.get(0).getId().m_135827_(), rarity.getName() + "_" + runes.get(0).getId().m_135815_())));
    }

    @SubscribeEvent
    public static void registerRunes(RegisterEvent event) {
        // RegisterEvent fires once per registry, and event.register runs this callback only for
        // the item registry. Each rune yields one item per available rarity, for example five for
        // a rune with the default rarities, all under the vitalcraft_runes namespace.
        event.register(ForgeRegistries.Keys.ITEMS, helper -> {
            for (Rune rune : RuneRegistry.getRunesNoEmpty()) {
                for (RuneRarity rarity : rune.availableRarities()) {
                    ResourceLocation id = new ResourceLocation("vitalcraft_runes", rarity.getName() + "_" + rune.getId().m_135815_());
                    helper.register(id, new RuneItem(new Item.Properties().m_41487_(1), rune, rarity));
                    RUNES.add(id);
                }
            }
        });
    }
}
