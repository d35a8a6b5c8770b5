package com.solnelin.pianocompanionengine.services;

import java.lang.reflect.Type;

public class JsonUtils {
    public static String toJson(Object obj) {
        if (obj == null) {
            return "";
        }
        b.e.b.f_2 gson = createGson();
        return gson.a(obj);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null)
            return null;
        b.e.b.f_2 gson = createGson();
        return gson.a(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null)
            return null;
        b.e.b.f_2 gson = createGson();
        return gson.a(json, type);
    }

    private static b.e.b.f_2 createGson() {
        b.e.b.g_2 gsonBuilder = new b.e.b.g_2();
        gsonBuilder.a(Semitone.class, new SemitoneAdapter());
        b.e.b.f_2 gson = gsonBuilder.a();
        return gson;
    }
}
