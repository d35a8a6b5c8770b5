/*
 * Drives the reverse chord lookup in staff mode. Notes are entered with the staff's add, up and
 * flat buttons, and the tests check the chord list and details pane this fills, the reset and
 * strict-filter toolbar items, selection with playback turned off, and the pixels the staff draws.
 * setUp builds the activity as on a first visit and keeps the staff view and list fragment. press
 * and menu each drain the main looper after acting, so the list reflects the change before any
 * assertion.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReverseChordLookupFragmentActivityTest {
    @Rule
    public final EnglishNotation englishNotation = new EnglishNotation();

    private ReverseChordLookupFragmentActivity activity;
    private ReverseStaffView staff;
    private ChordReverseListFragment list;

    @Before
    public void setUp() {
        // A first visit: the root popup opens by itself.
        AppServices.getInstance().getSettings().setString("reverse_chord_lookup_shown_first_time", "true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReverseChordLookupFragmentActivity.class);
        intent.putExtra("isPianoMode", false);
        activity = Robolectric.buildActivity(ReverseChordLookupFragmentActivity.class, intent).setup().get();
        // Runs main-looper work due within the next 200 ms, so anything startup posts with a short
        // delay has run before a test looks at the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        staff = activity.findViewById(R.id.staffView);
        list = (ChordReverseListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.chordsList);
    }

    /**
     * Clicks a button inside the staff view, then drains the main looper so whatever the click
     * queued has updated the list before the caller asserts.
     */
    private void press(int id) {
        staff.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Invokes every toolbar item whose title equals the given string resource, as a tap would,
     * then drains the looper; a title with no match does nothing.
     */
    private void menu(int title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuBuilder menu = (MenuBuilder) toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (activity.getString(title).contentEquals(item.getTitle())) {
                menu.performItemAction(item, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True only for a chord of the given ChordService position whose root is C.
     */
    private static boolean isChord(Chord chord, int position) {
        return chord.getPosition() == position && chord.getRoot().equals(Semitone.Companion.getC());
    }

    private boolean listed(int position) {
        // Stops before the last row, because strictFilterWithTwoNotesListsNothing shows one row
        // remains even when no chord matches; that row is never searched.
        for (int i = 0; i < list.listView.getCount() - 1; i++) {
            if (isChord((Chord) list.listView.getItemAtPosition(i), position)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void notesOnTheStaffListTheChordsTheyMake() {
        // The root popup opens by itself on the first visit; closing it unpicked leaves the screen
        // working.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        press(R.id.add);                    // C
        press(R.id.add);                    // D
        press(R.id.up);                     // E
        press(R.id.add);                    // F
        press(R.id.up);                     // G
        // add, add, up, add, up leaves C, E and G on the staff, so the first row and the selected
        // chord must both be the major chord on C.
        assertTrue(isChord((Chord) list.listView.getItemAtPosition(0), ChordService.CONSTANTS.getMajorIndex()));
        assertTrue(isChord(list.getSelectedItem(), ChordService.CONSTANTS.getMajorIndex()));

        press(R.id.add);                    // A
        press(R.id.up);                     // B
        press(R.id.flat);                   // B flat
        // Adding B flat makes C, E, G, B flat: a seventh chord on C is now listed and the plain
        // major one is not.
        assertTrue(listed(ChordService.CONSTANTS.getSeventhIndex()));
        assertFalse(listed(ChordService.CONSTANTS.getMajorIndex()));

        // Reset empties the staff's notes too: the next note is the only one searched.
        menu(R.string.reset);
        // Had reset kept the earlier notes, the formula would hold five notes rather than one.
        press(R.id.add);                    // C
        assertEquals(1, staff.getFormula().size());
        assertTrue(listed(ChordService.CONSTANTS.getMajorIndex()));
    }

    @Test
    public void aTappedChordIsSelectedAlsoWhenChordsAreSetNotToPlay() {
        // commit writes synchronously, so loadSettings on the next line reads the changed
        // preference.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("dont_play_chords", true).commit();
        Settings2.getInstance().loadSettings(activity);
        try {
            press(R.id.add);                    // C
            press(R.id.add);                    // D
            press(R.id.up);                     // E
            press(R.id.add);                    // F
            press(R.id.up);                     // G
            Chord second = (Chord) list.listView.getItemAtPosition(1);
            // Clicks row 1 with id 1 and no view, as a tap on the second chord would.
            list.listView.performItemClick(null, 1, 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(second, list.getSelectedItem());
            assertEquals(second, ((LookupDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details)).getChord());
        } finally {
            // Clearing and reloading in finally keeps the shared Settings2 singleton from carrying
            // the no-play setting into later tests, even when an assertion fails.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
            Settings2.getInstance().loadSettings(activity);
        }
    }

    @Test
    public void enteredNotesShowAsHeadsOfOneStaffSpaceOnTheirLinesRightOfTheClef() {
        press(R.id.add);                    // C
        press(R.id.add);                    // D
        press(R.id.up);                     // E
        press(R.id.add);                    // F
        press(R.id.up);                     // G
        View view = staff.findViewById(R.id.staff);
        // The bitmap is erased to white before drawing, so any pixel the staff leaves unpainted is
        // exactly Color.WHITE for the comparisons below.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));

        // The five staff lines at the right edge, top first, each at the centre of its smoothed run.
        List<Float> lines = new ArrayList<>();
        float sum = 0, weight = 0;
        // Scans the rightmost column top to bottom with ink equal to 255 minus green, and turns
        // each run of inked rows into its ink-weighted mean row. For example, rows 10 and 11 with
        // ink 200 and 100 give (2000 + 1100) / 300 ≈ 10.33. The extra pass at y == height has ink
        // 0 and closes a run that touches the bottom edge.
        for (int y = 0; y <= bitmap.getHeight(); y++) {
            int ink = y < bitmap.getHeight() ? 255 - Color.green(bitmap.getPixel(bitmap.getWidth() - 1, y)) : 0;
            if (ink > 0) {
                sum += y * ink;
                weight += ink;
            } else if (weight > 0) {
                lines.add(sum / weight);
                sum = weight = 0;
            }
        }
        assertEquals(5, lines.size());
        // lines.get(0) is the top line and lines.get(4) the bottom one (E4); with lines at 20, 30,
        // 40, 50 and 60 the space is 10.
        float space = (lines.get(4) - lines.get(0)) / 4f;
        // The heads stand in the column with the most dark pixels.
        int column = 0, most = 0;
        // Counts, for each column, the pixels whose red and blue are both under 100, and keeps the
        // first column with the highest count.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int dark = 0;
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.red(bitmap.getPixel(x, y)) < 100 && Color.blue(bitmap.getPixel(x, y)) < 100) dark++;
            }
            if (dark > most) {
                most = dark;
                column = x;
            }
        }
        // Heads one space high on the ledger line (C4), the first line (E4) and the second (G4)
        // touch one another: together they reach from half a space above G4's line to half a
        // space below C4's ledger line.
        int top = Math.round(lines.get(4)), bottom = top;
        while (bitmap.getPixel(column, top - 1) != Color.WHITE) top--;
        while (bitmap.getPixel(column, bottom + 1) != Color.WHITE) bottom++;
        // The walks start on E4's line, which lies inside the stacked heads, and stop before the
        // first white pixel each way. With the example lines (space 10), the top must be near 50 −
        // 5 = 45 and the bottom near 60 + 15 = 75, each within 3 pixels.
        assertEquals(lines.get(3) - space / 2, top, 3);
        assertEquals(lines.get(4) + space * 1.5f, bottom, 3);
        // The ledger line reaches out beside the C4 head.
        int beside = column - Math.round(space);
        // One space left of the head column, on the ledger's row (lines.get(4) + space) or a pixel
        // either side, the darkest green value must be under 128.
        int ledger = Math.round(lines.get(4) + space), ink = 255;
        for (int y = ledger - 1; y <= ledger + 1; y++) ink = Math.min(ink, Color.green(bitmap.getPixel(beside, y)));
        assertTrue(ink < 128);
        // Across E4's head: the clef at the left, then white, then the head.
        int row = Math.round(lines.get(4) - space / 4);
        assertEquals(Color.WHITE, bitmap.getPixel(beside, row));
        boolean clef = false;
        for (int x = 0; x < beside; x++) clef |= bitmap.getPixel(x, row) != Color.WHITE;
        assertTrue(clef);
    }

    @Test
    public void strictFilterWithTwoNotesListsNothing() {
        press(R.id.add);                    // C
        press(R.id.add);                    // D
        press(R.id.up);                     // E
        // With C and E entered, the loose filter lists more than the single row left in an empty
        // list.
        assertTrue(list.listView.getCount() > 1);

        menu(R.string.strict_filter);
        assertTrue(list.isListEmpty());
        // The one remaining row is the row that listed() leaves out.
        assertEquals(1, list.listView.getCount());
        assertNull(list.getSelectedItem());
        // With nothing listed, no chord is selected and the details pane holds none.
        assertNull(((LookupDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details)).getChord());

        menu(R.string.reset);
        assertTrue(staff.getFormula().isEmpty());
        assertNull(list.getSelectedItem());
    }
}
