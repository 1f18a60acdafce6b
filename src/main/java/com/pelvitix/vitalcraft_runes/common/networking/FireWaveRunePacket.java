/*
 * Client-bound message carrying the UUID of the entity that set off a fire wave rune. It is
 * encoded and decoded as that one UUID. handle queues work that gets the client level for the
 * receiving side and looks for an entity with that UUID; as in FireExplosionRunePacket, the effect
 * plays once, on the matched entity.
 */
package com.pelvitix.vitalcraft_runes.common.networking;

import com.pelvitix.vitalcraft_runes.common.runes.fire.FireWaveRune;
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

public class FireWaveRunePacket {
    UUID sender;

    public FireWaveRunePacket(UUID sender) {
        this.sender = sender;
    }

    public static void encode(FireWaveRunePacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.sender);
    }

    public static FireWaveRunePacket decode(FriendlyByteBuf buf) {
        return new FireWaveRunePacket(buf.m_130259_());
    }

    public static void handle(FireWaveRunePacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(contextSupplier.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent((level) -> {
                Iterator<? extends Player> playerIterator = level.m_6907_().iterator();

                while (playerIterator.hasNext()) {
                    Player player = playerIterator.next();
                    Iterator<Entity> entityIterator = ((ClientLevelAccessor) player.m_9236_()).getEntities().m_157645_().m_142273_().iterator();

                    while (entityIterator.hasNext()) {
                        Entity entity = entityIterator.next();
                        if (entity.m_20148_().equals(msg.sender)) {
                            // Calls fx twelve times in a row for the match.
                            for (int i = 0; i < 12; i++) {
                                FireWaveRune.fx(entity);
                            }
                            return;
                        }
                    }
                }
            });
        });
        // Set after scheduling, so the packet counts as handled before the queued work runs.
        contextSupplier.get().setPacketHandled(true);
    }
}
