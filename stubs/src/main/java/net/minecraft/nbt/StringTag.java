/* Stand-in for Minecraft's string tag. */
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public byte m_7060_() { return f_178201_; }

    public Tag m_6426_() { return this; }
}
