/*
 * Exercises the chord lookup screen under Robolectric, with the EnglishNotation rule applied
 * around each test. Each screen starts with a root passed as an intent extra. Tests drive it
 * through its tabs, search box, chord list, details fragment and dialogs, idling the main looper
 * so posted work runs. Chords are compared by the note names the chord service spells for them.
 * The chord-scales tests build a second activity from the intent the lookup screen started. Custom
 * chords and detail-section settings are stored, so tests reopen the screen to see what was kept,
 * then delete or reset what they changed.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.Semitone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChordsLookupFragmentActivityTest {
    @Rule
    public final EnglishNotation englishNotation = new EnglishNotation();


    /**
     * Stores the root with LiteHelper.putSemitoneExtra under "selected_root", runs setup and
     * idles. The controller is returned so a caller can destroy the screen and start it again.
     */
    private ActivityController<ChordsLookupFragmentActivity> start(Semitone root) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChordsLookupFragmentActivity.class);
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "selected_root", root);
        ActivityController<ChordsLookupFragmentActivity> controller = Robolectric.buildActivity(ChordsLookupFragmentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String[] notesOf(Chord chord) {
        // Spelling follows the chord's root: a raised fifth over D reads A#, as the custom-chord
        // test expects.
        return AppServices.getInstance().getChordService().getNoteNames(AppServices.getInstance().getScaleService(), chord, 0);
    }

    private static Chord shownChord(ChordsLookupFragmentActivity activity) {
        // Returns the chord the details fragment holds. This is null when nothing is shown, as
        // after a search with no match.
        return ((LookupDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details)).getChord();
    }

    private static void selectTab(ChordsLookupFragmentActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the edit button in the details header of the shown chord.
     */
    private static Dialog openEditDialog(ChordsLookupFragmentActivity activity) {
        // Rows are built from the adapter with getView rather than read from the list's children.
        // The loop stops at the first row holding a CustomChordOptionsRowView.
        ListView details = (ListView) ScreensTestSupport.findVisible(activity.getSupportFragmentManager().findFragmentById(R.id.details).getView(), ListView.class);
        View row = null;
        for (int i = 0; row == null && i < details.getAdapter().getCount(); i++) {
            row = ScreensTestSupport.findVisible(details.getAdapter().getView(i, null, details), CustomChordOptionsRowView.class);
        }
        row.findViewById(R.id.edit).performClick();
        // The dialog the edit button opened is the latest one shown.
        return ShadowDialog.getLatestDialog();
    }

    private static Chord findBySymbol(ChordsLookupFragmentActivity activity, String symbol) {
        // Returns the first chord in the current list whose symbol matches, or null; the delete
        // check relies on that null.
        for (Chord chord : ChordsLookupFragmentActivity.getChordList(activity)) {
            if (symbol.equals(chord.getSymbol())) {
                return chord;
            }
        }
        return null;
    }

    private static Chord findListed(ChordsLookupFragmentActivity activity, String[] notes) {
        // Arrays.equals compares the spelled names in order, so the match depends on the order the
        // chord service spells them.
        for (Chord chord : ChordsLookupFragmentActivity.getChordList(activity)) {
            if (java.util.Arrays.equals(notes, notesOf(chord))) {
                return chord;
            }
        }
        return null;
    }

    @Test
    public void typeTabsListTheChordsOfTheRootAndShowTheirDetails() {
        ChordsLookupFragmentActivity activity = start(Semitone.Companion.getC()).get();

        // Tab 1 lists the root's chords with C Major first and shows it in the details. Tab 5 must
        // hold the chord spelled C E G Bb, at the seventh index.
        selectTab(activity, 1);
        Chord first = ChordsLookupFragmentActivity.getChordList(activity).get(0);
        assertEquals("C Major", first.getFullName());
        assertArrayEquals(new String[]{"C", "E", "G"}, notesOf(shownChord(activity)));

        selectTab(activity, 5);
        Chord seventh = findListed(activity, new String[]{"C", "E", "G", "Bb"});
        assertEquals(ChordServiceConstants.SEVENTH, seventh.getPosition());

        // Its details row draws the notes above its degrees, in a row taller than 0.
        ListView list = activity.findViewById(R.id.chordsList);
        // Clicking by the chord's list index selects it, so the details fragment shows it.
        list.performItemClick(null, ChordsLookupFragmentActivity.getChordList(activity).indexOf(seventh), 0);
        shadowOf(Looper.getMainLooper()).idle();
        View intervals = ScreensTestSupport.findVisible(activity.getSupportFragmentManager().findFragmentById(R.id.details).getView(), ChordIntervalsView.class);
        assertTrue(intervals.getHeight() > 0);
        // The seventh's four notes must be drawn along the top of the intervals view, in order.
        assertEquals("C E G Bb", ScreensTestSupport.drawnTopTexts(intervals));
    }

    @Test
    public void searchNarrowsTheListAndAnUnmatchedSearchEmptiesIt() {
        ChordsLookupFragmentActivity activity = start(Semitone.Companion.getC()).get();
        int all = ChordsLookupFragmentActivity.getChordList(activity).size();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The search view is the action view of the toolbar's first menu item.
        SearchView searchView = (SearchView) toolbar.getMenu().getItem(0).getActionView();

        searchView.setQuery("Cm7", false);
        // Advancing the looper clock by 800 ms lets delayed work after the query run before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ArrayList<Chord> narrowed = ChordsLookupFragmentActivity.getChordList(activity);
        // Cm7 must leave some chords but not all, and the shown chord must be C Eb G Bb.
        assertTrue(narrowed.size() > 0 && narrowed.size() < all);
        assertArrayEquals(new String[]{"C", "Eb", "G", "Bb"}, notesOf(shownChord(activity)));

        searchView.setQuery("Cxyz", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(0, ChordsLookupFragmentActivity.getChordList(activity).size());
        ListView list = activity.findViewById(R.id.chordsList);
        // With no matches the chord list is empty, yet the list view still has one row and no
        // chord is shown.
        assertEquals(1, list.getCount());
        assertNull(shownChord(activity));
    }

    /** Searches the chord and opens "Chord scales" from its details. */
    private ChordScalesActivity chordScales(Semitone root, String search) {
        ChordsLookupFragmentActivity activity = start(root).get();
        SearchView searchView = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().getItem(0).getActionView();
        searchView.setQuery(search, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ListView details = (ListView) ScreensTestSupport.findVisible(activity.getSupportFragmentManager().findFragmentById(R.id.details).getView(), ListView.class);
        for (int i = 0; i < details.getAdapter().getCount(); i++) {
            // Clicks the details row whose label resource is chord_scales; that click starts the
            // activity built below.
            if (((LookupDetailsFragment.Row) details.getAdapter().getItem(i)).getResId() == R.string.chord_scales) {
                details.performItemClick(null, i, i);
            }
        }
        ChordScalesActivity scales = Robolectric.buildActivity(ChordScalesActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return scales;
    }

    private static List<Scale> listedScales(ChordScalesActivity scales) {
        ListView list = scales.findViewById(R.id.scalesFragment);
        List<Scale> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add((Scale) list.getAdapter().getItem(i));
        }
        return shown;
    }

    @Test
    public void chordScalesOfDm7AreThoseOfCm7MovedUpATone() {
        List<Scale> cm7 = listedScales(chordScales(Semitone.Companion.getC(), "Cm7"));
        ChordScalesActivity dm7Screen = chordScales(Semitone.Companion.getD(), "Dm7");
        List<Scale> dm7 = listedScales(dm7Screen);
        // Moving the chord up a whole tone keeps the number of listed scales, and Dorian on D must
        // be among them.
        assertEquals(cm7.size(), dm7.size());
        boolean dDorian = false;
        for (Scale scale : dm7) {
            dDorian |= scale.getName().equals("Dorian") && scale.getTonic().equals(Semitone.Companion.getD());
        }
        assertTrue(dDorian);

        // A tap on the lit F (pitch -7 in the voicing) takes F out: more scales on D hold A and C.
        dm7Screen.findViewById(R.id.octave0).findViewById(R.id.keyF).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A longer list after F is taken out shows that taps on the keyboard change the notes the
        // scales are filtered by.
        assertTrue(listedScales(dm7Screen).size() > dm7.size());
    }

    @Test
    public void customChordIsAddedRenamedKeptAndDeleted() {
        ActivityController<ChordsLookupFragmentActivity> controller = start(Semitone.Companion.getD());
        ChordsLookupFragmentActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.chordsList);
        // The list's last row opens the dialog for a new chord.
        list.performItemClick(null, list.getCount() - 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.short_name_edit_tv)).setText("aug5");
        ((EditText) dialog.findViewById(R.id.name_edit_tv)).setText("Sharp fifth");
        ((EditText) dialog.findViewById(R.id.formula_edit_tv)).setText("1,3,5#");
        ((Spinner) dialog.findViewById(R.id.root)).setSelection(2);
        // Spinner position 2 and the formula 1,3,5# must give D, F#, A#, as asserted below.
        dialog.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Chord added = shownChord(activity);
        assertEquals("Sharp fifth", added.getSymbol());
        assertArrayEquals(new String[]{"D", "F#", "A#"}, notesOf(added));
        // The shown chord and the listed chord with that symbol share a list position.
        assertEquals(added.getPosition(), findBySymbol(activity, "Sharp fifth").getPosition());

        // Renaming goes through the edit button in the shown chord's details.
        Dialog editDialog = openEditDialog(activity);
        ((EditText) editDialog.findViewById(R.id.name_edit_tv)).setText("Raised fifth");
        editDialog.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Raised fifth", shownChord(activity).getSymbol());

        // Destroying the screen and starting it again shows that the renamed chord is read back
        // from storage.
        controller.pause().stop().destroy();
        activity = start(Semitone.Companion.getD()).get();
        Chord kept = findBySymbol(activity, "Raised fifth");
        assertArrayEquals(new String[]{"D", "F#", "A#"}, notesOf(kept));

        list = activity.findViewById(R.id.chordsList);
        list.performItemClick(null, ChordsLookupFragmentActivity.getChordList(activity).indexOf(kept), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog deleteDialog = openEditDialog(activity);
        // Delete sits in the same edit dialog; afterwards no listed chord has the symbol.
        deleteDialog.findViewById(R.id.btnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findBySymbol(activity, "Raised fifth"));
    }

    @Test
    public void customizedDetailSectionsAreHiddenAndKept() {
        ChordsLookupFragmentActivity activity = start(Semitone.Companion.getC()).get();
        ListView details = (ListView) ScreensTestSupport.findVisible(activity.getSupportFragmentManager().findFragmentById(R.id.details).getView(), ListView.class);
        View gear = null;
        for (int i = 0; gear == null && i < details.getAdapter().getCount(); i++) {
            // The gear is found in an adapter row, the same way as the edit button.
            gear = ScreensTestSupport.findVisible(details.getAdapter().getView(i, null, details), CustomizeDetailsView.class);
        }
        gear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sections = dialog.findViewById(R.id.sections);
        // The dialog's list gets an exact 1000 by 3000 pixel size and a layout pass, so its rows
        // exist as children to search.
        sections.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 1000, 3000);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View row = sections.getChildAt(i);
            // Only the row labelled with the inversions string has its visibility toggled.
            if (activity.getString(R.string.inversions).contentEquals(((TextView) row.findViewById(R.id.section_name)).getText())) {
                row.findViewById(R.id.section_visible).performClick();
            }
        }
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both the manager and the array stored under chord_details_sections must show section 12
        // hidden.
        assertFalse(DetailSectionsManager.getInstance().isSectionVisible(12, 1));
        SectionDescriptionDto[] stored = AppServices.getInstance().getSettings().getObject("chord_details_sections", SectionDescriptionDto[].class);
        boolean found = false;
        for (SectionDescriptionDto section : stored) {
            if (section.getID() == 12) {
                assertFalse(section.isVisible());
                found = true;
            }
        }
        assertTrue(found);
        // Shows the section again and saves it, since the stored setting would otherwise carry
        // into later tests.
        DetailSectionsManager.getInstance().setSectionVisible(12, 1, true);
        DetailSectionsManager.getInstance().saveSections(1, "chord_details_sections");
    }

    @Test
    public void selectModeReturnsThePickedChord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChordsLookupFragmentActivity.class);
        intent.putExtra("select_mode", true);
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "selected_root", Semitone.Companion.getG());
        // In select mode the screen sets its result during setup, without any tap. The result is a
        // chord with id 11 and root G, and the screen stays open.
        intent.putExtra("selected_chord", 11);
        ChordsLookupFragmentActivity activity = Robolectric.buildActivity(ChordsLookupFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(activity).getResultIntent();
        // The "chord" extra is JSON, read back into a TrackItemChord.
        com.solnelin.pianocompanionengine.sequencer.TrackItemChord chord = JsonUtils.fromJson(result.getStringExtra("chord"), com.solnelin.pianocompanionengine.sequencer.TrackItemChord.class);
        assertEquals(11, chord.getChordId());
        assertEquals(Semitone.Companion.getG(), chord.getSemitone());
        assertFalse(activity.isFinishing());
    }

    private static class ChordServiceConstants {
        /**
         * Read from the chord service's constants when this nested class is first used.
         */
        static final int SEVENTH = com.solnelin.pianocompanionengine.services.ChordService.CONSTANTS.getSeventhIndex();
    }

    @Test
    public void typeTabLabelsReadWholeOnBothChordLookups() {
        // Both the lookup screen and the reverse lookup screen must have nine type tabs whose
        // labels fit.
        assertTabLabelsWhole(start(Semitone.Companion.getC()).get());
        assertTabLabelsWhole(Robolectric.buildActivity(ReverseChordLookupFragmentActivity.class).setup().get());
    }

    private static void assertTabLabelsWhole(BaseActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(9, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Layout label = ((TextView) ScreensTestSupport.findVisible(tabs.getTabAt(i).view, TextView.class)).getLayout();
            assertEquals(1, label.getLineCount());
            assertEquals(0, label.getEllipsisCount(0));
        }
    }
}
