/*
 * Drives the circle-of-fifths screen by touching its drawn view, then checks the scale shown in
 * the details fragment, the notes sent to the synth shadow, and the sharp/flat spelling menu.
 * setUp builds the activity and measures, lays out and draws the circle as a 1000 px square,
 * because tap() works out screen points from that size. tap converts a radius fraction and a
 * 30-degree segment into a point and sends a down/up pair. ShadowFluidSynth collects the note
 * lists that were played; the tests skip entries recorded before an action and compare the rest as
 * pitch classes.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class CircleOfFifthsActivityTest {
    @Rule
    public final EnglishNotation englishNotation = new EnglishNotation();

    /**
     * Also the size of the bitmap drawn into. tap assumes the view fills exactly this square,
     * starting at the origin.
     */
    private static final int SIZE = 1000;
    private ActivityController<CircleOfFifthsActivity> controller;
    private CircleOfFifthsActivity activity;
    private CircleOfFifthsView circle;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(CircleOfFifthsActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        circle = activity.findViewById(R.id.circleView);
        circle.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        circle.layout(0, 0, SIZE, SIZE);
        circle.draw(new Canvas(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Taps the ring at the given radius (0 the center, 1 the edge) on the segment counted
     * clockwise from the top.
     */
    private void tap(float radius, int segment) {
        // Twelve segments of 30 degrees each, with angle 0 pointing up. x uses sin, and y
        // subtracts cos because screen y grows downward. Example: radius 0.5, segment 0 gives
        // (500, 250); radius 0.73, segment 1 gives about (682.5, 183.9).
        double angle = Math.toRadians(segment * 30);
        float x = (float) (SIZE / 2 + radius * Math.sin(angle) * SIZE / 2);
        float y = (float) (SIZE / 2 - radius * Math.cos(angle) * SIZE / 2);
        circle.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event, 10 ms after the down, completes the tap. Idling then runs the fragment and
        // playback work it posted.
        circle.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Scale shownScale() {
        return ((LookupDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.circle_of_fifths_scale_details)).getScale();
    }

    private static String[] names(Semitone[] semitones) {
        String[] names = new String[semitones.length];
        for (int i = 0; i < semitones.length; i++) {
            names[i] = semitones[i].getName();
        }
        return names;
    }

    /**
     * Reduces note numbers to 0..11 so the octave a note was played in does not matter; for
     * example, 67 and 55 both give 7.
     */
    private static TreeSet<Integer> pitchClasses(List<Integer> keys) {
        TreeSet<Integer> classes = new TreeSet<>();
        for (int key : keys) {
            classes.add(key % 12);
        }
        return classes;
    }

    @Test
    public void ringsShowAndPlayTheKeys() {
        // Counted before the tap, so only files played after it are searched.
        int played = ShadowFluidSynth.getPlayedFiles().size();
        tap(0.73f, 1);
        assertArrayEquals(new String[]{"G", "A", "B", "C", "D", "E", "F#"}, names(shownScale().getSemitones()));
        List<List<Integer>> files = ShadowFluidSynth.getPlayedFiles();
        // Pitch classes 7, 9, 11, 0, 2, 4, 6 are the same notes as the G-to-F# names asserted
        // above.
        assertTrue(files.subList(played, files.size()).stream().anyMatch(f -> pitchClasses(f).equals(new TreeSet<>(java.util.Arrays.asList(7, 9, 11, 0, 2, 4, 6)))));

        // The inner ring at the top segment must show the seven natural notes starting on A.
        tap(0.5f, 0);
        assertArrayEquals(new String[]{"A", "B", "C", "D", "E", "F", "G"}, names(shownScale().getSemitones()));
    }

    @Test
    public void spellingSwitchTurnsFSharpMajorIntoGFlatMajor() {
        // Segment 6 points straight down. With sharps chosen in the rule, the key there is spelled
        // F#.
        tap(0.73f, 6);
        assertEquals("F#", shownScale().getTonic().getName());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuBuilder menu = (MenuBuilder) toolbar.getMenu();
        // The menu entry is found by its title string. performItemAction triggers it as a tap
        // would, flipping the spelling before the same segment is tapped again.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (activity.getString(R.string.resolve_ambiguity_with).contentEquals(item.getTitle())) {
                menu.performItemAction(item, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        tap(0.73f, 6);
        assertEquals("Gb", shownScale().getTonic().getName());
    }

    @Test
    public void chordsStillPlayAfterTheCircleCloses() {
        // The circle activity is taken down completely before chord lookup starts, so the playback
        // checked below runs after that teardown.
        controller.pause().stop().destroy();

        ChordsLookupFragmentActivity lookup = Robolectric.buildActivity(ChordsLookupFragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int played = ShadowFluidSynth.getPlayedFiles().size();
        ListView list = lookup.findViewById(R.id.chordsList);
        int major = 0;
        // The row order need not match chord indices, so the loop searches for the row whose
        // position equals the major index. If no row matches, get() runs past the end and throws.
        while (ChordsLookupFragmentActivity.getChordList(lookup).get(major).getPosition() != ChordService.CONSTANTS.getMajorIndex()) {
            major++;
        }
        list.performItemClick(null, major, 0);
        shadowOf(Looper.getMainLooper()).idle();
        List<List<Integer>> files = ShadowFluidSynth.getPlayedFiles();
        assertTrue(files.size() > played);
        // 0, 4 and 7 are the pitch classes of a C major triad.
        assertTrue(files.subList(played, files.size()).stream().anyMatch(f -> pitchClasses(f).equals(new TreeSet<>(java.util.Arrays.asList(0, 4, 7)))));
    }
}
