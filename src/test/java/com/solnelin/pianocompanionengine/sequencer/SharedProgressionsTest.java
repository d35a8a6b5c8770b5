/*
 * Drives the chord progression editor, the sign-in screen and the shared progressions list end to
 * end under Robolectric, against a StandInApiServer that the shared ServiceClient is pointed at
 * for the test. Setup swaps the client in and clears the profile, and teardown puts both back. The
 * one test fills the editor from a pattern and uploads it while signed out, which opens
 * LoginActivity. It then plays Google's sign-in result, repeats the upload, and finds the item in
 * the list. Finally it votes on the item, downloads it into a second editor and compares the
 * chords of both editors.
 */
package com.solnelin.pianocompanionengine.sequencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.LoginActivity;
import com.solnelin.pianocompanionengine.ScreensTestSupport;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.SplashScreen;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.ServiceClient;
import com.solnelin.pianocompanionengine.services.StandInApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared progressions (the editor's Upload and Shared progressions menus): an upload while signed
 * out opens the sign-in screen; signed in with Google, the upload is listed, takes a vote, and its
 * download opens in the editor with the same chords.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedProgressionsTest {

    private Context context;
    /**
     * Created fresh for each test and stopped in teardown, so the list starts with only what this
     * test uploads.
     */
    private StandInApiServer server;
    /**
     * The ServiceClient the app had before setup, put back in teardown so later tests do not talk
     * to a stopped server.
     */
    private ServiceClient previousClient;

    @Before
    public void startServices() throws java.io.IOException {
        context = RuntimeEnvironment.getApplication();
        SplashScreen.Companion.startServices(context);
        // SongRepository is loaded here so the editor screens built below find their songs loaded.
        SongRepository.loadSongs(context);
        server = StandInApiServer.start(0);
        previousClient = AppServices.getInstance().getServiceClient();
        // A client bound to this server's base URL, so every upload, listing, vote and download in
        // the test goes to it.
        ServiceClient client = new ServiceClient(context, server.getBaseUrl(), SplashScreen.APPLICATION_TAG);
        AppServices.getInstance().setServiceClient(client);
        // Clearing the profile makes the first upload run while signed out, which is what sends
        // the editor to LoginActivity.
        Settings2.getInstance().setProfile(null);
    }

    @After
    public void stopServer() {
        // Cleared again because Settings2 is a shared instance: the Google sign-in would otherwise
        // carry into later tests.
        Settings2.getInstance().setProfile(null);
        AppServices.getInstance().setServiceClient(previousClient);
        server.stop();
    }

    /**
     * The sign-in screen's Google button, then Google's sign-in screen (a service this machine
     * lacks) played by handing back its result: the signed-in account with its id token.
     */
    private static void signInWithGoogle(Intent login) throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The button Google's SignInButton holds passes its click on.
        ((ViewGroup) screen.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        // The click starts Google's own sign-in activity, and Robolectric only records that start,
        // so the test takes the intent and answers it itself.
        Intent google = shadowOf(screen).getNextStartedActivity();
        assertTrue(google.getComponent().getClassName().startsWith("com.google.android.gms.auth."));
        // The tokenId given here is the name the list later reports as the creator's username.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"tokenId\":\"google-tester\",\"expirationTime\":\"9999999999\","
                + "\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}");
        // The account goes back under the "googleSignInAccount" extra with RESULT_OK, as Google's
        // screen would return it.
        shadowOf(screen).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // Sign-in finishes asynchronously, so the test waits for the screen to finish before
        // reading its result code.
        ScreensTestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void uploadSignsInWithGoogleThenIsListedVotedAndDownloaded() throws Exception {
        ChordProgressionActivity editor = Robolectric.buildActivity(ChordProgressionActivity.class).setup().get();
        Dialog patterns = ChordProgressionActivityTest.openPatternsInCMajor(editor);
        ((TextView) patterns.findViewById(R.id.tvPattern)).setText("I vi IV V");
        patterns.findViewById(R.id.btnOk).performClick();
        // Idling the main looper lets the editor apply the pattern to its track before the chords
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The chords are recorded before the upload so the downloaded copy can be compared with
        // exactly what was sent.
        String uploaded = JsonUtils.toJson(chords(editor.track));

        ChordProgressionActivityTest.clickMenu(editor, R.id.upload);
        Dialog upload = ShadowDialog.getLatestDialog();
        ((EditText) upload.findViewById(R.id.etNewName)).setText("Four chords");
        upload.findViewById(R.id.btnOk).performClick();
        // Signed out, the upload does not reach the server: the editor starts LoginActivity, which
        // can happen after the click returns, hence the wait.
        ScreensTestSupport.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent login = shadowOf(editor).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The upload dialog stays open, so the same OK button can be pressed again once signed in.
        assertTrue(upload.isShowing());

        signInWithGoogle(login);
        upload.findViewById(R.id.btnOk).performClick();
        // The dialog closing is taken as the sign of a finished upload.
        ScreensTestSupport.await(() -> !upload.isShowing());

        ChordProgressionActivityTest.clickMenu(editor, R.id.shared_progressions);
        Intent browse = shadowOf(editor).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the list screen is built from
        // the intent the menu produced.
        SongtiveProgressionsActivity list = Robolectric.buildActivity(SongtiveProgressionsActivity.class, browse).setup().get();
        final RecyclerView items = (RecyclerView) list.findViewById(R.id.items_list);
        // The list loads from the server asynchronously; rows appear only after that load.
        ScreensTestSupport.await(() -> items.getChildCount() > 0);
        // Exactly one item, because the server was started fresh and got only this upload.
        assertEquals(1, list.getItems().size());
        assertEquals("Four chords", list.getItems().get(0).getDescription());
        assertEquals("google-tester", list.getItems().get(0).getCreatedBy().getUsername());
        items.getChildAt(0).findViewById(R.id.btnLike).performClick();
        // The vote is asynchronous too; the item's own flag becomes true only after the server has
        // answered.
        ScreensTestSupport.await(() -> list.getItems().get(0).getHasMyVote());
        assertEquals(1L, list.getItems().get(0).getVotes());

        View download = items.getChildAt(0).findViewById(R.id.download);
        download.performClick();
        ScreensTestSupport.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ChordProgressionActivity.class.getName(), open.getComponent().getClassName());
        // As with the list, the second editor is built from the intent the download click started.
        ChordProgressionActivity downloaded = Robolectric.buildActivity(ChordProgressionActivity.class, open).setup().get();
        assertNotNull(downloaded.track);
        assertEquals(uploaded, JsonUtils.toJson(chords(downloaded.track)));
    }

    /** Root and pitches of each item's chord. */
    private static List<String> chords(Track track) {
        // Each entry is the root's name, a space, then the chord's formula as JSON, so two tracks
        // compare equal only if roots and formulas match in order.
        List<String> chords = new ArrayList<>();
        for (TrackItem item : track.Items) {
            chords.add(item.getChord().getSemitone().getName() + " " + JsonUtils.toJson(item.getChord().getFormula()));
        }
        return chords;
    }
}
