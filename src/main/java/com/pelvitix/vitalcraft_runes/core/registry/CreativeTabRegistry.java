/*
 * Builds the mod's single creative-mode tab through a Forge DeferredRegister. The tab supplier
 * runs lazily, after item registration, and looks each rune item up with the same id scheme that
 * ItemRegistry.registerRunes uses. The tab only exists once register has been called with the mod
 * event bus.
 */
package com.pelvitix.vitalcraft_runes.core.registry;

import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabRegistry {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "vitalcraft_runes");

    public static final RegistryObject<CreativeModeTab> TAB = CREATIVE_MODE_TABS.register("vitalcraft_runes", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("vitalcraft_runes", RuneRarity.COMMON.getName() + "_" + RuneRegistry.FIRE_ATTACK.getId().m_135815_()))))
            .m_257941_(Component.m_237115_("tab.vitalcraft_runes.name"))
            .m_257501_((parameters, output) -> {
                output.m_246326_(ItemRegistry.IRON_TWEEZERS.get());
                output.m_246326_(ItemRegistry.DIAMOND_TWEEZERS.get());
                output.m_246326_(ItemRegistry.NETHERITE_TWEEZERS.get());
                // Rune order here follows ConcurrentHashMap iteration, not declaration order in
                // RuneRegistry, and the EMPTY rune is left out. Each rune adds one stack per
                // rarity it allows, which is five by default.
                for (Rune rune : RuneRegistry.getRunesNoEmpty()) {
                    for (RuneRarity rarity : rune.availableRarities()) {
                        output.m_246342_(new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(rune.getId().m_135827_(), rarity.getName() + "_" + rune.getId().m_135815_()))));
                    }
                }
            })
            .m_257652_());

    /**
     * Attaches the deferred register to the bus, which must happen before the registry events
     * fire.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
