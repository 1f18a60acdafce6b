package com.pelvitix.vitalcraft_runes;

import com.pelvitix.vitalcraft_runes.core.runes.RuneHolder;
import com.pelvitix.vitalcraft_runes.core.runes.RuneInstance;

import java.util.Arrays;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

/** The game's part for the tests: the mod loaded once through the stand-in, a server, a level, its entities. */
final class Game {
    static final MinecraftServer SERVER;

    static {
        ModLoader.load();
        SERVER = ModLoader.startServer();
    }

    static ServerLevel level() { return new ServerLevel(SERVER); }

    static ServerPlayer player(ServerLevel level, int permission) {
        ServerPlayer player = new ServerPlayer(level, permission);
        level.m_7967_(player);
        return player;
    }

    static Zombie zombie(ServerLevel level, double x, double z) {
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(x, 0, z);
        level.m_7967_(zombie);
        return zombie;
    }

    /** A rune item stack by its id, e.g. "rare_earth_defense_rune". */
    static ItemStack rune(String id) {
        return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("vitalcraft_runes", id)));
    }

    /** The item with one slot per rune id given, "" for an empty slot. */
    static ItemStack slotted(Item item, String... runes) {
        ItemStack stack = new ItemStack(item);
        RuneSlotManager.setRuneSlots(stack, runes.length);
        RuneSlotManager.setRunes(stack, new RuneHolder(Arrays.stream(runes).map(id -> id.isEmpty() ? RuneInstance.EMPTY : RuneInstance.inSlot(rune(id))).toList()));
        return stack;
    }

    /** Runs until the condition holds, at most tries times; true when it did. */
    static boolean tryUntil(int tries, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < tries; i++) if (condition.getAsBoolean()) return true;
        return false;
    }
}
