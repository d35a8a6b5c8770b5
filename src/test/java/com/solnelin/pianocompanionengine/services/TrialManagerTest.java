/*
 * Drives a TrialManager obtained from AppServices.getTheory after startServices through a whole
 * trial, starting from a lite edition with playback locked. It watches Settings2.isFeatureEnabled
 * and the listener's events at each step. The end of the trial is reached by moving the begin time
 * back 25 hours instead of waiting.
 */
package com.solnelin.pianocompanionengine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solnelin.pianocompanionengine.Settings2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A trial deep link unlocks the lite edition's locked features for a day; then they lock again.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialManagerTest {

    @After
    public void fullEdition() {
        // Settings2 is one shared instance, so the full edition with all playback on is restored
        // for the tests that follow.
        Settings2.getInstance().setLite(false);
        Settings2.getInstance().setAllPlaybackEnabled(true);
    }

    @Test
    public void trialUnlocksFeaturesUntilItExpires() {
        com.solnelin.pianocompanionengine.SplashScreen.Companion.startServices(RuntimeEnvironment.getApplication());
        TrialManager trial = com.solnelin.pianocompanionengine.AppServices.getInstance().getTheory();
        final List<String> events = new ArrayList<>();
        trial.setListener(new TrialManager.TrialListener() {
            @Override
            public void onTrialStarted() {
                events.add("started");
            }

            @Override
            public void onTrialEnded() {
                events.add("ended");
            }
        });
        Settings2 settings = Settings2.getInstance();
        settings.setLite(true);
        // In lite mode with playback off, feature 1 is locked, so each change made below shows up
        // in it.
        settings.setAllPlaybackEnabled(false);
        assertFalse(settings.isFeatureEnabled(1));

        // A link without the trial flag changes nothing.
        trial.handleTrialIntent(new Intent());
        assertFalse(settings.isFeatureEnabled(1));

        // Both extras are strings, and the flag is the text "true".
        trial.handleTrialIntent(new Intent().putExtra("hasTrial", "true").putExtra("userId", "u1"));
        assertTrue(settings.isFeatureEnabled(1));
        // The trial opens more than one feature: both 1 and 4 are enabled.
        assertTrue(settings.isFeatureEnabled(4));

        // 25 hours ago lies past the one-day trial, so feature 1 locks again on the next check
        // without any further call to TrialManager.
        trial.setTrialBeginTime(System.currentTimeMillis() - 25 * 3600000L);
        assertFalse(settings.isFeatureEnabled(1));
        // handleTrialIntent accepts null; after this call the listener has seen started once and
        // then ended once.
        trial.handleTrialIntent(null);
        assertEquals("[started, ended]", events.toString());
        assertFalse(trial.hasTrial());
    }
}
