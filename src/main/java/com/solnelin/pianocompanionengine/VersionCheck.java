/*
 * Reports the Android API level and compares it against fixed thresholds, and also builds a device
 * description from model and manufacturer. getSdkVersion takes API level 3 from the string field
 * and otherwise reads the integer SDK_INT through a nested class; every is/has check compares
 * against that result.
 */
package com.solnelin.pianocompanionengine;

import android.os.Build;

public class VersionCheck {

    public static int getSdkVersion() {
        // API level 3 is detected through the string field Build.VERSION.SDK
        if (Build.VERSION.SDK.equals("3"))
            return 3;

        // SDK_INT is read inside the nested class, so that class is loaded only when this line
        // runs.
        return SdkVersionHolder.getSdkInt();
    }

    public static boolean hasEclairApis() {
        return isEclairOrNewer();
    }

    public static boolean isEclairOrNewer() {
        return getSdkVersion() >= 7;
    }

    public static boolean isFroyoOrNewer() {
        return getSdkVersion() >= 8;
    }

    public static boolean isGingerbreadOrNewer() {
        return getSdkVersion() >= 9;
    }

    public static boolean isSdkAbove4() {
        return getSdkVersion() > 4;
    }

    public static boolean isSdkAbove11() {
        // Excludes level 11 itself, while isHoneycombOrNewer includes it.
        return getSdkVersion() > 11;
    }

    public static boolean isHoneycombOrNewer() {
        return getSdkVersion() >= 11;
    }

    public static boolean isMarshmallowOrNewer() {
        return getSdkVersion() >= 23;
    }

    public static String getDeviceName() {
        return Build.MODEL + " " + Build.MANUFACTURER;
    }

    private static class SdkVersionHolder {
        static int getSdkInt() {
            return Build.VERSION.SDK_INT;
        }
    }
}
