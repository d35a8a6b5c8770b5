/*
 * Collects app analytics in one process-wide instance. initialize starts Firebase, Crashlytics and
 * Amplitude, starts Tenjin when a key is given, and hooks uncaught exceptions so they reach
 * Amplitude as an "error" event. Screen and event calls all funnel into logEventWithParams, which
 * cleans the names, adds a "screen" parameter and sends the event to both Firebase Analytics and
 * Amplitude, converting the Bundle to JSON through bundleToJson and toJsonValue. The setters only
 * store values; updateUserProperties later pushes them as user properties to both services. Events
 * are dropped until initialize has run.
 */
package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.net.TransactionDetails;
import app.net.TransactionPrice;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.TenjinSDK;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    /**
     * Created on the first getInstance call.
     */
    static AnalyticsHelper instance;
    private int launchCounter;
    /**
     * Stays null until setHasPro is called, and while null no has_pro property is sent.
     */
    private Boolean hasPro = null;
    /**
     * Stays null until setPaymentShown is called, and while null no payment_shown property is
     * sent.
     */
    private Integer paymentShown = null;
    /**
     * Set at the end of initialize even below API 9, where nothing was started; logEventWithParams
     * also checks the version, so such devices still log no events.
     */
    private boolean initialized = false;
    private AmplitudeClient sessionTracker;
    private TenjinSDK tenjin;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Filled later by the completion listener registered in initialize; stays null if the
     * instance-id task fails.
     */
    private String firebaseId;
    private int installedAgo;
    /**
     * Sent as intro_status only when it is non-null and non-empty.
     */
    private String introStatus = null;

    /**
     * Null or blank input gives "". Separators become underscores first, so the package prefixes
     * are matched in underscored form: "com.solnelin.pianocompanionengine.MainActivity" becomes
     * "MainActivity".
     */
    private String sanitizeEventName(String s) {
        if (s == null || s.trim().isEmpty())
            return "";

        s = s.replace("-", "_");
        s = s.replace(" ", "_");
        s = s.replace(":", "_");
        s = s.replace(".", "_");

        // The lite prefix is removed before the shorter engine prefix; in the other order the
        // engine prefix would match first and leave "lite_" in front of the name.
        s = s.replace("com_songtive_pianocompanion_", "");
        s = s.replace("com_solnelin_pianocompanionengine_lite_", "");
        s = s.replace("com_solnelin_pianocompanionengine_", "");

        return s;
    }

    /**
     * synchronized so that two threads making the first call at the same time still share one
     * instance.
     */
    public static synchronized AnalyticsHelper getInstance() {
        if (instance == null) {
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    public void setIntroStatus(String status) {
        this.introStatus = status;
    }

    public void initialize(Application app, String amplitudeKey, String tenjinKey) {
        if (VersionCheck.isGingerbreadOrNewer()) {
            // The whole setup runs only once; later calls skip it.
            if (!initialized) {

                FirebaseApp.initializeApp(app);
                Fabric.with(app, new Crashlytics.Builder().disabled(false).build());

                if (sessionTracker == null) {
                    sessionTracker = Amplitude.getInstance();
                    sessionTracker.initialize(app, amplitudeKey);
                    this.sessionTracker.enableForegroundTracking(app);
                }

                // Without a Tenjin key, tenjin stays null and logTransaction sends nothing.
                if (tenjinKey != null) {
                    tenjin = TenjinSDK.getInstance(app, tenjinKey);
                    tenjin.connect();
                }

                if (firebaseAnalytics == null) {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(app);
                    firebaseAnalytics.setAnalyticsCollectionEnabled(true);

                    // The id arrives asynchronously, so updateUserProperties calls made before the
                    // task completes leave out "fid".
                    firebaseAnalytics.getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {

                            if (task.isSuccessful()) {
                                firebaseId = task.getResult();
                            }
                        }
                    });
                }

                // report uncaught exceptions as an "error" event before passing them on
                final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                // When no default handler exists, no hook is installed and uncaught exceptions are
                // not reported as events.
                if (defaultHandler != null) {
                    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                        @Override
                        public void uncaughtException(Thread thread, Throwable ex) {
                            String params = ex.toString() + " " + Log.getStackTraceString(ex);
                            Bundle bundle = new Bundle();
                            bundle.putString("description", params);
                            // The crash goes only to Amplitude, with the exception text and full
                            // stack trace in "description".
                            Amplitude.getInstance().logEvent(sanitizeEventName("error"), bundleToJson(bundle));

                            defaultHandler.uncaughtException(thread, ex);
                        }
                    });
                }
            }
        }
        initialized = true;
    }

    public void onTransaction(TransactionPrice transactionPrice) {
    }

    public void logScreenView(String screenName) {
        this.logScreenWithParams(screenName, (Bundle) null);
    }

    public void setInstalledAgo(int days) {
        this.installedAgo = days;
    }

    /**
     * Maps any value to something JSONObject.put accepts. Null becomes JSONObject.NULL; JSON
     * types, boxed primitives and strings pass through unchanged; collections and arrays become
     * JSONArray, with arrays converted element by element through toJsonArray; maps become
     * JSONObject; other java.* types become their toString text. Any other type, or a conversion
     * that throws, gives null.
     */
    public static Object toJsonValue(Object value) {
        if (value == null)
            return JSONObject.NULL;
        if ((value instanceof JSONArray) || (value instanceof JSONObject))
            return value;
        if (value.equals(JSONObject.NULL))
            return value;
        try {
            if (value instanceof Collection)
                return new JSONArray((Collection) value);
            else if (value.getClass().isArray())
                return toJsonArray(value);
            else if (value instanceof Map)
                return new JSONObject((Map) value);
            else if (value instanceof Boolean ||
                    value instanceof Byte ||
                    value instanceof Character ||
                    value instanceof Double ||
                    value instanceof Float ||
                    value instanceof Integer ||
                    value instanceof Long ||
                    value instanceof Short ||
                    value instanceof String)
                return value;
            else if (value.getClass().getPackage().getName().startsWith("java."))
                return value.toString();
        } catch (Exception ignored) {
        }
        // When bundleToJson puts this null, JSONObject.put removes the key, so such entries are
        // left out of the event.
        return null;
    }

    public void setPaymentShown(int counter) {
        this.paymentShown = counter;
    }

    public void setLaunchCounter(int counter) {
        this.launchCounter = counter;
    }


    /**
     * Uses the fully qualified class name as the screen name; sanitizeEventName later strips the
     * known package prefixes.
     */
    public void logObjectEvent(Object obj, String eventName) {
        this.logEvent(obj.getClass().getName(), eventName);
    }

    public void logObjectEventWithParams(Object obj, String eventName, Bundle params) {

        this.logEventWithParams(obj.getClass().getName(), eventName, params);
    }

    /**
     * Sends the stored values and the current audio settings to Firebase as strings and to
     * Amplitude as one JSON object of typed values. Optional values are left out while unset, and
     * sample rate and buffer size are sent only when positive. Each service also receives the
     * other's identifiers: Firebase gets the Amplitude device, user and session ids, and Amplitude
     * gets the Firebase instance id.
     */
    public void updateUserProperties() {
        int audioSampleRate = Settings2.getInstance().getSampleRate();
        int audioBufferSize = Settings2.getInstance().getBufferSize();

        if (this.firebaseAnalytics != null) {
            this.firebaseAnalytics.setUserProperty("installed_ago", "" + this.installedAgo);

            if (hasPro != null)
                this.firebaseAnalytics.setUserProperty("has_pro", hasPro ? "1" : "0");

            if (this.paymentShown != null)
                this.firebaseAnalytics.setUserProperty("payment_shown", "" + this.paymentShown);

            this.firebaseAnalytics.setUserProperty("launch_counter", "" + this.launchCounter);
            this.firebaseAnalytics.setUserProperty("notation", "" + Settings2.getInstance().getNotation().getValue());

            if (sessionTracker != null) {
                this.firebaseAnalytics.setUserProperty("ampl_did", sessionTracker.getDeviceId());
                if (sessionTracker.getUserId() != null)
                    this.firebaseAnalytics.setUserProperty("ampl_uid", sessionTracker.getUserId());
                this.firebaseAnalytics.setUserProperty("ampl_sid", "" + sessionTracker.getSessionId());
            }

            if (audioSampleRate > 0) {
                this.firebaseAnalytics.setUserProperty("sr", "" + audioSampleRate);
            }

            if (audioBufferSize > 0) {
                this.firebaseAnalytics.setUserProperty("bufferSize", "" + audioBufferSize);
            }

            if (this.introStatus != null && !this.introStatus.isEmpty())
                this.firebaseAnalytics.setUserProperty("intro_status", "" + this.introStatus);
        }

        if (sessionTracker != null) {
            JSONObject userProperties = new JSONObject();

            try {
                userProperties.put("installed_ago", this.installedAgo);

                if (hasPro != null)
                    userProperties.put("has_pro", hasPro ? 1 : 0);

                userProperties.put("launch_counter", this.launchCounter);

                if (this.paymentShown != null)
                    userProperties.put("payment_shown", this.paymentShown);

                if (this.firebaseId != null)
                    userProperties.put("fid", this.firebaseId);

                userProperties.put("notation", Settings2.getInstance().getNotation().getValue());

                if (audioSampleRate > 0) {
                    userProperties.put("sr", audioSampleRate);
                }

                if (audioBufferSize > 0) {
                    userProperties.put("bufferSize", audioBufferSize);
                }

                if (this.introStatus != null && !this.introStatus.isEmpty())
                    userProperties.put("intro_status", this.introStatus);
            } catch (JSONException ignored) {
            }

            String logMessage = "UserProperties: " + userProperties.toString();
            // Sent through Amplitude.getInstance(), which is the same client that initialize
            // assigned to sessionTracker.
            Amplitude.getInstance().setUserProperties(userProperties);

        }
    }

    public void logEvent(String screenName, String eventName) {
        this.logEventWithParams(screenName, eventName, null);
    }

    /**
     * Returns silently below API 9 or before initialize has run. The caller's Bundle is changed,
     * because the "screen" entry is added to it.
     */
    public void logEventWithParams(String screenName, String eventName, Bundle params) {

        if (!VersionCheck.isGingerbreadOrNewer())
            return;

        if (!initialized)
            return;

        if (params == null)
            params = new Bundle();

        params.putString("screen", sanitizeEventName(screenName));
        // Passing both checks above means initialize has already set firebaseAnalytics. Example:
        // logEvent("com.solnelin.pianocompanionengine.MainActivity", "screen_view") sends
        // "screen_view" with screen "MainActivity".
        this.firebaseAnalytics.logEvent(sanitizeEventName(eventName), params);
        Amplitude.getInstance().logEvent(sanitizeEventName(eventName), bundleToJson(params));

        String logMessage = screenName + ", " + eventName + ": " + bundleToJson(params).toString();
    }

    /**
     * Writes to Logcat at every API level. On API 9 and newer it also records the exception in
     * Crashlytics under the keys name and isFatal, and sends an "error" event to Amplitude. Unlike
     * logEventWithParams, it does not check initialized.
     */
    public void logError(String name, Exception ex, boolean isFatal) {
        String params = name + " " + ex.toString() + " " + Log.getStackTraceString(ex);
        Log.e("pc.analytics", params);

        if (!VersionCheck.isGingerbreadOrNewer())
            return;

        Crashlytics.setString("name", name);
        Crashlytics.setBool("isFatal", isFatal);
        Crashlytics.logException(ex);

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putBoolean("isFatal", isFatal);
        bundle.putString("description", params);
        Amplitude.getInstance().logEvent(sanitizeEventName("error"), bundleToJson(bundle));
    }

    public void logActivityScreen(Activity activity) {
        this.logScreenWithParams(activity.getClass().getName(), (Bundle) null);
    }

    public void logScreenWithParams(String screenName, Bundle params) {
        this.logEventWithParams(screenName, "screen_view", params);
    }

    /**
     * Reports a purchase to Tenjin with quantity 1, but only when Tenjin was connected. Any
     * exception, such as one from a null argument, is swallowed, so a failed report never reaches
     * the caller.
     */
    public void logTransaction(TransactionPrice transactionPrice, TransactionDetails transactionDetails) {

        try {
            if (tenjin != null) {
                String productId = transactionDetails.getSku();
                String purchaseData = transactionDetails.getOriginalJson();
                String dataSignature = transactionDetails.getSignature();
                tenjin.transaction(productId, transactionPrice.getPriceCurrency(), 1, transactionPrice.getPriceNumber(), purchaseData, dataSignature);
            }
        } catch (Exception ignored) {
        }
    }

    public void setHasPro(boolean hasPro) {
        this.hasPro = hasPro;
    }

    /**
     * Copies each Bundle entry through toJsonValue. A null bundle gives null, and a failing put is
     * printed and skipped so the other keys still go through.
     */
    private JSONObject bundleToJson(Bundle bundle) {

        if (bundle == null)
            return null;

        JSONObject output = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object obj = bundle.get(key);
            try {
                output.put(key, toJsonValue(obj));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return output;
    }

    /**
     * Handles any Java array, primitive or object, because Array.get boxes primitive elements; a
     * non-array throws JSONException. Nested arrays recurse through toJsonValue, so int[][]{{1,2}}
     * becomes [[1,2]].
     */
    public static JSONArray toJsonArray(Object array) throws JSONException {
        JSONArray results = new JSONArray();
        if (!array.getClass().isArray())
            throw new JSONException("Not a primitive array: " + array.getClass());
        final int length = Array.getLength(array);
        for (int i = 0; i < length; ++i)
            results.put(toJsonValue(Array.get(array, i)));
        return results;
    }

}
