/*
 * Subscribes on the client-only mod event bus to the key-mapping registration event; the handler
 * body is empty, so it adds no key mappings.
 */
package com.pelvitix.vitalcraft_runes.core.registry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vitalcraft_runes", bus = Mod.EventBusSubscriber.Bus.MOD, value = { Dist.CLIENT })
public class KeyBindRegistry {

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {

    }
}
