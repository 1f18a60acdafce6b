/* Stand-in for Minecraft's packet buffer: bytes written, then read back in order. */
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);

    public FriendlyByteBuf m_130077_(UUID uuid) {
        bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() { return new UUID(bytes.getLong(), bytes.getLong()); }

    /** Ends writing; what was written can now be read. */
    public FriendlyByteBuf flip() {
        bytes.flip();
        return this;
    }
}
