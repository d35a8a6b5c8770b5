package com.solnelin.pianocompanionengine.sequencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.SplashScreen;
import com.solnelin.pianocompanionengine.dto.Profile;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.ServiceClient;
import com.solnelin.pianocompanionengine.services.StandInApiServer;
import com.solnelin.pianocompanionengine.services.modes.Mode;
import com.solnelin.pianocompanionengine.services.modes.ModeType;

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
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/**
 * Shared progressions (the editor's Upload and Shared progressions menus): an uploaded
 * progression is listed, and its download opens in the editor with the same chords.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedProgressionsTest {

    private Context context;
    private StandInApiServer server;
    private ServiceClient previousClient;

    @Before
    public void startServices() throws java.io.IOException {
        context = RuntimeEnvironment.getApplication();
        SplashScreen.Companion.startServices(context);
        SongRepository.loadSongs(context);
        server = StandInApiServer.start(0);
        previousClient = AppServices.getInstance().getMainState();
        ServiceClient client = new ServiceClient(context, server.getBaseUrl(), SplashScreen.APPLICATION_TAG);
        AppServices.getInstance().setMainState(client);
        final List<Profile> signedIn = new ArrayList<>();
        client.authenticate(ServiceClient.AuthProvider.System, "tester", "", null, profile -> {
            signedIn.add(profile);
            return Unit.INSTANCE;
        });
        await(() -> !signedIn.isEmpty());
        Settings2.getInstance().setProfile(signedIn.get(0));
    }

    @After
    public void stopServer() {
        Settings2.getInstance().setProfile(null);
        AppServices.getInstance().setMainState(previousClient);
        server.stop();
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void clickMenu(ChordProgressionActivity activity, int id) {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadedProgressionIsListedAndDownloadedIntoTheEditor() {
        ChordProgressionActivity editor = Robolectric.buildActivity(ChordProgressionActivity.class).setup().get();
        clickMenu(editor, R.id.patterns);
        Dialog patterns = ShadowDialog.getLatestDialog();
        ((Spinner) patterns.findViewById(R.id.root)).setSelection(0);
        Spinner mode = (Spinner) patterns.findViewById(R.id.mode);
        for (int i = 0; i < mode.getCount(); i++) {
            if (Mode.getDisplayName(ModeType.Ionian).equals(mode.getItemAtPosition(i))) {
                mode.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) patterns.findViewById(R.id.tvPattern)).setText("I vi IV V");
        patterns.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String uploaded = JsonUtils.toJson(chords(editor.track));

        clickMenu(editor, R.id.upload);
        Dialog upload = ShadowDialog.getLatestDialog();
        ((EditText) upload.findViewById(R.id.etNewName)).setText("Four chords");
        upload.findViewById(R.id.btnOk).performClick();
        await(() -> !upload.isShowing());

        clickMenu(editor, R.id.shared_progressions);
        Intent browse = shadowOf(editor).getNextStartedActivity();
        SongtiveProgressionsActivity list = Robolectric.buildActivity(SongtiveProgressionsActivity.class, browse).setup().get();
        final RecyclerView items = (RecyclerView) list.findViewById(R.id.items_list);
        await(() -> items.getChildCount() > 0);
        assertEquals(1, list.getItems().size());
        assertEquals("Four chords", list.getItems().get(0).getDescription());

        View download = items.getChildAt(0).findViewById(R.id.download);
        download.performClick();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ChordProgressionActivity.class.getName(), open.getComponent().getClassName());
        ChordProgressionActivity downloaded = Robolectric.buildActivity(ChordProgressionActivity.class, open).setup().get();
        assertNotNull(downloaded.track);
        assertEquals(uploaded, JsonUtils.toJson(chords(downloaded.track)));
    }

    /** Root and pitches of each item's chord. */
    private static List<String> chords(Track track) {
        List<String> chords = new ArrayList<>();
        for (TrackItem item : track.Items) {
            chords.add(item.getChord().getSemitone().getName() + " " + JsonUtils.toJson(item.getChord().getFormula()));
        }
        return chords;
    }
}
