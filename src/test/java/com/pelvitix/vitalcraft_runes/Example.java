package com.pelvitix.vitalcraft_runes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.ModLoader;

/**
 * The game's part, and no more: loads the mod through the stand-in game, starts the server side,
 * puts a player (permission level 2) holding an iron sword into the server level, and runs each
 * line typed on standard input as that player's command, printing the answer and the held item's
 * tooltip.
 */
public class Example {
    public static void main(String[] args) throws IOException {
        ModLoader.load();
        MinecraftServer server = ModLoader.startServer();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(level, 2);
        level.m_7967_(player);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        System.out.println("Type a command, e.g. vitalcraft_runes set_slots 2");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            CommandSourceStack source = player.m_20203_();
            server.m_129892_().m_230957_(source, line);
            source.messages.forEach(message -> System.out.println(message.getString()));
            player.m_21205_().m_41651_(player, TooltipFlag.f_256752_).forEach(tooltip -> System.out.println("  " + tooltip.getString()));
        }
    }
}
