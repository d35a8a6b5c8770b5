/*
 * Runs ServiceClient against a StandInApiServer started for each test and installs that client in
 * AppServices, so code that gets the client from there talks to the same server. Requests complete
 * asynchronously, so each step waits with ScreensTestSupport.await until a callback list fills, an
 * activity is started or a toast appears. The @After method stops the server and puts the earlier
 * client back, so later tests see the app's own client again.
 */
package com.solnelin.pianocompanionengine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.CircleOfFifthsActivity;
import com.solnelin.pianocompanionengine.LoginActivity;
import com.solnelin.pianocompanionengine.ScreensTestSupport;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.SplashScreen;
import com.solnelin.pianocompanionengine.dto.ScaleFingeringDto;
import com.solnelin.pianocompanionengine.dto.songtive.ListItemDto;
import com.solnelin.pianocompanionengine.dto.songtive.Song;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The web API client against the stand-in server: fingerings saved, listed and voted; a song
 * upload that needs a sign-in first; the connection error once the server is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {
    private StandInApiServer server;
    private ServiceClient client;
    private ServiceClient previousClient;

    @Before
    public void startServer() throws Exception {
        server = StandInApiServer.start(0);
        Context app = RuntimeEnvironment.getApplication();
        // App services and settings are set up as on a normal launch before the client is created
        // and installed.
        SplashScreen.Companion.startServices(app);
        Settings2.getInstance().loadSettings(app);
        client = new ServiceClient(app, server.getBaseUrl(), SplashScreen.APPLICATION_TAG);
        // AppServices is one shared instance, so its current client is kept here for stopServer to
        // restore.
        previousClient = AppServices.getInstance().getServiceClient();
        AppServices.getInstance().setServiceClient(client);
        // The scale cache is static and outlives any one client, so it is emptied to keep entries
        // from earlier tests out of this one.
        ServiceClient.Companion.getScaleCache().clear();
    }

    @After
    public void stopServer() {
        server.stop();
        AppServices.getInstance().setServiceClient(previousClient);
    }

    @Test
    public void savedFingeringComesBackAndTakesVotes() {
        final List<ArrayList<ScaleFingeringDto>> received = new ArrayList<>();
        // Each list of fingerings the client gets back is added here; saveFingering and
        // voteFingering report through this listener, while getAllFingerings takes its own
        // callback.
        client.setListener(received::add);
        // The fingering carries this device's id from DeviceIdentity.
        String deviceId = DeviceIdentity.getInstance(RuntimeEnvironment.getApplication()).getDeviceId().toString();
        ScaleFingeringDto fingering = new ScaleFingeringDto();
        fingering.setLeftFingering("5 4 3 2 1 3 2 1");
        fingering.setRightFingering("1 2 3 1 2 3 4 5");
        fingering.setScaleId(1);
        fingering.setSemitone(0);
        fingering.setDeviceId(deviceId);

        client.saveFingering(fingering);
        ScreensTestSupport.await(() -> !received.isEmpty());
        // The first list delivered holds the saved fingering as the server returned it, including
        // the server id used below.
        ScaleFingeringDto stored = received.get(0).get(0);
        assertEquals("5 4 3 2 1 3 2 1", stored.getLeftFingering());
        assertEquals(0, stored.getSemitone());

        received.clear();
        client.getAllFingerings(1, 0, received::add);
        ScreensTestSupport.await(() -> !received.isEmpty());
        // Listing scale 1 at semitone 0 returns the same record, now with a creation time filled
        // in.
        assertEquals(stored.getServerID(), received.get(0).get(0).getServerID());
        assertNotNull(received.get(0).get(0).getCreatedAt());

        received.clear();
        client.voteFingering(stored.getServerID(), 1);
        ScreensTestSupport.await(() -> !received.isEmpty());
        // One vote of 1 leaves the server's tally for that id at 1.
        assertEquals(1, server.votesOf(stored.getServerID()));
    }

    @Test
    public void songUploadAsksForSignInThenIsListed() {
        // A real screen is built and registered as the connection listener, and the login intent
        // is then looked for among the activities this screen started.
        Activity screen = Robolectric.buildActivity(CircleOfFifthsActivity.class).setup().get();
        ((CircleOfFifthsActivity) screen).registerConnectionListener();
        // Without a profile the first upload starts LoginActivity instead of being stored.
        Settings2.getInstance().setProfile(null);
        final List<ListItemDto> saved = new ArrayList<>();
        Song song = new Song();
        song.name = "Blues in C";

        client.saveSong(song, item -> {
            saved.add(item);
            return Unit.INSTANCE;
        });
        // peekNextStartedActivity waits without consuming the intent, and getNextStartedActivity
        // then takes it.
        ScreensTestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginScreen.findViewById(R.id.debugTextView)).setText("tester");
        // The debug field and button sign in with the typed user name, and the screen finishes
        // with RESULT_OK once a profile token is stored.
        loginScreen.findViewById(R.id.debugLoginButton).performClick();
        ScreensTestSupport.await(loginScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());
        assertTrue(Settings2.getInstance().hasProfileToken());

        // The same Song is sent again now that a token exists, and the callback gets the list
        // entry the server created, which names the signed-in user as creator.
        client.saveSong(song, item -> {
            saved.add(item);
            return Unit.INSTANCE;
        });
        ScreensTestSupport.await(() -> !saved.isEmpty());
        assertEquals("tester", saved.get(0).getCreatedBy().getUsername());

        final List<Song> loaded = new ArrayList<>();
        final List<ListItemDto[]> listed = new ArrayList<>();
        // The search and the single-song fetch are issued together and awaited together, so their
        // callbacks may arrive in either order.
        client.getSongs("blues", false, items -> {
            listed.add(items);
            return Unit.INSTANCE;
        });
        client.getSong(saved.get(0).getId(), loadedSong -> {
            loaded.add(loadedSong);
            return Unit.INSTANCE;
        });
        ScreensTestSupport.await(() -> !listed.isEmpty() && !loaded.isEmpty());
        // Exactly one match shows that the attempt made before sign-in did not create a second
        // song.
        assertEquals(1, listed.get(0).length);
        // The local song is given the server id so that its JSON can match the loaded copy field
        // for field.
        song.id = saved.get(0).getId();
        assertEquals(JsonUtils.toJson(song), JsonUtils.toJson(loaded.get(0)));

        // Once the server is stopped the next request fails, and the client shows the connection
        // error text as a toast.
        server.stop();
        client.getSongs(null, false, items -> Unit.INSTANCE);
        ScreensTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.connection_error_message), ShadowToast.getTextOfLatestToast());
    }
}
