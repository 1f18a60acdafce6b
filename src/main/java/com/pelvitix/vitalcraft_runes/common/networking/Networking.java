/*
 * Creates the mod's one network channel and binds its two packet types to it. init must run once,
 * before any packet is sent, on both sides.
 */
package com.pelvitix.vitalcraft_runes.common.networking;

import com.pelvitix.vitalcraft_runes.core.VitalCraftRunes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's channel, on which the server tells the clients to draw rune effects.
 */
public class Networking {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * A client and a server join on this channel only when both report the same protocol string,
     * so peers with a different string are refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(VitalCraftRunes.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    public static void init() {
        int id = 0;
        // Ids are handed out in call order, so both sides must register these lines in the same
        // order; inserting a packet before another shifts its id.
        INSTANCE.registerMessage(id++, FireExplosionRunePacket.class, FireExplosionRunePacket::encode, FireExplosionRunePacket::decode, FireExplosionRunePacket::handle);
        INSTANCE.registerMessage(id++, FireWaveRunePacket.class, FireWaveRunePacket::encode, FireWaveRunePacket::decode, FireWaveRunePacket::handle);
    }
}
