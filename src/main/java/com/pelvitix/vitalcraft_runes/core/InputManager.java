/*
 * Registers a client-only Forge-bus listener for key input, whose empty body leaves every key
 * event untouched.
 */
package com.pelvitix.vitalcraft_runes.core;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VitalCraftRunes.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InputManager {


    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {}
}
