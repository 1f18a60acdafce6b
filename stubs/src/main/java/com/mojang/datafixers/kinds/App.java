/* Stand-in for DataFixerUpper's type application marker. */
package com.mojang.datafixers.kinds;

public interface App<F, A> {}
