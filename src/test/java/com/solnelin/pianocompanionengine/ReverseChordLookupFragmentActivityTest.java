package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        staff = activity.findViewById(R.id.staffView);
        list = (ChordReverseListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.chordsList);
    }

    private void press(int id) {
        staff.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    private static boolean isChord(Chord chord, int position) {
        return chord.getPosition() == position && chord.getRoot().equals(Semitone.Companion.getC());
    }

    private boolean listed(int position) {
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
        assertTrue(isChord((Chord) list.listView.getItemAtPosition(0), ChordService.CONSTANTS.getMajorIndex()));
        assertTrue(isChord(list.getSelectedItem(), ChordService.CONSTANTS.getMajorIndex()));

        press(R.id.add);                    // A
        press(R.id.up);                     // B
        press(R.id.flat);                   // B flat
        assertTrue(listed(ChordService.CONSTANTS.getSeventhIndex()));
        assertFalse(listed(ChordService.CONSTANTS.getMajorIndex()));

        // Reset empties the staff's notes too: the next note is the only one searched.
        menu(R.string.reset);
        press(R.id.add);                    // C
        assertEquals(1, staff.getFormula().size());
        assertTrue(listed(ChordService.CONSTANTS.getMajorIndex()));
    }

    @Test
    public void strictFilterWithTwoNotesListsNothing() {
        press(R.id.add);                    // C
        press(R.id.add);                    // D
        press(R.id.up);                     // E
        assertTrue(list.listView.getCount() > 1);

        menu(R.string.strict_filter);
        assertTrue(list.isListEmpty());
        assertEquals(1, list.listView.getCount());
        assertNull(list.getSelectedItem());
        assertNull(((LookupDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details)).getChord());

        menu(R.string.reset);
        assertTrue(staff.getFormula().isEmpty());
        assertNull(list.getSelectedItem());
    }
}
