/* Stand-in for Minecraft's NBT tag. */
package net.minecraft.nbt;

public interface Tag {
    int f_178196_ = 3;
    int f_178201_ = 8;
    int f_178202_ = 9;
    int f_178203_ = 10;
    int f_178204_ = 11;

    byte m_7060_();

    Tag m_6426_();
}
