/* Stand-in for Minecraft's int tag. */
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public byte m_7060_() { return f_178196_; }

    public Tag m_6426_() { return this; }
}
