package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher sets the services going and moves on: to the intro on a first run, to the main
 * menu once the intro's status is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void freshSettings() {
        // A fresh start reads the settings; other tests may have changed the shared ones.
        Settings2.getInstance().loadSettings(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstRunStartsServicesAndOpensIntro() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        AppServices services = AppServices.getInstance();
        assertNotNull(services.getChordLibrary());
        assertNotNull(services.getSynthPlayer());
        assertNotNull(services.getServiceClient());
        assertNotNull(services.getChordService().getChords());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A screen opened now keeps its place instead of bouncing back here.
        BaseActivity screen = Robolectric.buildActivity(CircleOfFifthsActivity.class).setup().get();
        assertFalse(screen.isServiceMissing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void afterTheIntroOpensMainMenu() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("intro_status", "completed").commit();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
    }
}
