/* Stand-in for Minecraft's NbtUtils: UUIDs as four ints. */
package net.minecraft.nbt;

import java.util.UUID;

public class NbtUtils {
    public static IntArrayTag m_129226_(UUID uuid) {
        long m = uuid.getMostSignificantBits(), l = uuid.getLeastSignificantBits();
        return new IntArrayTag(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    /**
     * A wrong tag throws a cast or index error here, not the game's IllegalArgumentException.
     */
    public static UUID m_129233_(Tag tag) {
        int[] a = ((IntArrayTag) tag).m_128648_();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
}
