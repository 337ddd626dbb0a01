/** Stand-in for GsonFactory (library not served): written from the app's calls. */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** One shared Gson. A Void-typed value (e.g. HttpData<Void>.data) is skipped and read as null. */
public final class GsonFactory {

    private static volatile Gson gson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (gson == null) {
            synchronized (GsonFactory.class) {
                if (gson == null) {
                    // Only a Void adapter is registered here. The real GsonFactory also registers
                    // lenient adapters for basic types and collections, so a JSON value of the
                    // wrong type for a field does not make parsing throw.
                    gson = new GsonBuilder()
                            .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                                @Override
                                public void write(JsonWriter out, Void value) throws IOException {
                                    out.nullValue();
                                }

                                @Override
                                public Void read(JsonReader in) throws IOException {
                                    in.skipValue();
                                    return null;
                                }
                            })
                            .create();
                }
            }
        }
        return gson;
    }
}
