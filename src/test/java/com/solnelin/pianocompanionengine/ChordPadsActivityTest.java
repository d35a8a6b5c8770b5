/*
 * Drives ChordPadsActivity under Robolectric with native graphics, so pads get real sizes and
 * window positions. Each test starts the services and reloads saved songs, then builds the
 * activity. Most tests then fill its track through the patterns dialog. chordNames and
 * pitchClasses reduce chords and played keys to pitch classes 0–11, so the assertions ignore
 * octave. Menu actions go through a MenuBuilder filled by the activity's own onCreateOptionsMenu.
 * The main looper is idled after each step so posted UI work finishes before checks.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.sequencer.ChordSuggesterActivity;
import com.solnelin.pianocompanionengine.sequencer.SongRepository;
import com.solnelin.pianocompanionengine.sequencer.Track;
import com.solnelin.pianocompanionengine.sequencer.TrackItem;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.modes.Mode;
import com.solnelin.pianocompanionengine.services.modes.ModeType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Chord pads: patterns fill the pads, a press plays the pad's chord, transposing moves
 * every pad, unknown pattern text adds nothing, a saved progression survives a restart, and a long
 * press on a pad in edit mode opens the row menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChordPadsActivityTest {

    /**
     * Set in startServices; the restart test reuses it to reload the instrument resource.
     */
    private Context context;

    @Before
    public void startServices() {
        context = RuntimeEnvironment.getApplication();
        // What the splash screen does when the app starts.
        SplashScreen.Companion.startServices(context);
        // Services outlive a test in this JVM; the saved songs are read again as on a fresh start.
        SongRepository.loadSongs(context);
    }

    private ChordPadsActivity startPads() {
        // setup() runs create, start, resume and makes the activity visible, so the pad grid is
        // attached and laid out.
        return Robolectric.buildActivity(ChordPadsActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the patterns dialog as the details row does, types the text and presses OK. */
    private void applyPattern(ChordPadsActivity activity, String text) {
        activity.showPatterns();
        // Idling first makes sure the dialog is showing before getLatestDialog picks it up.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Root C, Ionian (major) mode.
        ((Spinner) dialog.findViewById(R.id.root)).setSelection(0);
        // Modes are matched by display name, not by a fixed index. If no entry matches, the
        // spinner keeps its current selection.
        Spinner mode = (Spinner) dialog.findViewById(R.id.mode);
        String ionian = Mode.getDisplayName(ModeType.Ionian);
        for (int i = 0; i < mode.getCount(); i++) {
            if (ionian.equals(mode.getItemAtPosition(i))) {
                mode.setSelection(i);
            }
        }
        // Listeners of the root and mode selections get to run before the pattern text is typed.
        idle();
        ((TextView) dialog.findViewById(R.id.tvPattern)).setText(text);
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
    }

    /** Root name and pitch classes of each chord, e.g. "G 7 11 2". */
    private List<String> chordNames(Track track) {
        List<String> names = new ArrayList<>();
        for (TrackItem item : track.Items) {
            StringBuilder name = new StringBuilder(item.getChord().getSemitone().getName());
            for (int pitch : item.getChord().getFormula()) {
                // floorMod keeps negative pitches in 0–11: a formula pitch of -5 gives 7, where %
                // would give -5.
                name.append(' ').append(Math.floorMod(pitch, 12));
            }
            names.add(name.toString());
        }
        return names;
    }

    /** Builds the activity's options menu and picks an item, as a tap on it does. */
    private void clickMenu(ChordPadsActivity activity, int id) {
        // A fresh menu is built on each call, so no state carries over between calls.
        // performIdentifierAction with flags 0 runs the same selection a tap does.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        menu.performIdentifierAction(id, 0);
        idle();
    }

    private GridLayout pads(ChordPadsActivity activity) {
        // The grid is looked up inside the trackGridFragment view.
        return (GridLayout) activity.findViewById(R.id.trackGridFragment).findViewById(R.id.grid_layout);
    }

    private List<Integer> pitchClasses(List<Integer> keys) {
        List<Integer> classes = new ArrayList<>();
        for (int key : keys) {
            // floorMod maps keys of any octave, and negative ones, to 0–11, e.g. key 62 gives 2.
            classes.add(Math.floorMod(key, 12));
        }
        return classes;
    }

    @Test
    public void patternFillsPadsAndPadPlaysItsChord() {
        ChordPadsActivity activity = startPads();
        // I V vi IV over C major gives C, G, A minor and F. A minor is A, C, E, that is 9 0 4.
        applyPattern(activity, "I V vi IV");

        List<String> expected = new ArrayList<>();
        expected.add("C 0 4 7");
        expected.add("G 7 11 2");
        expected.add("A 9 0 4");
        expected.add("F 5 9 0");
        assertEquals(expected, chordNames(activity.track));
        GridLayout grid = pads(activity);
        assertEquals(4, grid.getChildCount());

        // Each pad lies on the 320 dp screen and a press at its middle plays its chord.
        View screen = activity.getWindow().getDecorView();
        // For each pad the test checks that it lies within the screen width. It then sends a down
        // at the pad's center through the decor view, so normal hit testing finds the pad. It
        // expects the chord's pitch classes as notes on, then after an up the same ones as notes
        // off.
        for (int i = 0; i < 4; i++) {
            idle();
            View pad = grid.getChildAt(i);
            int[] at = new int[2];
            pad.getLocationInWindow(at);
            assertTrue(at[0] >= 0 && pad.getWidth() > 0 && at[0] + pad.getWidth() <= screen.getWidth());
            float x = at[0] + pad.getWidth() / 2f;
            float y = at[1] + pad.getHeight() / 2f;
            // Clearing the recorded notes leaves only this pad's chord in the on and off lists.
            ShadowFluidSynth.reset();
            long now = SystemClock.uptimeMillis();
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            List<Integer> chord = new ArrayList<>();
            // Skips the root letter and its space and parses the numbers after them, e.g. "G 7 11
            // 2" gives [7, 11, 2].
            for (String pitch : expected.get(i).substring(2).split(" ")) {
                chord.add(Integer.parseInt(pitch));
            }
            assertEquals(chord, pitchClasses(ShadowFluidSynth.getNotesOn()));
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
            assertEquals(chord, pitchClasses(ShadowFluidSynth.getNotesOff()));
        }

        // A press that ends in a cancel, not a release, stops the chord too.
        View pad = grid.getChildAt(0);
        ShadowFluidSynth.reset();
        long now = SystemClock.uptimeMillis();
        // These events go straight to the pad, in its own coordinates, rather than through the
        // window.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pad.getWidth() / 2f, pad.getHeight() / 2f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_CANCEL, pad.getWidth() / 2f, pad.getHeight() / 2f, 0));
        assertEquals(pitchClasses(ShadowFluidSynth.getNotesOn()), pitchClasses(ShadowFluidSynth.getNotesOff()));
        // Three notes off means each note of the triad was stopped once.
        assertEquals(3, ShadowFluidSynth.getNotesOff().size());
    }

    @Test
    public void transposingMovesEveryPad() {
        ChordPadsActivity activity = startPads();
        applyPattern(activity, "I V vi IV");

        // Moves the key from C to D, a whole tone, so each chord rises two semitones. For example,
        // G (7 11 2) becomes A (9 13 4), that is 9 1 4.
        SongRepository.transposeTrack(activity.track, Semitone.Companion.getD(),
                AppServices.getInstance().getChordService());
        idle();

        List<String> expected = new ArrayList<>();
        expected.add("D 2 6 9");
        expected.add("A 9 1 4");
        expected.add("B 11 2 6");
        expected.add("G 7 11 2");
        assertEquals(expected, chordNames(activity.track));
        // Reading the pad's name view checks that the grid was redrawn, not just the track data.
        TextView secondPad = (TextView) pads(activity).getChildAt(1).findViewById(R.id.name);
        assertTrue(secondPad.getText().toString().startsWith("A"));
    }

    @Test
    public void unknownPatternTextAddsNoPads() {
        ChordPadsActivity activity = startPads();
        applyPattern(activity, "Xyz");

        // Unknown text leaves the track empty without an error, and the grid matches at zero pads.
        assertEquals(0, activity.track.Items.length);
        assertEquals(0, pads(activity).getChildCount());
    }

    @Test
    public void savedProgressionLoadsBackAfterRestart() {
        // The controller is kept so the first activity can be torn down through its normal
        // lifecycle.
        ActivityController<ChordPadsActivity> controller = Robolectric.buildActivity(ChordPadsActivity.class).setup();
        ChordPadsActivity activity = controller.get();
        applyPattern(activity, "I V vi IV");

        clickMenu(activity, R.id.save_as);
        Dialog saveDialog = ShadowDialog.getLatestDialog();
        ((EditText) saveDialog.findViewById(R.id.etNewName)).setText("Song 1");
        saveDialog.findViewById(R.id.btnOk).performClick();
        idle();
        controller.pause().stop().destroy();

        // A new process: the song list comes back from storage only.
        SongRepository.setSongCollection(null);
        // The instrument resource is loaded synchronously before the new activity is built.
        DataLoader.loadBlocking(context, R.raw.instruments);
        ChordPadsActivity restarted = startPads();
        // A two-chord pattern first, so the loaded song visibly replaces what the track held.
        applyPattern(restarted, "ii iii");
        assertEquals(2, restarted.track.Items.length);

        clickMenu(restarted, R.id.load);
        Dialog loadDialog = ShadowDialog.getLatestDialog();
        ListView songs = (ListView) loadDialog.findViewById(R.id.main);
        // Makes the list create its item views so that one of them can be clicked.
        shadowOf(songs).populateItems();
        int row = -1;
        // The list may hold other saved songs, so the row is found by name; -1 means none matched.
        for (int i = 0; i < songs.getCount(); i++) {
            if ("Song 1".equals(((com.solnelin.pianocompanionengine.sequencer.Song) songs.getItemAtPosition(i)).getName())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        shadowOf(songs).performItemClick(row);
        idle();

        List<String> expected = new ArrayList<>();
        expected.add("C 0 4 7");
        expected.add("G 7 11 2");
        expected.add("A 9 0 4");
        expected.add("F 5 9 0");
        // The loaded song gives back the four chords saved before the restart, replacing the two
        // from the second pattern.
        assertEquals(expected, chordNames(restarted.track));
        assertEquals(4, pads(restarted).getChildCount());
    }

    @Test
    public void chordFromSuggesterIsAddedAfterTheSelectedPad() {
        ChordPadsActivity activity = startPads();
        applyPattern(activity, "I V vi IV");
        // Edit mode comes first; add then starts the suggester through an intent.
        clickMenu(activity, R.id.edit);
        clickMenu(activity, R.id.add);

        Intent suggest = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChordSuggesterActivity.class.getName(), suggest.getComponent().getClassName());
        // Robolectric only records started activities, so the recorded intent is used to build the
        // suggester here.
        ChordSuggesterActivity suggester = Robolectric.buildActivity(ChordSuggesterActivity.class, suggest).setup().get();
        idle();
        RecyclerView chords = (RecyclerView) suggester.findViewById(R.id.chords);
        View add = null;
        // Takes the first suggestion row that has an execute button.
        for (int i = 0; i < chords.getChildCount() && add == null; i++) {
            add = chords.getChildAt(i).findViewById(R.id.execute);
        }
        assertNotNull(add);
        add.performClick();
        idle();

        // The four pattern chords plus the one added make five, in both the track and the grid.
        assertEquals(5, activity.track.Items.length);
        assertEquals(5, pads(activity).getChildCount());
    }

    @Test
    public void longPressOnPadInEditModeOpensRowMenu() {
        ChordPadsActivity activity = startPads();
        // No pattern is applied, so the pads come from the track the activity starts with; index 2
        // needs at least three of them.
        clickMenu(activity, R.id.edit);
        assertTrue(activity.isEditMode());

        View pad = pads(activity).getChildAt(2);
        // performLongClick returns true only when a listener consumed the long press.
        assertTrue(pad.performLongClick());
        idle();

        ChordPadGridFragment grid = (ChordPadGridFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.trackGridFragment);
        // The long-pressed pad's index becomes the fragment's current position, and delete acts on
        // that index.
        assertEquals(2, grid.getCurrentPosition());
        int before = activity.track.Items.length;
        // The context menu itself is never shown; a RoboMenuItem carrying only the id goes
        // straight to the handler.
        grid.onContextItemSelected(new RoboMenuItem(R.id.delete));
        idle();
        assertEquals(before - 1, activity.track.Items.length);
        assertNotNull(pads(activity));
    }

    @Test
    public void addRowAboveInsertsBeforeTheLongPressedPad() {
        ChordPadsActivity activity = startPads();
        applyPattern(activity, "I V vi IV");
        clickMenu(activity, R.id.edit);
        // Pad 2 holds A minor, the third chord of I V vi IV.
        assertTrue(pads(activity).getChildAt(2).performLongClick());
        idle();
        ChordPadGridFragment grid = (ChordPadGridFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.trackGridFragment);
        grid.onContextItemSelected(new RoboMenuItem(R.id.add_new_row_above));
        idle();

        // The new row goes in at index 2, so A minor moves to 3 and F to 4.
        List<String> names = chordNames(activity.track);
        assertEquals(5, names.size());
        assertEquals("A 9 0 4", names.get(3));
        assertEquals("F 5 9 0", names.get(4));
    }
}
