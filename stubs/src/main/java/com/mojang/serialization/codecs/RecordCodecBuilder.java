/*
 * Stand-in for DataFixerUpper's record codec builder: a builder is a decoder of one field group,
 * and apply turns the group into the record through its constructor.
 */
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<JsonObject, F> decoder;

    private RecordCodecBuilder(Function<JsonObject, F> decoder) { this.decoder = decoder; }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
        return json -> record.decoder.apply(json.getAsJsonObject());
    }

    /** One field group read from the object, ready to be applied to a constructor. */
    public static <O, T1> P1<Mu<O>, T1> group(Function<JsonObject, T1> field) { return new P1<>(field); }

    public static final class Mu<O> {}

    public static final class Instance<O> {}

    public static final class P1<F, T1> {
        private final Function<JsonObject, T1> field;

        P1(Function<JsonObject, T1> field) { this.field = field; }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Instance<?> instance, Function<T1, R> constructor) {
            return (App<F, R>) new RecordCodecBuilder<Object, R>(json -> constructor.apply(field.apply(json)));
        }
    }
}
