package com.pelvitix.vitalcraft_runes.client;

import com.pelvitix.vitalcraft_runes.RuneSlotManager;
import com.pelvitix.vitalcraft_runes.core.runes.RuneInstance;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Client-only hooks, set up on client setup.
 */
public class ClientEvents {
    public static void registerRender() {
        MinecraftForge.EVENT_BUS.addListener(ClientEvents::onItemTooltip);
    }

    /**
     * One line per rune slot: the rune's own effect line, or the empty slot.
     */
    private static void onItemTooltip(ItemTooltipEvent event) {
        for (RuneInstance rune : RuneSlotManager.getRunes(event.getItemStack())) {
            event.getToolTip().add(rune.isValid() ? rune.getRuneTooltip() : Component.m_237115_("vitalcraft_runes.slot.empty"));
        }
    }
}
