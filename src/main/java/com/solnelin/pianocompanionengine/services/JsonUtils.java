/*
 * Wraps Gson so every conversion registers SemitoneAdapter for Semitone, and maps null input to an
 * empty string or null result instead of calling Gson.
 */
package com.solnelin.pianocompanionengine.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonUtils {
    public static String toJson(Object obj) {
        // A null object serializes to the empty string, not the JSON text null.
        if (obj == null) {
            return "";
        }
        Gson gson = createGson();
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null)
            return null;
        Gson gson = createGson();
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null)
            return null;
        Gson gson = createGson();
        return gson.fromJson(json, type);
    }

    /**
     * A new Gson is built on every call, so no instance is shared between callers.
     */
    private static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Semitone.class, new SemitoneAdapter());
        Gson gson = gsonBuilder.create();
        return gson;
    }
}
