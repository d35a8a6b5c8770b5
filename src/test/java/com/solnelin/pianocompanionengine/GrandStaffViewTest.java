/*
 * Tests the staff view by drawing it into a 600 by 300 bitmap and counting pixels of given
 * colours, and by touching it on a grid to see which notes the synth shadow records. layOut turns
 * the staff switch off, then measures, lays out and draws the view. draw replaces the shared
 * bitmap each time, so countPixels reads the latest drawing. tapEverywhere sweeps the view in 3 px
 * steps; each handled down must add exactly one note, whose pitch class is kept, before the
 * matching up is sent. The last test goes through the scale lookup screen and its Practice dialog
 * to check that single taps switch the arpeggio staff's stave mode but leave a details staff
 * unchanged.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.ScaleLookupFragmentActivity;

import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.List;
import java.util.TreeSet;

/**
 * The staff that shows a chord or a scale: its note heads are drawn from the SVG pictures, and a
 * tap on a head plays that note (drawn red while held); in reverse mode a tap selects the note.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFluidSynth.class)
public class GrandStaffViewTest {
    /**
     * The view size and the bitmap size. Every sweep and pixel count stays within these bounds.
     */
    private static final int WIDTH = 600, HEIGHT = 300;
    private Activity activity;
    /**
     * Replaced by each draw() call; countPixels always reads the one drawn last.
     */
    private Bitmap bitmap;

    @Before
    public void setUp() {
        SplashScreen.Companion.startServices(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private GrandStaffView layOut(GrandStaffView staff) {
        // As the chord and scale details and the reverse lookup set it: a tap plays or selects.
        staff.setSupportStaffSwitch(false);
        staff.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        staff.layout(0, 0, WIDTH, HEIGHT);
        draw(staff);
        return staff;
    }

    private void draw(GrandStaffView staff) {
        bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        staff.draw(new Canvas(bitmap));
    }

    /**
     * Counts only exact ARGB matches, so edge pixels in other shades are ignored. A full scan
     * covers 600 × 300 = 180,000 pixels.
     */
    private int countPixels(int color) {
        int count = 0;
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) {
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    private static boolean touch(GrandStaffView staff, int action, float x, float y) {
        // The event goes straight to onTouchEvent with no dispatch, and its return value tells
        // whether a note head took the touch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = staff.onTouchEvent(event);
        event.recycle();
        return handled;
    }

    /** Taps every point of the view and returns the pitch classes of the notes that sounded. */
    private TreeSet<Integer> tapEverywhere(GrandStaffView staff) {
        TreeSet<Integer> pitchClasses = new TreeSet<>();
        // Every third pixel gives 200 × 100 test points, so a head narrower than 3 px could be
        // missed.
        for (int x = 0; x < WIDTH; x += 3) {
            for (int y = 0; y < HEIGHT; y += 3) {
                int before = ShadowFluidSynth.getNotesOn().size();
                if (touch(staff, MotionEvent.ACTION_DOWN, x, y)) {
                    List<Integer> on = ShadowFluidSynth.getNotesOn();
                    // Exactly one new note per handled down: a tap that played none, or two, fails
                    // here.
                    assertEquals(before + 1, on.size());
                    pitchClasses.add(on.get(on.size() - 1) % 12);
                    // The up is sent so the note is released before the next point is tried.
                    touch(staff, MotionEvent.ACTION_UP, x, y);
                }
            }
        }
        return pitchClasses;
    }

    private static Chord cMajorChord() {
        ChordService chords = AppServices.getInstance().getChordService();
        // The major chord from the chord service, transposed to root C.
        return chords.transposeChord(chords.getChordByIndex(ChordService.CONSTANTS.getMajorIndex()), Semitone.Companion.getC(), 0);
    }

    @Test
    public void chordStaffDrawsHeadsAndTapPlaysTheChordNotesInRed() {
        GrandStaffView staff = new GrandStaffView(activity, null);
        staff.setChord(4, cMajorChord());
        layOut(staff);
        // No pure red before any touch; red may appear only while a note is held.
        int black = countPixels(0xFF131516);
        assertTrue(black > 0);
        assertEquals(0, countPixels(Color.RED));

        // 0, 4 and 7 are C, E and G, the pitch classes of the C major triad.
        assertEquals("[0, 4, 7]", tapEverywhere(staff).toString());

        // Held down, the note head is drawn red; released, it is black again.
        for (int x = 0; x < WIDTH; x += 3) {
            for (int y = 0; y < HEIGHT; y += 3) {
                if (touch(staff, MotionEvent.ACTION_DOWN, x, y)) {
                    draw(staff);
                    assertTrue(countPixels(Color.RED) > 0);
                    touch(staff, MotionEvent.ACTION_UP, x, y);
                    draw(staff);
                    assertEquals(0, countPixels(Color.RED));
                    return;
                }
            }
        }
        throw new AssertionError("no note head answered a tap");
    }

    @Test
    public void scaleStaffPlaysTheScaleNotes() {
        ScaleService scales = AppServices.getInstance().getScaleService();
        Scale dMajor = scales.transposeScale(scales.findScaleById(ScaleService.constants.getMajorScaleId()), Semitone.Companion.getD());
        GrandStaffView staff = new GrandStaffView(activity, null);
        staff.showScaleStaff(dMajor);
        layOut(staff);

        // D E F# G A B C#
        assertEquals("[1, 2, 4, 6, 7, 9, 11]", tapEverywhere(staff).toString());
    }

    @Test
    public void reverseModeTapSelectsTheNoteWithoutSound() {
        GrandStaffView staff = new GrandStaffView(activity, null);
        // Reverse mode is set before the notes are given and the view is laid out.
        staff.setReverseMode(true);
        Chord chord = cMajorChord();
        // The chord service works out the chord's degrees against the scale service, and they are
        // passed in along with the chord.
        staff.setNotes(chord, AppServices.getInstance().getChordService().getChordDegrees(AppServices.getInstance().getScaleService(), chord));
        layOut(staff);
        int played = ShadowFluidSynth.getNotesOn().size();

        for (int x = 0; x < WIDTH; x += 3) {
            for (int y = 0; y < HEIGHT; y += 3) {
                if (touch(staff, MotionEvent.ACTION_DOWN, x, y)) {
                    // In reverse mode a handled down must leave the played-note count unchanged.
                    assertEquals(played, ShadowFluidSynth.getNotesOn().size());
                    // The selection shows on the next draw: one head, in red.
                    draw(staff);
                    int selected = 0;
                    // Indices 0 to 2 are checked, and exactly one must report selected.
                    for (int i = 0; i < 3; i++) {
                        if (staff.isStaveSelected(i)) selected++;
                    }
                    assertEquals(1, selected);
                    assertTrue(countPixels(Color.RED) > 0);
                    return;
                }
            }
        }
        throw new AssertionError("no note head answered a tap");
    }

    /**
     * Down and up at the same instant, in the middle 5 px from the top, sent through
     * dispatchTouchEvent so the view's gesture handling sees them. Idling 500 ms lets any delayed
     * single-tap handling run.
     */
    private static void singleTap(View staff) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, staff.getWidth() / 2f, 5, 0);
            staff.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void singleTapSwitchesTheArpeggioStaffBetweenOneAndTwoStavesButNotADetailsStaff() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScaleLookupFragmentActivity.class);
        ScaleLookupFragmentActivity screen = Robolectric.buildActivity(ScaleLookupFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // In portrait a picked scale opens its details, whose menu holds Practice.
        ((ListView) screen.findViewById(R.id.scales)).performItemClick(null, 0, 0);
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (screen.getString(R.string.practice).contentEquals(menu.getItem(i).getTitle())) {
                ((MenuItemImpl) menu.getItem(i)).invoke();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        GrandStaffView staff = dialog.findViewById(R.id.grandStaff);
        singleTap(staff);
        // The first tap must give two staves and the second must return to one.
        assertEquals(2, staff.staveMode);
        draw(staff);
        singleTap(staff);
        assertEquals(1, staff.staveMode);
        dialog.dismiss();

        // Rows of the details list are built through the adapter. The first GrandStaffView row
        // gets a single tap, and its mode must stay as it was.
        ListView rows = screen.findViewById(R.id.details).findViewById(R.id.main);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (row instanceof GrandStaffView) {
                int mode = ((GrandStaffView) row).staveMode;
                singleTap(row);
                assertEquals(mode, ((GrandStaffView) row).staveMode);
                return;
            }
        }
        throw new AssertionError("no staff in the scale details");
    }
}
