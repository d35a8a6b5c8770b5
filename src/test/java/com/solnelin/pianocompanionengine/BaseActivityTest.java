/*
 * Uses CircleOfFifthsActivity, run under Robolectric, as a sample screen to check behavior shared
 * through BaseActivity. Before each test the app's services start as at launch and the settings
 * reload. After each test, the full edition and all playback are switched back on. Synth output is
 * read from ShadowFluidSynth, toasts and dialogs from Robolectric shadows, and started intents
 * from the activity's shadow.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.ServiceClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * What every screen gets from BaseActivity: its toolbar with a back arrow, chords played on the
 * synth, reactions to server errors, and the lock on features the lite edition keeps back.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void startApp() {
        SplashScreen.Companion.startServices(RuntimeEnvironment.getApplication());
        // Settings as a fresh start reads them; other tests may have changed the shared ones.
        Settings2.getInstance().loadSettings(RuntimeEnvironment.getApplication());
    }

    @After
    public void fullEdition() {
        // Undoes the setLite(true) in the lite test, so later tests, here or in other classes, do
        // not start in the lite edition.
        Settings2.getInstance().setLite(false);
        Settings2.getInstance().setAllPlaybackEnabled(true);
    }

    @Test
    public void screenHasToolbarWithBackArrowAndPlaysChordOnSynth() {
        CircleOfFifthsActivity screen = Robolectric.buildActivity(CircleOfFifthsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleOfFifthsActivity.class)).setup().get();

        assertNotNull(screen.findViewById(R.id.circleView));
        assertNotNull(screen.findViewById(R.id.toolbar));
        ActionBar actionBar = screen.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        ChordService chords = AppServices.getInstance().getChordService();
        // Transposes the chord at the major index to a D root, giving D major.
        Chord dMajor = chords.transposeChord(chords.getChordByIndex(ChordService.CONSTANTS.getMajorIndex()), Semitone.Companion.getD(), 0);
        screen.playChordIfEnabled(dMajor);

        List<List<Integer>> played = ShadowFluidSynth.getPlayedFiles();
        TreeSet<Integer> pitchClasses = new TreeSet<>();
        // Only the last entry played counts. Taking each key modulo 12 drops the octave, so D, F#
        // and A read as 2, 6 and 9 whatever the voicing.
        for (int key : played.get(played.size() - 1)) {
            pitchClasses.add(key % 12);
        }
        assertEquals("[2, 6, 9]", pitchClasses.toString());

        // Choosing the home item, the back arrow, must finish the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serverErrorsShowMessageOrOpenLogin() {
        CircleOfFifthsActivity screen = Robolectric.buildActivity(CircleOfFifthsActivity.class).setup().get();
        // The screen is registered as connection listener before any error is raised; the
        // assertions then read toasts and started activities from it.
        screen.registerConnectionListener();
        ServiceClient client = AppServices.getInstance().getServiceClient();

        // A 400 response whose JSON body has a message field shows that message as the toast text.
        client.handleError(new VolleyError(response(400, "{\"message\":\"Name taken\"}")));
        assertEquals("Name taken", ShadowToast.getTextOfLatestToast());

        // An error with no network response falls back to the generic connection error string.
        client.handleError(new VolleyError("timeout"));
        assertEquals(screen.getString(R.string.connection_error_message), ShadowToast.getTextOfLatestToast());

        // A 401 starts LoginActivity instead of showing a message.
        client.handleError(new VolleyError(response(401, "")));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void liteEditionLocksFeatureUntilUnlocked() {
        CircleOfFifthsActivity screen = Robolectric.buildActivity(CircleOfFifthsActivity.class).setup().get();
        // In the full edition the check returns false, so nothing is blocked. With lite on, it
        // returns true and shows the unlock dialog.
        assertFalse(screen.checkLiteFeature(1));

        Settings2.getInstance().setLite(true);
        assertTrue(screen.checkLiteFeature(1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Settings2.getInstance().setScalesEnabled(true);
        // Turning scales on lets feature 2 pass even while lite stays on.
        assertFalse(screen.checkLiteFeature(2));

        // No purchase check has answered on this screen, so "unlock" leads to the store.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(screen).getNextStartedActivity();
        // Only the action of the store intent is checked, not its target.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
    }

    private static NetworkResponse response(int status, String body) {
        // Wraps the status and UTF-8 body in a Volley response with notModified false, zero
        // network time and no headers.
        return new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8), false, 0, new ArrayList<>());
    }
}
