package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.solnelin.pianocompanion.R;

/**
 * The "About" box: the app's name and the version read from the installed package. It is shown as
 * soon as it is constructed.
 */
public class AboutDialog {
    public AboutDialog(Activity activity) {
        AnalyticsHelper.getInstance().logObjectEvent(activity, "About");
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.about)
                .setMessage(appName + "\n" + activity.getString(R.string.about_version, getVersionName(activity), getVersionCode(activity)))
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.show();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The package's versionName, or "" when the package gives none.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The package's versionCode, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
