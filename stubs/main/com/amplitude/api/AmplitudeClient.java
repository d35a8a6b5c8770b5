// Stand-in for the Amplitude Android SDK client (not served by any registry): it keeps what the
// app logs in memory, in order, and sends nothing anywhere.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AmplitudeClient {
    /** One logged event: its type and properties. */
    public static class Event {
        public final String eventType;
        public final JSONObject eventProperties;

        Event(String eventType, JSONObject eventProperties) {
            this.eventType = eventType;
            this.eventProperties = eventProperties;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private JSONObject userProperties = new JSONObject();
    private String apiKey;
    private String deviceId;
    private String userId;
    private long sessionId = -1;

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        sessionId = System.currentTimeMillis();
        return this;
    }

    /**
     * Nothing happens here; the Amplitude SDK registers activity lifecycle callbacks on the
     * application to track sessions.
     */
    public AmplitudeClient enableForegroundTracking(Application app) {
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        events.add(new Event(eventType, eventProperties));
    }

    public synchronized void setUserProperties(JSONObject userProperties) {
        this.userProperties = userProperties;
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized JSONObject getUserProperties() {
        return userProperties;
    }
}
