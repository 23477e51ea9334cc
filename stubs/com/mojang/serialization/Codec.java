// Stand-in for DataFixerUpper's Codec. It only reads JSON: the stand-in game saves nothing.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface Codec<A> {

        A decode(JsonElement json);

        /** The codec of one member of an object. */
        default Codec<A> fieldOf(String name) {
                return json -> decode(json.getAsJsonObject().get(name));
        }

        /** Reading needs no getter. */
        default <O> Codec<A> forGetter(Function<O, A> getter) {
                return this;
        }

        default <O> Codec<O> apply(RecordCodecBuilder.Instance<O> instance, Function<A, O> factory) {
                return json -> factory.apply(decode(json));
        }
}
