/*
 * Decides when to show an app-rating prompt. It keeps all counters and timestamps as decimal
 * strings in a KeyValueStore, and several keys carry the app version, so each new version starts
 * fresh counts. recordLaunch bumps the counts and sets the first-launch dates on each launch.
 * tryToShowRater spends an action credit per call and checks version age, launch count, the
 * reminder delay and the last rated version. The schedule methods push the next allowed time
 * forward; all times are epoch milliseconds from currentTime.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;

import com.solnelin.pianocompanionengine.services.KeyValueStore;

public class AppRater {

    private static AppRater instance;
    private Context context;
    /**
     * Read once in the constructor; it is appended to the per-version keys and compared with
     * rater_last_version.
     */
    private String appVersion;

    private AppRater(Context ctx, KeyValueStore preferences) {
        context = ctx;
        appVersion = AboutDialog.getVersionName(ctx);
        this.preferences = preferences;
    }

    private KeyValueStore preferences;

    private long daysUntilPrompt = 1;
    private long launchesUntilPrompt = 1;
    private long daysUntilFeedbackAfterRated = 30;
    private long daysUntilReminder = 60;
    /**
     * Action credits given on the first launch of each version; each tryToShowRater call spends
     * one, and the prompt waits until none are left.
     */
    private int initialActionCount = 10;


    /**
     * The context and store from the first call are kept, and arguments passed on later calls are
     * ignored.
     */
    public static synchronized AppRater getInstance(Context context, KeyValueStore preferences) {
        if (instance == null)
            instance = new AppRater(context, preferences);

        return instance;
    }

    /**
     * When rate is true, the current version is saved as rated, so tryToShowRater refuses for this
     * version, and the next prompt waits 60 days; when false it waits 30 days. One day is 60 * 60
     * * 1000 * 24 = 86,400,000 ms, so 60 days is 5,184,000,000 ms.
     */
    public void scheduleRatingReminder(boolean rate) {
        if (rate) {
            setLastVersion(AboutDialog.getVersionName(context));
            setLaunchDelay(currentTime() + daysUntilReminder * 60 * 60 * 1000L * 24L);
        } else {
            setLaunchDelay(currentTime() + daysUntilFeedbackAfterRated * 60 * 60 * 1000L * 24L);
        }
    }

    /**
     * The first time uses the longer 60-day delay; later calls use the 30-day delay.
     */
    public void scheduleLaterReminder(boolean firstTime) {
        if (!firstTime) {
            setLaunchDelay(currentTime() + daysUntilFeedbackAfterRated * 60 * 60 * 1000L * 24L);
        } else {
            setLaunchDelay(currentTime() + daysUntilReminder * 60 * 60 * 1000L * 24L);
        }
    }

    public void recordLaunch() {
        setLaunchCount(getLaunchCount() + 1);
        setVersionLaunchCount(getVersionLaunchCount() + 1);
        // Clears any showing window left open from an earlier launch.
        setRaterShownTime(0);
        // Credits are refilled only on the first launch of a version, not on every launch.
        if (getVersionLaunchCount() == 1) {
            setActionCount(initialActionCount);
        }

        if (getFirstLaunchDate() == 0) {
            setFirstLaunchDate(currentTime());
        }

        if (getVersionFirstLaunchDate() == 0) {
            setVersionFirstLaunchDate(currentTime());
        }
    }

    /**
     * Every call spends one action credit, never going below 0. When the prompt is due, it returns
     * false while the launch delay is still running or when this version was already rated.
     * Otherwise the first true result stamps the shown time, and calls within the next 10 minutes
     * also return true. After that window the stamp is cleared and the prompt waits another week.
     */
    public boolean tryToShowRater() {
        setActionCount(Math.max(0L, getActionCount() - 1L));
        if (shouldShowRater()) {
            if (currentTime() < getLaunchDelay()) {
                return false;
            }

            String lastVersion = getLastVersion();
            if (lastVersion.equals(appVersion))
                return false;

            if (getRaterShownTime() != 0) {
                // The window is 10 * 60 * 1000 = 600,000 ms after the prompt first showed.
                if (currentTime() < getRaterShownTime() + 10 * 60 * 1000L) {
                    return true;
                }

                // wait for at least another week
                setLaunchDelay(currentTime() + 7 * 24 * 3600 * 1000);
                setRaterShownTime(0);
                // Raises the version launch count to at least 5, so 2 becomes 5 while 8 stays 8.
                setVersionLaunchCount(Math.max(5L, getVersionLaunchCount()));
                return false;
            }

            setRaterShownTime(currentTime());
            return true;
        }

        return false;
    }

    /**
     * All three must hold: this version first launched more than daysUntilPrompt days ago, it has
     * had more than launchesUntilPrompt launches, and no action credits are left.
     */
    public Boolean shouldShowRater() {
        return currentTime() > getVersionFirstLaunchDate() + daysUntilPrompt * 60 * 60 * 1000L * 24L
                && getVersionLaunchCount() > launchesUntilPrompt
                && getActionCount() <= 0;
    }

    /**
     * The getters parse with Long.parseLong and default to "0", so a stored value that is not a
     * number throws NumberFormatException.
     */
    public void setActionCount(long value) {
        preferences.setString("rater_action_count_" + appVersion, Long.toString(value));
    }

    public long getActionCount() {
        return Long.parseLong(preferences.getString("rater_action_count_" + appVersion, "0"));
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }

    public void setLastVersion(String version) {
        preferences.setString("rater_last_version", version);
    }

    public String getLastVersion() {
        return preferences.getString("rater_last_version", "");
    }

    public void setVersionFirstLaunchDate(long value) {
        preferences.setString("rater_date_firstlaunch_" + appVersion, Long.toString(value));
    }

    public void setFirstLaunchDate(long value) {
        preferences.setString("rater_date_firstlaunch", Long.toString(value));
    }

    public long getVersionFirstLaunchDate() {
        return Long.parseLong(preferences.getString("rater_date_firstlaunch_" + appVersion, "0"));
    }

    public long getFirstLaunchDate() {
        return Long.parseLong(preferences.getString("rater_date_firstlaunch", "0"));
    }

    public void setLaunchCount(long value) {
        preferences.setString("rater_launch_count", Long.toString(value));
    }

    /**
     * Static, so the total launch count can be read without creating the singleton.
     */
    public static long readLaunchCount(KeyValueStore preferences) {
        return Long.parseLong(preferences.getString("rater_launch_count", "0"));
    }

    public long getLaunchCount() {
        return readLaunchCount(preferences);
    }

    public void setVersionLaunchCount(long value) {
        preferences.setString("rater_launch_count_" + appVersion, Long.toString(value));
    }

    public long getVersionLaunchCount() {
        return Long.parseLong(preferences.getString("rater_launch_count_" + appVersion, "0"));
    }

    public void setLaunchDelay(long value) {
        preferences.setString("rater_launch_delay", Long.toString(value));
    }

    public long getLaunchDelay() {
        return Long.parseLong(preferences.getString("rater_launch_delay", "0"));
    }

    public void setRaterShownTime(long value) {
        preferences.setString("rater_rater_shown", Long.toString(value));
    }

    public long getRaterShownTime() {
        return Long.parseLong(preferences.getString("rater_rater_shown", "0"));
    }
}
