// Stand-in for Crashlytics 2.x (not served; its Fabric repository is gone): keys and reported
// exceptions are kept in memory, nothing is sent anywhere.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final Map<String, Object> keys = new HashMap<>();
    private static final List<Throwable> exceptions = new ArrayList<>();

    private final boolean disabled;

    private Crashlytics(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(disabled);
        }
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static synchronized void setBool(String key, boolean value) {
        keys.put(key, value);
    }

    /**
     * Throwables are recorded even when the kit is built with disabled(true); in Crashlytics 2.x a
     * disabled kit reports nothing.
     */
    public static synchronized void logException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public static synchronized Map<String, Object> getKeys() {
        return new HashMap<>(keys);
    }

    public static synchronized List<Throwable> getExceptions() {
        return new ArrayList<>(exceptions);
    }
}
