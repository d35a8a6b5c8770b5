package com.solnelin.pianocompanionengine.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Device identification helper
 */
public class DeviceIdentity {
    private static DeviceIdentity instance;
    private volatile static UUID deviceId;
    private static Context context;

    private DeviceIdentity(Context context) {
        DeviceIdentity.context = context;
        loadDeviceId();
    }

    public synchronized static DeviceIdentity getInstance(Context context){
        if (instance == null)
        {
            instance = new DeviceIdentity(context);
        }
        return instance;
    }

    private void loadDeviceId() {
        if (deviceId == null) {
            synchronized (DeviceIdentity.class) {
                if (deviceId == null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    String id = preferences.getString("unique_id", null);

                    if (id != null) {
                        // Use the id previously computed and stored in the prefs file
                        deviceId = UUID.fromString(id);

                    } else {

                        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        // Use the Android ID unless it's broken or not available,
                        // then fallback on a random UUID which we store to a prefs file
                        try {
                            if (!"9774d56d682e549c".equals(androidId) && androidId!=null) {
                                deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                deviceId = UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }

                        // Write the value out to the prefs file so it persists
                        preferences.edit().putString("unique_id", deviceId.toString()).apply();

                    }
                }
            }
        }
    }

    public UUID getDeviceId() {
        return deviceId;
    }
}
