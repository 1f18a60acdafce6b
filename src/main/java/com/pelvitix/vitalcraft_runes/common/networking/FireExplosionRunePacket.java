/*
 * Client-bound message carrying the UUID of the entity that set off a fire explosion rune, used to
 * play FireExplosionRune.fx on that entity. encode and decode write and read that single UUID in
 * the same order. handle queues work with enqueueWork, gets the receiving side's client level from
 * LogicalSidedProvider, and searches its entities for the sender. If there is no level, or no
 * entity has that UUID, nothing is played.
 */
package com.pelvitix.vitalcraft_runes.common.networking;

import com.pelvitix.vitalcraft_runes.common.runes.fire.FireExplosionRune;
import com.pelvitix.vitalcraft_runes.core.mixin.client.ClientLevelAccessor;

import java.util.Iterator;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class FireExplosionRunePacket {
    UUID sender;

    public FireExplosionRunePacket(UUID sender) {
        this.sender = sender;
    }

    public static void encode(FireExplosionRunePacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.sender);
    }

    public static FireExplosionRunePacket decode(FriendlyByteBuf buf) {
        return new FireExplosionRunePacket(buf.m_130259_());
    }

    public static void handle(FireExplosionRunePacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(contextSupplier.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent((level) -> {
                Iterator<? extends Player> playerIterator = level.m_6907_().iterator();

                // The entity collection is read through a player's level via ClientLevelAccessor;
                // the effect plays once, on the first match.
                while (playerIterator.hasNext()) {
                    Player player = playerIterator.next();
                    Iterator<Entity> entityIterator = ((ClientLevelAccessor) player.m_9236_()).getEntities().m_157645_().m_142273_().iterator();

                    // Look up the sender among the client's entities and play the effect on it
                    while (entityIterator.hasNext()) {
                        Entity entity = entityIterator.next();
                        if (entity.m_20148_().equals(msg.sender)) {
                            FireExplosionRune.fx(entity);
                            return;
                        }
                    }
                }
            });
        });
        // Marks the packet as handled right away, before the queued work has run.
        contextSupplier.get().setPacketHandled(true);
    }
}
