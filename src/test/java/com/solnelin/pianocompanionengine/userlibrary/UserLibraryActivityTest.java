/*
 * Drives the chord library screens through Robolectric: UserLibraryActivity lists the libraries,
 * ChordLibraryActivity lists a library's chords, and chords are added through the context menu of
 * ChordsLookupFragmentActivity. The helpers idle the main looper after each UI action, so posted
 * work such as dialogs and list updates runs before the next check, and then read the latest
 * dialog shown. LibraryStorage holds the libraries and saves them to preferences; reloading from
 * preferences and rebuilding the screen acts as an app restart. One test covers select mode, where
 * a picked chord comes back as JSON in the result intent; the other covers creating, filling,
 * reordering, renaming and deleting a library.
 */
package com.solnelin.pianocompanionengine.userlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.ChordsLookupFragmentActivity;
import com.solnelin.pianocompanionengine.EnglishNotation;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Semitone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UserLibraryActivityTest {
    /**
     * The rule keeps English note names during each test, so chord names such as C7 and Dm7 read
     * as written.
     */
    @Rule
    public final EnglishNotation englishNotation = new EnglishNotation();


    private static void idle() {
        // Robolectric leaves posted work queued on the main looper until this runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Long-presses the list row and picks the context menu item with the given title.
     */
    private static void contextMenu(ListView list, int position, String title) {
        // getChildAt counts only the visible rows, so the adapter position is offset by the first
        // visible one: position 5 with row 3 first visible is child 2.
        list.showContextMenuForChild(list.getChildAt(position - list.getFirstVisiblePosition()));
        idle();
        // The context menu appears as an alert dialog that lists the menu items, and the wanted
        // item is found by its title.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // The title is a CharSequence, so contentEquals compares it by characters; every item
            // with a matching title gets clicked.
            if (title.contentEquals(((android.view.MenuItem) items.getItem(i)).getTitle())) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        idle();
    }

    /**
     * Returns the dialog so callers can check whether OK closed it; it stays open when the name is
     * blank.
     */
    private static Dialog nameDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        dialog.findViewById(R.id.ok).performClick();
        idle();
        return dialog;
    }

    /**
     * Opens the chord lookup with the given root, types the search, waits for the results, and
     * adds the top result through its context menu item titled Jazz.
     */
    private static void addFromChordLookup(Semitone root, String search) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChordsLookupFragmentActivity.class);
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "selected_root", root);
        ChordsLookupFragmentActivity lookup = Robolectric.buildActivity(ChordsLookupFragmentActivity.class, intent).setup().get();
        idle();
        Toolbar toolbar = lookup.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().getItem(0).getActionView()).setQuery(search, false);
        // Moving the clock 800 ms forward also runs work posted with a delay of up to that long,
        // such as a delayed search update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        contextMenu((ListView) lookup.findViewById(R.id.chordsList), 0, "Jazz");
    }

    private static String[] names(ListView list) {
        String[] names = new String[list.getCount()];
        for (int i = 0; i < names.length; i++) {
            Object item = list.getItemAtPosition(i);
            // Chord rows hold HTML names, which Html.fromHtml turns into plain text; other rows
            // use toString.
            names[i] = item instanceof LibraryChord ? Html.fromHtml(((LibraryChord) item).getName()).toString() : item.toString();
        }
        return names;
    }

    /**
     * Clicks a library row, takes the intent that click started, and builds ChordLibraryActivity
     * from it the way Android would.
     */
    private static ChordLibraryActivity open(UserLibraryActivity libraries, int position) {
        ListView list = libraries.findViewById(R.id.libraries);
        list.performItemClick(null, position, 0);
        Intent intent = shadowOf(libraries).getNextStartedActivity();
        ChordLibraryActivity library = Robolectric.buildActivity(ChordLibraryActivity.class, intent).setup().get();
        idle();
        return library;
    }

    @Test
    public void selectModeHandsThePickedChordBack() {
        LibraryStorage storage = LibraryStorage.getInstance(RuntimeEnvironment.getApplication());
        Library library = new Library("Picks");
        // The library and its chord are added and saved before the screen is built.
        storage.add(library);
        // The single chord is E minor: the minor chord transposed to root E.
        library.add(new LibraryChord(AppServices.getInstance().getChordService().transposeChord(
                AppServices.getInstance().getChordService().getMinorChord(), Semitone.Companion.getE(), 0)));
        LibraryStorage.saveToPreferences(RuntimeEnvironment.getApplication());

        Intent start = new Intent(RuntimeEnvironment.getApplication(), UserLibraryActivity.class);
        start.putExtra("select_mode", true);
        UserLibraryActivity libraries = Robolectric.buildActivity(UserLibraryActivity.class, start).setup().get();
        idle();
        ListView libraryList = libraries.findViewById(R.id.libraries);
        // The library just added is the last row, at the number of libraries minus one.
        libraryList.performItemClick(null, storage.getLibraries().length - 1, 0);
        // In select mode the library is opened for a result, so the intent comes from
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult opened = shadowOf(libraries).getNextStartedActivityForResult();
        ChordLibraryActivity chords = Robolectric.buildActivity(ChordLibraryActivity.class, opened.intent).setup().get();
        idle();
        ListView list = chords.findViewById(R.id.chords);
        list.performItemClick(null, 0, 0);
        // In select mode a click on a chord finishes the screen with that chord as its result.
        assertTrue(chords.isFinishing());

        // Robolectric does not pass results between activities built separately, so the chord
        // screen's result code and intent are delivered here by hand.
        shadowOf(libraries).receiveResult(opened.intent, shadowOf(chords).getResultCode(), shadowOf(chords).getResultIntent());
        assertTrue(libraries.isFinishing());
        // The result carries the chord as TrackItemChord JSON under the key "chord".
        TrackItemChord picked = JsonUtils.fromJson(shadowOf(libraries).getResultIntent().getStringExtra("chord"), TrackItemChord.class);
        assertEquals(ChordService.CONSTANTS.getMinorIndex(), picked.getChordId());
        assertEquals(Semitone.Companion.getE(), picked.getSemitone());
        // The library is removed and the storage saved so it does not show up in later tests.
        storage.remove(library);
        LibraryStorage.saveToPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void libraryIsCreatedFilledReorderedRenamedAndDeleted() {
        UserLibraryActivity libraries = Robolectric.buildActivity(UserLibraryActivity.class).setup().get();
        idle();
        ListView libraryList = libraries.findViewById(R.id.libraries);
        // The storage may already hold libraries, so they are counted first and the new one is
        // expected at index before.
        int before = libraryList.getCount();

        Toolbar toolbar = libraries.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.new_library, 0);
        // A blank name leaves the dialog open and adds nothing; the second call, on the latest
        // dialog, enters Jazz and closes it.
        assertTrue(nameDialog("  ").isShowing());
        assertFalse(nameDialog("Jazz").isShowing());
        assertEquals(before + 1, libraryList.getCount());
        assertEquals("Jazz", libraryList.getItemAtPosition(before));

        // Each lookup adds its top result to Jazz, and C7 goes in before Dm7, the order the
        // library shows.
        addFromChordLookup(Semitone.Companion.getC(), "C7");
        addFromChordLookup(Semitone.Companion.getD(), "Dm7");

        ChordLibraryActivity library = open(libraries, before);
        ListView chords = library.findViewById(R.id.chords);
        assertEquals("C7", names(chords)[0]);
        assertEquals("Dm7", names(chords)[1]);

        // Moving row 1 up swaps the two chords.
        contextMenu(chords, 1, "Move up");
        assertEquals("Dm7", names(chords)[0]);
        assertEquals("C7", names(chords)[1]);

        // Picking Edit from this menu and entering a name renames the library, as the check after
        // the restart shows.
        contextMenu(chords, 0, library.getString(R.string.edit));
        nameDialog("Jazz standards");

        // A restart loads the libraries from the preferences again.
        LibraryStorage.loadFromPreferences(RuntimeEnvironment.getApplication());
        // A fresh screen shows the reloaded data, so the rename and the new order must have been
        // saved to preferences.
        libraries = Robolectric.buildActivity(UserLibraryActivity.class).setup().get();
        idle();
        libraryList = libraries.findViewById(R.id.libraries);
        assertEquals("Jazz standards", libraryList.getItemAtPosition(before));
        chords = open(libraries, before).findViewById(R.id.chords);
        assertEquals("Dm7", names(chords)[0]);
        assertEquals("C7", names(chords)[1]);

        // Delete from the library list's context menu brings the count back to before, and the
        // reload below shows the deletion was saved as well.
        contextMenu(libraryList, before, libraries.getString(R.string.delete));
        assertEquals(before, libraryList.getCount());
        LibraryStorage.loadFromPreferences(RuntimeEnvironment.getApplication());
        assertEquals(before, LibraryStorage.getInstance(RuntimeEnvironment.getApplication()).getLibraries().length);
    }
}
