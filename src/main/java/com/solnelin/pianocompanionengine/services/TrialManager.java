/*
 * Tracks a one-day trial through string entries in a KeyValueStore: a has-trial flag, a begin time
 * in milliseconds and a user id. handleTrialIntent starts the trial from an intent extra when none
 * has begun, or ends it on expiry or an explicit false extra, logging an analytics event and
 * notifying the optional listener.
 */
package com.solnelin.pianocompanionengine.services;

import android.content.Intent;

import com.solnelin.pianocompanionengine.AnalyticsHelper;

/**
 * Trial manager
 */

public class TrialManager {

    private KeyValueStore preferences;
    private TrialListener listener;

    public interface TrialListener {

        void onTrialStarted();
        void onTrialEnded();
    }

    public TrialManager(KeyValueStore preferences) {

        this.preferences = preferences;
    }

    public void setHasTrial(boolean value) {
        preferences.setString("user_has_trial", String.valueOf(value));
    }

    public boolean isTrialExpired() {
        boolean expired = false;
        if (getTrialBeginTime() != 0) {
            // Expired once 86,400,000 ms have passed since the begin time, or when the clock reads
            // earlier than it; e.g. begin 1,000 and now 86,401,000 gives expired. A zero begin
            // time never counts as expired.
            expired = (System.currentTimeMillis() - getTrialBeginTime() >= 24 * 3600000) || System.currentTimeMillis() - getTrialBeginTime() < 0;


        }
        return expired;
    }

    public boolean hasTrial() {
        // A missing entry reads as true.
        boolean hasTrial = Boolean.valueOf(preferences.getString("user_has_trial", "true"));
        return hasTrial;
    }

    /**
     * A started trial unlocks the features until it expires.
     */
    public boolean isUnlocked() {
        return isTrialActive() && !isTrialExpired();
    }

    public boolean isTrialActive() {
        boolean isTrialActive = hasTrial() && getTrialBeginTime() != 0;
        return isTrialActive;
    }

    public void setTrialBeginTime(long time) {
        preferences.setString("trial_begin_time", Long.toString(time));
    }

    public long getTrialBeginTime() {
        return Long.parseLong(preferences.getString("trial_begin_time", "0"));
    }

    public void handleTrialIntent(Intent intent)
    {
        // Requires no recorded begin time, so a repeated intent cannot restart the window.
        if (intent != null && "true".equals(intent.getStringExtra("hasTrial")) && getTrialBeginTime() == 0) {
            setHasTrial(true);
            setTrialBeginTime(System.currentTimeMillis());
            preferences.setString("trial_user_id", intent.getStringExtra("userId"));
            AnalyticsHelper.getInstance().logEvent("TrialDialog", "RequestTrial.Begin");
            if (listener != null) {
                listener.onTrialStarted();
            }
        } else if ((hasTrial() && isTrialExpired()) ||
                intent != null && "false".equals(intent.getStringExtra("hasTrial"))) {
            // Only the flag is cleared; the begin time stays, so a later true intent cannot start
            // a new trial.
            setHasTrial(false);
            AnalyticsHelper.getInstance().logEvent("TrialDialog", "RequestTrial.End");
            if (listener != null) {
                listener.onTrialEnded();
            }
        }
    }

    public void setListener(TrialListener listener) {
        this.listener = listener;
    }
}
