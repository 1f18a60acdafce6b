/* Stand-in for the maker's library, written from this mod's calls: chance rolls. */
package com.pelvitix.bjornlib.util;

import java.util.concurrent.ThreadLocalRandom;

public class BjornLibUtil {
    /** True with the given chance, in percent. */
    public static boolean probably(double percent) { return ThreadLocalRandom.current().nextDouble(100.0) < percent; }
}
