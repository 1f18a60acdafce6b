/* Stand-in for DataFixerUpper's codec, decoding from JSON only. */
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement json);
}
