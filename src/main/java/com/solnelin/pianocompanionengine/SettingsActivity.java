/*
 * Settings screen built from the settings preference XML. On resume it restarts through the splash
 * screen when any AppServices service is missing; otherwise it resumes the synth player. On pause
 * it stops playback, reloads Settings2 and applies it to the chord service. The sar_position_value
 * preference appears in notes_category only while parallel notation is non-zero.
 */
package com.solnelin.pianocompanionengine;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.MenuItem;

import com.solnelin.pianocompanion.R;

public class SettingsActivity extends PreferenceActivity {
    private Preference sarPositionPreference;

    /**
     * Logs the event, starts the splash screen and closes this screen.
     */
    public void restartApp() {
        AnalyticsHelper.getInstance().logObjectEvent(this, "State Lost: Restarted");
        Intent mStartActivity = new Intent(getApplicationContext(), SplashScreen.class);
        startActivity(mStartActivity);
        finish();
    }

    /**
     * Any missing AppServices service counts as lost state.
     */
    public boolean isAppStateLost() {

        return AppServices.getInstance().getChordService() == null ||
                AppServices.getInstance().getScaleService() == null ||
                AppServices.getInstance().getSettings() == null ||
                AppServices.getInstance().getSynthPlayer() == null ||
                AppServices.getInstance().getChordLibrary() == null ||
                AppServices.getInstance().getAppContext() == null ||
                AppServices.getInstance() == null;

    }

    public void updateSarPositionVisibility() {
        PreferenceCategory notesCategory = (PreferenceCategory) findPreference("notes_category");
        boolean showSarOverKeyboard = Settings2.getInstance().getParallelNotation() != 0;
        // Removed first and re-added only when needed, so repeated calls leave it in the category
        // at most once.
        notesCategory.removePreference(sarPositionPreference);
        if (showSarOverKeyboard)
            notesCategory.addPreference(sarPositionPreference);

    }

    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views created there.
        setTheme(R.style.PreferenceScreen);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // Kept in a field so updateSarPositionVisibility can add it back after removing it from
        // the category.
        sarPositionPreference = findPreference("sar_position_value");
    }
@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The synth player can be null when app state is lost.
        if (AppServices.getInstance().getSynthPlayer() != null) {
            AppServices.getInstance().getSynthPlayer().stop();
            AppServices.getInstance().getSynthPlayer().pause();
        }
        // Reloads settings changed on this screen, then applies them to the chord service when
        // that service exists.
        Settings2.getInstance().loadSettings(this);
        if (AppServices.getInstance().getChordService() != null)
            AppServices.getInstance().getChordService().applySettings(Settings2.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The restart check comes before the synth player is used, since the player can be
        // missing; updateSarPositionVisibility runs in both branches.
        if (isAppStateLost()) {
            restartApp();
        } else {
            AnalyticsHelper.getInstance().logActivityScreen(this);
            AppServices.getInstance().getSynthPlayer().resume();
        }
        updateSarPositionVisibility();

    }
}
