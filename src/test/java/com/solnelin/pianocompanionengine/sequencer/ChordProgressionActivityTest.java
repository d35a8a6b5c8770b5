/*
 * Runs ChordProgressionActivity under Robolectric with native graphics, building a four-chord
 * progression through the patterns and measure dialogs and then checking playback, layout, saving
 * and loading, sharing and import, deletion and a slash chord. Menu items are sent straight to
 * onOptionsItemSelected, and played notes are read from ShadowFluidSynth after a reset, so each
 * check sees only the latest file. SongRepository and the synth player outlive a test, so setup
 * reloads the songs and teardown stops playback. The import test feeds an exported file back in
 * through AttachmentProvider, whose static folder must be set before the provider is built.
 */
package com.solnelin.pianocompanionengine.sequencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.gridlayout.widget.GridLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.DataLoader;
import com.solnelin.pianocompanionengine.ShadowFluidSynth;
import com.solnelin.pianocompanionengine.SplashScreen;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.modes.Mode;
import com.solnelin.pianocompanionengine.services.modes.ModeType;
import com.solnelin.view.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;

/**
 * The progression editor: C Am F G plays in order at 120 BPM, survives a restart,
 * travels as a .pcompanion file and comes back equal, and a deleted item is no longer played.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChordProgressionActivityTest {

    /**
     * The authority the provider is created under; the view intent's content URI must name the
     * same one to reach it.
     */
    private static final String MAIL_AUTHORITY = "test.mail.attachments";

    /** A mail app's attachment provider: names and serves files from its own folder. */
    public static class AttachmentProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; it must be set before the
         * provider serves a file.
         */
        static File folder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One row, with the display name taken from the URI's last segment, so the importer
            // sees the attachment's file name.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opened read-only from folder under the same last segment; a missing file throws
            // FileNotFoundException.
            return ParcelFileDescriptor.open(new File(folder, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // The same generic binary type for every URI.
            return "application/octet-stream";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private Context context;

    @Before
    public void startServices() {
        // Kept for the tests that read the cache and files folders and save songs.
        context = RuntimeEnvironment.getApplication();
        // What the splash screen does when the app starts.
        SplashScreen.Companion.startServices(context);
        // Services outlive a test in this JVM; the saved songs are read again as on a fresh start.
        SongRepository.loadSongs(context);
    }

    @After
    public void stopPlayback() {
        // The synth is shared by the whole app; a progression left looping would play on.
        AppServices.getInstance().getSynthPlayer().stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickMenu(ChordProgressionActivity activity, int id) {
        // A fresh MenuBuilder is filled by the activity's own onCreateOptionsMenu and the item
        // found by id is passed on, bypassing the toolbar; an id the menu lacks would pass null.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
        idle();
    }

    /** Opens the patterns dialog with C as its root and Ionian as its mode. */
    static Dialog openPatternsInCMajor(ChordProgressionActivity activity) {
        clickMenu(activity, R.id.patterns);
        Dialog patterns = ShadowDialog.getLatestDialog();
        ((Spinner) patterns.findViewById(R.id.root)).setSelection(0);
        // Root position 0 is taken as C; the mode is found by display name, and with no break the
        // last matching position wins.
        Spinner mode = (Spinner) patterns.findViewById(R.id.mode);
        for (int i = 0; i < mode.getCount(); i++) {
            if (Mode.getDisplayName(ModeType.Ionian).equals(mode.getItemAtPosition(i))) {
                mode.setSelection(i);
            }
        }
        idle();
        return patterns;
    }

    /** C Am F G from the pattern I vi IV V in C major, then 120 BPM in the measure dialog. */
    private ChordProgressionActivity startWithProgression() {
        ChordProgressionActivity activity = Robolectric.buildActivity(ChordProgressionActivity.class).setup().get();
        Dialog patterns = openPatternsInCMajor(activity);
        // Octave, duration and repeats each stand whole on the 320 dp screen, after their label.
        int[] pickers = {R.id.etOctave, R.id.etDuration, R.id.etRepeats};
        int[] labels = {R.string.octave, R.string.duration, R.string.repeats};
        for (int i = 0; i < 3; i++) {
            // Each picker must be shown and end within the dialog's width, and its label, the
            // first child of the picker's parent, must read octave, duration or repeats.
            View picker = patterns.findViewById(pickers[i]);
            int[] at = new int[2];
            picker.getLocationInWindow(at);
            assertTrue(picker.isShown() && at[0] + picker.getWidth() <= patterns.getWindow().getDecorView().getWidth());
            TextView label = (TextView) ((android.view.ViewGroup) picker.getParent()).getChildAt(0);
            assertTrue(label.isShown() && activity.getString(labels[i]).contentEquals(label.getText()));
        }
        ((TextView) patterns.findViewById(R.id.tvPattern)).setText("I vi IV V");
        // The pattern is typed as Roman numerals before OK, giving C, Am, F and G in C major.
        patterns.findViewById(R.id.btnOk).performClick();
        idle();

        clickMenu(activity, R.id.measure);
        Dialog measure = ShadowDialog.getLatestDialog();
        ((NumberPicker) measure.findViewById(R.id.etTempo)).setValue(120);
        // Tempo 120 is set before OK; the play test reads it back from the track.
        measure.findViewById(R.id.btnOk).performClick();
        idle();
        return activity;
    }

    /** Pitch classes of the chords in the last MIDI file the synth played, three notes each. */
    private List<List<Integer>> playedChords() {
        List<List<Integer>> files = ShadowFluidSynth.getPlayedFiles();
        // Only the last file counts, so callers reset the shadow before playing.
        List<Integer> keys = files.get(files.size() - 1);
        List<List<Integer>> chords = new ArrayList<>();
        // Keys are grouped in threes, and i + 2 < size drops a trailing group of fewer than three.
        for (int i = 0; i + 2 < keys.size(); i += 3) {
            List<Integer> chord = new ArrayList<>();
            for (int j = i; j < i + 3; j++) {
                // floorMod keeps classes in 0 to 11 even for a negative key, and sorting makes a
                // group independent of voicing: keys 57, 60, 64 become 9, 0, 4 and then 0, 4, 9,
                // the AM list.
                chord.add(Math.floorMod(keys.get(j), 12));
            }
            java.util.Collections.sort(chord);
            chords.add(chord);
        }
        return chords;
    }

    /**
     * Sorted pitch classes of each triad, in the form playedChords returns.
     */
    private static final List<Integer> C = Arrays.asList(0, 4, 7);
    private static final List<Integer> AM = Arrays.asList(0, 4, 9);
    private static final List<Integer> F = Arrays.asList(0, 5, 9);
    private static final List<Integer> G = Arrays.asList(2, 7, 11);

    @Test
    public void playsTheChordsInOrderAtTheTrackTempo() throws Exception {
        ChordProgressionActivity activity = startWithProgression();
        // The track holds the tempo set in the measure dialog.
        assertEquals(120, activity.track.getTempo());

        // Reset first, so the last played file is this play's.
        ShadowFluidSynth.reset();
        clickMenu(activity, R.id.play);
        assertTrue(activity.isPlaying());

        assertEquals(Arrays.asList(C, AM, F, G), playedChords());
        // The synth writes the file under the context it was started with.
        File played = new File(AppServices.getInstance().getAppContext().getCacheDir(), "tr2.mid");
        // The written file is read back with javax.sound.midi to check its tempo.
        Sequence midi = MidiSystem.getSequence(played);
        int microsPerBeat = -1;
        for (javax.sound.midi.Track track : midi.getTracks()) {
            for (int i = 0; i < track.size(); i++) {
                MidiEvent event = track.get(i);
                // Meta type 0x51 is the standard MIDI set-tempo event, three big-endian bytes of
                // microseconds per quarter note; the last one found is kept.
                if (event.getMessage() instanceof MetaMessage && ((MetaMessage) event.getMessage()).getType() == 0x51) {
                    byte[] data = ((MetaMessage) event.getMessage()).getData();
                    microsPerBeat = ((data[0] & 0xff) << 16) | ((data[1] & 0xff) << 8) | (data[2] & 0xff);
                }
            }
        }
        // At 120 BPM a beat lasts 60,000,000 / 120 = 500,000 microseconds.
        assertEquals(500000, microsPerBeat);
    }

    @Test
    public void fourItemsLieOnTheScreenAndAnswerATap() {
        ChordProgressionActivity activity = startWithProgression();
        // The four items lie on the 320 dp screen, each with its degree in C major (the last added
        // too), and a tap on the last one selects it.
        GridLayout rows = (GridLayout) activity.findViewById(R.id.trackGridFragment).findViewById(R.id.grid_layout);
        View screen = activity.getWindow().getDecorView();
        int[] at = new int[2];
        String[] degrees = {"I ", "vi ", "IV ", "V "};
        for (int i = 0; i < 4; i++) {
            rows.getChildAt(i).getLocationInWindow(at);
            // Each item must start on screen, have width and end within the decor view, and its
            // timing text must begin with its degree and a space.
            assertTrue(at[0] >= 0 && rows.getChildAt(i).getWidth() > 0 && at[0] + rows.getChildAt(i).getWidth() <= screen.getWidth());
            assertTrue(((TextView) rows.getChildAt(i).findViewById(R.id.timing)).getText().toString().startsWith(degrees[i]));
        }
        // at still holds the fourth item's location from the loop's last pass, so the tap falls at
        // that item's centre.
        float x = at[0] + rows.getChildAt(3).getWidth() / 2f;
        float y = at[1] + rows.getChildAt(3).getHeight() / 2f;
        // Down and up go through the decor view, so the tap reaches the item by hit testing.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // Position 3 is the fourth item, the G.
        assertEquals(3, ((TrackItemGridFragment) activity.getSupportFragmentManager().findFragmentById(R.id.trackGridFragment)).getCurrentPosition());
    }

    @Test
    public void savedProgressionIsExportedAndImportedBackEqual() throws Exception {
        ChordProgressionActivity activity = startWithProgression();
        clickMenu(activity, R.id.save_as);
        Dialog save = ShadowDialog.getLatestDialog();
        // A long name of three-byte characters: some of them cross the import's 2048-byte reads.
        String name = "Song 1 " + "音".repeat(2000);
        ((EditText) save.findViewById(R.id.etNewName)).setText(name);
        save.findViewById(R.id.btnOk).performClick();
        idle();
        // The track's items as JSON, the reference each later copy must equal.
        String savedTrack = JsonUtils.toJson(activity.track.Items);

        // Restart: songs and the last track come back from storage.
        SongRepository.setSongCollection(null);
        // With the collection cleared, instruments are loaded again and a new activity is built,
        // so songs and the last track are read back from storage.
        DataLoader.loadBlocking(context, R.raw.instruments);
        ChordProgressionActivity restarted = Robolectric.buildActivity(ChordProgressionActivity.class).setup().get();
        // The last track comes back with its four items before any song is loaded.
        assertEquals(4, restarted.track.Items.length);
        clickMenu(restarted, R.id.load);
        ListView songs = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.main);
        Song saved = null;
        // The song is matched by its full long name; with no break, a duplicate name would be
        // clicked again.
        for (int i = 0; i < songs.getCount(); i++) {
            Song song = (Song) songs.getItemAtPosition(i);
            if (name.equals(song.getName())) {
                saved = song;
                shadowOf(songs).performItemClick(i);
            }
        }
        assertNotNull(saved);
        idle();
        // Items and tempo must equal what was saved.
        assertEquals(savedTrack, JsonUtils.toJson(restarted.track.Items));
        assertEquals(120, restarted.track.getTempo());

        // Share: the .pcompanion file goes out as the chooser's stream.
        clickMenu(restarted, R.id.share);
        Intent chooser = shadowOf(restarted).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and the file's URI is that intent's
        // EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getLastPathSegment().endsWith(".pcompanion"));
        // The exported file is looked for in the cache folder under the URI's last segment.
        File exported = new File(context.getCacheDir(), stream.getLastPathSegment());

        // Another device: no songs yet; the mail app hands the attachment to the editor.
        File mail = new File(context.getFilesDir(), "mail");
        mail.mkdirs();
        File attachment = new File(mail, "progression.pcompanion");
        // The export is copied to the mail folder under a new name, and the provider serves it
        // from there.
        copy(exported, attachment);
        AttachmentProvider.folder = mail;
        Robolectric.buildContentProvider(AttachmentProvider.class).create(MAIL_AUTHORITY);
        // An empty collection, saved, stands for a device with no songs before the import.
        SongRepository.setSongCollection(new SongCollection());
        SongRepository.saveSongs(context);

        // ACTION_VIEW on the content URI starts the editor as a mail app opening the attachment
        // would.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("content://" + MAIL_AUTHORITY + "/progression.pcompanion"));
        Robolectric.buildActivity(ChordProgressionActivity.class, open).setup();
        idle();

        Song imported = null;
        for (Song song : SongRepository.getSongCollection().getItems()) {
            if (name.equals(song.getName())) {
                imported = song;
            }
        }
        assertNotNull(imported);
        // The song's first track must hold the exported items and tempo.
        assertEquals(savedTrack, JsonUtils.toJson(imported.Items[0].Items));
        assertEquals(120, imported.Items[0].getTempo());
    }

    @Test
    public void deletedItemNoLongerPlays() {
        ChordProgressionActivity activity = startWithProgression();
        GridLayout rows = (GridLayout) activity.findViewById(R.id.trackGridFragment).findViewById(R.id.grid_layout);
        View amRow = rows.getChildAt(1);
        // The long press on the Am row must be handled before delete is chosen.
        assertTrue(amRow.performLongClick());
        idle();
        TrackItemGridFragment grid = (TrackItemGridFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.trackGridFragment);
        // Delete is sent to the grid fragment as a context menu item with that id.
        grid.onContextItemSelected(new RoboMenuItem(R.id.delete));
        idle();
        // Both the track and the grid lose the item.
        assertEquals(3, activity.track.Items.length);
        assertEquals(3, rows.getChildCount());

        // Playback starts at the selected row; the first row is tapped first.
        rows.getChildAt(0).performClick();
        ShadowFluidSynth.reset();
        clickMenu(activity, R.id.play);
        // Am is gone from the played chords, and the others keep their order.
        assertEquals(Arrays.asList(C, F, G), playedChords());
    }

    @Test
    public void slashChordPlaysItsBass() {
        ChordProgressionActivity activity = startWithProgression();
        // C/E: the first item gets E as its bass, as the details' bass row sets it.
        TrackItem first = activity.track.Items[0];
        // E becomes the bass of the first chord, C, and the activity is told the item changed
        // before position 0 is selected.
        first.getChord().setBassSemitone(Semitone.Companion.getE());
        activity.onItemChanged(first);
        activity.selectPosition(0);

        ShadowFluidSynth.reset();
        clickMenu(activity, R.id.play);
        // The last played file must contain key 52.
        List<List<Integer>> files = ShadowFluidSynth.getPlayedFiles();
        // Octave 4 puts the chord at 60 and up; the bass sounds an octave below: E at 52.
        assertTrue(files.get(files.size() - 1).contains(52));
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new java.io.FileInputStream(from); FileOutputStream out = new FileOutputStream(to)) {
            // Copies in 4096-byte chunks until read returns -1; try-with-resources closes both
            // streams.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
