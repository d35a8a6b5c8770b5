/*
 * Drives the scale lookup screen under Robolectric, starting ScaleLookupFragmentActivity from
 * intents and reading what its lists, details fragment, dialogs and the shadow synth show. Each
 * test builds the activity through start, which runs setup and then drains the main looper, and
 * most steps after a click call idle so posted work runs before the assertions. App services and
 * the saved scale filter are shared with other tests in the same JVM, so setUp and tearDown reopen
 * the filter, and tests that change a preference or the service client put it back in a finally
 * block. Web-backed steps poll through await, which mixes real sleeps with looper idling.
 */
package com.solnelin.pianocompanionengine.scales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.ChordScalesActivity;
import com.solnelin.pianocompanionengine.FilterTypeTabViewFragment;
import com.solnelin.pianocompanionengine.ScaleChordsActivity;
import com.solnelin.pianocompanionengine.ScaleFilterSettingsStore;
import com.solnelin.pianocompanionengine.ScreensTestSupport;
import com.solnelin.pianocompanionengine.ShadowFluidSynth;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.SplashScreen;
import com.solnelin.pianocompanionengine.dto.ScaleFilterNoteSettingDto;
import com.solnelin.pianocompanionengine.dto.ScaleFilterSettingsDto;
import com.solnelin.pianocompanionengine.dto.ScaleFilterTagSettingDto;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.LibraryDbHelper;
import com.solnelin.pianocompanionengine.services.NotationLanguage;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.ServiceClient;
import com.solnelin.pianocompanionengine.services.StandInApiServer;
import com.solnelin.view.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The scale screen as the main menu starts it: details for a root and scale, the filter, the
 * by-keys tab, the chords of a scale and custom scales.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleLookupTest {

    @Before
    public void setUp() {
        // Started before each test, as at app launch, before any activity is built.
        SplashScreen.Companion.startServices(RuntimeEnvironment.getApplication());
        // English notation is fixed so that spelled names such as F#, C# and D3 in the assertions
        // match what the screens format.
        NoteNameFormatter.setNotation(NotationLanguage.English);
        showAllScales();
    }

    @After
    public void tearDown() {
        showAllScales();
    }

    /**
     * The services outlive a test, so the scale filter is opened up before and after each one.
     */
    private static void showAllScales() {
        // Loaded from the store, changed in place and saved back, so the next screen that reads
        // the store sees every note count and tag shown.
        ScaleFilterSettingsDto settings = ScaleFilterSettingsStore.Companion.loadSettings();
        for (ScaleFilterNoteSettingDto note : settings.getNoteSettings()) {
            note.setShow(true);
        }
        for (ScaleFilterTagSettingDto tag : settings.getTagSettings()) {
            tag.setShow(true);
        }
        // Favourites is the one flag turned off here, while every note and tag flag is turned on.
        settings.getFavouritesSetting().setShow(false);
        ScaleFilterSettingsStore.Companion.saveSettings(settings);
    }

    private ScaleLookupFragmentActivity start(Intent intent) {
        // setup drives create, start and resume; idle then runs what those steps posted, so the
        // lists and the details fragment are filled when the activity is returned.
        ScaleLookupFragmentActivity activity = Robolectric.buildActivity(ScaleLookupFragmentActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private Intent lookupIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ScaleLookupFragmentActivity.class);
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving its clock forward;
        // delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickMenu(BaseActivity activity, int title) {
        clickMenu(activity, activity.getString(title));
    }

    private static void clickMenu(BaseActivity activity, String text) {
        // Items are matched by title on the toolbar's menu, so the match rests on the app's
        // strings; the int overload resolves a string resource first.
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // getTitle returns a CharSequence, so contentEquals compares its text whatever its
            // type.
            if (text.contentEquals(item.getTitle())) {
                ((MenuItemImpl) item).invoke();
                // The looper is drained after invoke so that any dialog the item opens is the
                // latest one ShadowDialog reports.
                idle();
                return;
            }
        }
        // A missing title fails the test here instead of letting later steps act on a dialog that
        // never opened.
        throw new AssertionError("no menu item " + text);
    }

    private static List<Scale> shown(ListView list) {
        ArrayList<Scale> scales = new ArrayList<>();
        // Items are read from the adapter rather than from child views, so rows out of sight are
        // included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            scales.add((Scale) list.getAdapter().getItem(i));
        }
        return scales;
    }

    /** The list is not empty and each of its scales holds all the given pitch classes. */
    private static void assertEachHolds(List<Scale> scales, Integer... pitchClasses) {
        // Checked first because the loop below passes vacuously on an empty list.
        assertFalse(scales.isEmpty());
        for (Scale scale : scales) {
            List<Integer> classes = new ArrayList<>();
            for (int pitch : scale.getPitches()) {
                // Reduces each pitch to its class, so a pitch of 16 counts as 4; every given class
                // must appear in each scale, and the scale's name labels a failure.
                classes.add(pitch % 12);
            }
            assertTrue(scale.getName(), classes.containsAll(Arrays.asList(pitchClasses)));
        }
    }

    /** The position of the first details row of the given type. */
    private static int rowOfType(ListView rows, int type) {
        int position = 0;
        // The scan has no end check: a row of the given type must exist, or getItem is asked for a
        // position past the end.
        while (((LookupDetailsFragment.Row) rows.getAdapter().getItem(position)).getType() != type) {
            position++;
        }
        return position;
    }

    private static LookupDetailsFragment details(ScaleLookupFragmentActivity activity) {
        // Looked up by container id on each call, so it returns whichever fragment currently sits
        // in the details container.
        return (LookupDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details);
    }

    @Test
    public void requestedRootAndScaleAreShown() {
        Intent intent = lookupIntent();
        // The root goes in through the helper's semitone encoding under rootId, while scaleId is a
        // plain extra.
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "rootId", Semitone.Companion.getD());
        intent.putExtra("scaleId", ScaleService.constants.getMajorScaleId());
        Scale shown = details(start(intent)).getScale();
        assertEquals("Major", shown.getName());
        // D major spelled from the shown scale: the sharps F# and C#, and the root repeated as the
        // eighth name.
        assertEquals("D, E, F#, G, A, B, C#, D", AppServices.getInstance().getScaleService().formatScaleNames(shown, 0));
    }

    @Test
    public void cMajorDetailsDrawItsNotesInARowTallerThanZero() {
        Intent intent = lookupIntent();
        // No rootId is given, so the expected C to C spelling rests on the screen choosing C when
        // no root is passed.
        intent.putExtra("scaleId", ScaleService.constants.getMajorScaleId());
        View intervals = ScreensTestSupport.findVisible(details(start(intent)).getView(), ScaleIntervalsView.class);
        // The intervals row must be laid out with real height before its drawn note names are
        // compared.
        assertTrue(intervals.getHeight() > 0);
        assertEquals("C D E F G A B C", ScreensTestSupport.drawnTopTexts(intervals));
    }

    @Test
    public void byNameTabCanBeChosenAgainAfterByKeys() {
        ScaleLookupFragmentActivity activity = start(lookupIntent());
        TabLayout tabs = activity.findViewById(R.id.filter_tab_view).findViewById(R.id.tabLayout);
        // Tab 1 shows the by-keys layout and tab 0 the name list; the tab bar must stay shown in
        // between so tab 0 can be clicked again.
        tabs.getTabAt(1).view.performClick();
        idle();
        assertTrue(activity.findViewById(R.id.by_keys_layout).isShown());
        assertTrue(tabs.isShown());
        tabs.getTabAt(0).view.performClick();
        idle();
        assertTrue(activity.findViewById(R.id.scales).isShown());
    }

    @Test
    public void filterNarrowsTheListAndCanEmptyIt() {
        ScaleLookupFragmentActivity activity = start(lookupIntent());
        ListView list = activity.findViewById(R.id.scales);
        // The count with every setting shown, taken before any filtering, is the upper bound for
        // the next check.
        int all = list.getAdapter().getCount();

        ScaleFilterSettingsDto settings = ScaleFilterSettingsStore.Companion.loadSettings();
        for (ScaleFilterNoteSettingDto note : settings.getNoteSettings()) {
            // Only the note-count setting numbered 5 stays shown; every other count is hidden.
            note.setShow(note.getNoteNumber() == 5);
        }
        ScaleFilterSettingsStore.Companion.saveSettings(settings);
        // Settings are saved before the filter dialog opens and its OK button is pressed; the test
        // relies on the dialog starting from the stored values and applying them to the list.
        clickMenu(activity, R.string.filter);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle();
        int fiveNotes = list.getAdapter().getCount();
        // Strictly between zero and the full count: some scales remain, but fewer than before.
        assertTrue(fiveNotes > 0 && fiveNotes < all);

        // The same settings object is reused, so the note filter stays at 5 while every tag is
        // hidden too, leaving no scale to show.
        for (ScaleFilterTagSettingDto tag : settings.getTagSettings()) {
            tag.setShow(false);
        }
        ScaleFilterSettingsStore.Companion.saveSettings(settings);
        clickMenu(activity, R.string.filter);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    /**
     * Opens the "By keys" tab, presses the keys and waits out the lookup's delay.
     */
    private static void pressKeys(ScaleLookupFragmentActivity activity, int... keys) {
        ((FilterTypeTabViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.filter_tab_view)).selectTab(1);
        // The tab switch is drained before the keys are looked up, since the piano view belongs to
        // the by-keys tab.
        idle();
        View octave = activity.findViewById(R.id.pianoView).findViewById(R.id.octave1);
        for (int key : keys) {
            octave.findViewById(key).performClick();
        }
        // idleFor moves the looper clock 800 ms ahead and runs what falls due in that span, so a
        // delayed lookup fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void pressedKeysListScalesHoldingThem() {
        ScaleLookupFragmentActivity activity = start(lookupIntent());
        // C, E, G and A are pitch classes 0, 4, 7 and 9, which assertEachHolds then requires of
        // every listed scale.
        pressKeys(activity, R.id.keyC, R.id.keyE, R.id.keyG, R.id.keyA);

        // By-keys results are read from the scalesFragment list, not from the scales list the name
        // tab uses.
        assertEachHolds(shown((ListView) activity.findViewById(R.id.scalesFragment)), 0, 4, 7, 9);
    }

    @Test
    public void byKeysPickReturnsItsTonicEvenWithChordPlaybackOff() {
        // commit writes the preference synchronously and loadSettings makes Settings2 read it
        // again, so the screen sees chord playback off.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("dont_play_chords", true).commit();
        Settings2.getInstance().loadSettings(RuntimeEnvironment.getApplication());
        try {
            Intent intent = lookupIntent();
            // select_mode is set so that a pick sets the activity's result, which the test reads
            // back.
            intent.putExtra("select_mode", true);
            ScaleLookupFragmentActivity activity = start(intent);
            // D, F# and A are pressed, the notes of a D major triad.
            pressKeys(activity, R.id.keyD, R.id.keyFSharp, R.id.keyA);

            ListView results = activity.findViewById(R.id.scalesFragment);
            int position = 0;
            // The first result whose tonic value is not 0 is picked, so the returned root cannot
            // match merely by being 0.
            while (((Scale) results.getAdapter().getItem(position)).getTonic().getValue() == 0) {
                position++;
            }
            Scale picked = (Scale) results.getAdapter().getItem(position);
            // Passing null as the view still reaches the list's item click listener with the
            // position and id.
            results.performItemClick(null, position, position);
            idle();

            Intent result = shadowOf(activity).getResultIntent();
            // Both ids come back as JSON strings: the scale id is compared as JSON, and the root
            // is parsed back into a Semitone.
            assertEquals(JsonUtils.toJson(picked.getScaleId()), result.getStringExtra("scaleId"));
            assertEquals(picked.getTonic(), JsonUtils.fromJson(result.getStringExtra("rootId"), Semitone.class));
        } finally {
            // Restored in finally so later tests in the same JVM see chord playback on again.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("dont_play_chords", false).commit();
            Settings2.getInstance().loadSettings(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void chordsInCMajor() {
        Intent intent = lookupIntent();
        intent.putExtra("scaleId", ScaleService.constants.getMajorScaleId());
        ScaleLookupFragmentActivity activity = start(intent);
        ListView rows = details(activity).getView().findViewById(R.id.main);
        // rowOfType finds the first row of type 8, and the test expects a click on it to start
        // ScaleChordsActivity.
        int chordsRow = rowOfType(rows, 8);
        rows.performItemClick(null, chordsRow, chordsRow);
        // The started intent is only recorded by the shadow, so it is taken and used to build the
        // chords screen by hand.
        Intent chordsIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScaleChordsActivity.class.getName(), chordsIntent.getComponent().getClassName());

        ScaleChordsActivity chordsActivity = Robolectric.buildActivity(ScaleChordsActivity.class, chordsIntent).setup().get();
        idle();
        // The triads among the chords of the scale, each once and spelled as in the scale.
        List<Chord> triads = new ArrayList<>();
        ListView chords = chordsActivity.findViewById(R.id.chords);
        for (int i = 0; i < chords.getAdapter().getCount(); i++) {
            Chord chord = (Chord) chords.getAdapter().getItem(i);
            // Three pitches in root position keep the triads, each once.
            if (chord.getPitches().length == 3 && chord.getInversion() == 0) {
                triads.add(chord);
            }
        }
        // Sorting by root value orders the triads from C up to B; subtraction cannot overflow for
        // semitone values this small.
        Collections.sort(triads, (a, b) -> a.getRoot().getValue() - b.getRoot().getValue());
        List<String> names = new ArrayList<>();
        for (Chord chord : triads) {
            names.add(chord.getRoot().getName() + " " + chord.getSymbol());
        }
        // The seven triads of C major with their qualities, the one on B diminished.
        assertEquals(Arrays.asList("C Major", "D Minor", "E Minor", "F Major", "G Major", "A Minor", "B Diminished"), names);
    }

    @Test
    public void scalesHoldingAChord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChordScalesActivity.class);
        // The chord is given by a name, a formula of semitones above the root (0, 4, 7) and a root
        // semitone.
        intent.putExtra("name", "C (M)");
        intent.putExtra("formula", new int[]{0, 4, 7});
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "root", Semitone.Companion.getC());
        ChordScalesActivity activity = Robolectric.buildActivity(ChordScalesActivity.class, intent).setup().get();
        idle();

        List<Scale> scales = shown((ListView) activity.findViewById(R.id.scalesFragment));
        assertEachHolds(scales, 0, 4, 7);
        LookupDetailsFragment details = (LookupDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details);
        // The details pane must show the first listed scale when the screen opens.
        assertEquals(scales.get(0), details.getScale());
    }

    /** Opens the fingering screen from the details' left-hand row and waits for its list. */
    private static ActivityController<CustomScaleFingeringActivity> openFingerings(ScaleLookupFragmentActivity activity, ListView rows, int leftRow) throws Exception {
        // getView with a null convertView builds a fresh row view, whose bValue button opens the
        // fingering screen.
        rows.getAdapter().getView(leftRow, null, rows).findViewById(R.id.bValue).performClick();
        // peekNextStartedActivity leaves the intent queued, so returnFrom can later take it with
        // getNextStartedActivity and route the result to it.
        ActivityController<CustomScaleFingeringActivity> screen = Robolectric.buildActivity(CustomScaleFingeringActivity.class, shadowOf(activity).peekNextStartedActivity()).setup();
        ListView fingerings = screen.get().findViewById(R.id.fingeringList);
        // await polls until the list has an adapter, giving web answers time to arrive and run on
        // the main looper.
        await(() -> fingerings.getAdapter() != null);
        return screen;
    }

    /** Hands the fingering screen's result back to the scale screen, as returning to it does. */
    private static void returnFrom(ScaleLookupFragmentActivity activity, CustomScaleFingeringActivity screen) {
        // The result code and data the fingering screen set are delivered to the scale screen
        // against the queued request intent.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void awaitLeftHand(ListView rows, int leftRow, String fingering) throws Exception {
        // The row's HTML text is compared as plain text, so spaced digits such as 4 3 2 1 4 3 2 1
        // match.
        await(() -> fingering.equals(((LookupDetailsFragment.Row) rows.getAdapter().getItem(leftRow)).getHtml().toString()));
    }

    @Test
    public void fingeringsAreSavedDatedAndTheLastVotedIsShown() throws Exception {
        StandInApiServer server = StandInApiServer.start(0);
        ServiceClient previous = AppServices.getInstance().getServiceClient();
        AppServices.getInstance().setServiceClient(new ServiceClient(RuntimeEnvironment.getApplication(), server.getBaseUrl(), SplashScreen.APPLICATION_TAG));
        try {
            Intent intent = lookupIntent();
            intent.putExtra("scaleId", ScaleService.constants.getMajorScaleId());
            ScaleLookupFragmentActivity activity = start(intent);
            ListView rows = details(activity).getView().findViewById(R.id.main);
            // The row found by type 24 shows the left hand, and the row after it the right hand,
            // as the later check on leftRow + 1 shows.
            int leftRow = rowOfType(rows, 24);
            // Each pair is a left and a right fingering of eight digits; the second pair is saved
            // last.
            String[][] hands = {{"54321321", "12312345"}, {"43214321", "12341234"}};
            for (String[] hand : hands) {
                // The screen opens again while the last save's reload is on its way.
                ActivityController<CustomScaleFingeringActivity> screen = openFingerings(activity, rows, leftRow);
                ListView fingerings = screen.get().findViewById(R.id.fingeringList);
                // The entry form for a new fingering is the adapter's last item.
                View form = fingerings.getAdapter().getView(fingerings.getAdapter().getCount() - 1, null, fingerings);
                ((EditText) form.findViewById(R.id.fingering_l_et)).setText(hand[0]);
                ((EditText) form.findViewById(R.id.fingering_r_et)).setText(hand[1]);
                form.findViewById(R.id.btnSave).performClick();
                // The save must set result code 300 before the result is handed back.
                assertEquals(300, shadowOf(screen.get()).getResultCode());
                returnFrom(activity, screen.get());
                // As on a device, the closed screen is destroyed after the scale screen took its result.
                screen.pause().stop().destroy();
            }
            // After both saves the left row shows the second pair's left hand, spaced as 4 3 2 1 4
            // 3 2 1.
            awaitLeftHand(rows, leftRow, "4 3 2 1 4 3 2 1");
            assertEquals("1 2 3 4 1 2 3 4", ((LookupDetailsFragment.Row) rows.getAdapter().getItem(leftRow + 1)).getHtml().toString());

            // Both stored fingerings are listed with their dates; a tap on the first one's icon votes for it.
            CustomScaleFingeringActivity screen = openFingerings(activity, rows, leftRow).get();
            ListView fingerings = screen.findViewById(R.id.fingeringList);
            // Three items: the two saved fingerings and the entry form after them.
            assertEquals(3, fingerings.getAdapter().getCount());
            for (int i = 0; i < 2; i++) {
                TextView date = fingerings.getAdapter().getView(i, null, fingerings).findViewById(R.id.favourites);
                assertFalse(date.getText().toString().isEmpty());
            }
            // Item 0 holds the first saved fingering, 54321321.
            assertEquals("54321321", ((ScaleFingeringItem) fingerings.getAdapter().getItem(0)).getFingering().getLeftFingering());
            fingerings.getAdapter().getView(0, null, fingerings).findViewById(R.id.userFavourite).performClick();
            // The vote must set result code 200, not the 300 of a save.
            assertEquals(200, shadowOf(screen).getResultCode());
            returnFrom(activity, screen);
            // The voted first fingering replaces the second one on the details row.
            awaitLeftHand(rows, leftRow, "5 4 3 2 1 3 2 1");
        } finally {
            // Restored even when an assertion fails, because AppServices outlives the test.
            AppServices.getInstance().setServiceClient(previous);
            server.stop();
        }
    }

    /**
     * Lets the web requests answer on the main looper, for at most ten seconds.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 100 ms of real time so background answers can arrive, then idles the
        // main looper to run their callbacks; 100 rounds of 100 ms give the ten seconds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        // Checked once more so that a timeout fails the test rather than returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private void typeScale(Dialog dialog, String name, String formula) {
        ((EditText) dialog.findViewById(R.id.name_edit_tv)).setText(name);
        ((EditText) dialog.findViewById(R.id.formula_edit_tv)).setText(formula);
        // Save is clicked and the looper drained, so the dialog's work is done before the store is
        // read.
        dialog.findViewById(R.id.btnSave).performClick();
        idle();
    }

    private static Scale storedScale(String name) {
        // A fresh ScaleService over the database reads the scales back from storage, so the check
        // sees what was persisted rather than the screen's state.
        ScaleService restarted = new ScaleService(LibraryDbHelper.getInstance(RuntimeEnvironment.getApplication()));
        for (Scale scale : restarted.getScales()) {
            if (scale.getName().equals(name)) {
                return scale;
            }
        }
        // Null means that no stored scale has that name.
        return null;
    }

    @Test
    public void customScaleIsAddedEditedAndDeleted() {
        ScaleLookupFragmentActivity activity = start(lookupIntent());
        // This menu item is found by its literal English title, not by a string resource.
        clickMenu(activity, "Add as a custom scale");
        // The degrees 1 2 3 5 6 give five notes, as the next checks expect.
        typeScale(ShadowDialog.getLatestDialog(), "My scale", "1 2 3 5 6");
        Scale added = storedScale("My scale");
        assertNotNull(added);
        assertEquals(5, added.getNotesWithAccidentals().length);
        assertEquals("My scale", details(activity).getScale().getName());

        View details = details(activity).getView();
        // measure and layout give the details view bounds of 1000 by 3000, so findVisible can
        // reach the options row.
        details.measure(0, 0);
        details.layout(0, 0, 1000, 3000);
        ScreensTestSupport.findVisible(details, CustomScaleOptionsRowView.class).findViewById(R.id.edit).performClick();
        idle();
        // Adding degree 7 makes six notes under the same name.
        typeScale(ShadowDialog.getLatestDialog(), "My scale", "1 2 3 5 6 7");
        assertEquals(6, storedScale("My scale").getNotesWithAccidentals().length);

        ScreensTestSupport.findVisible(details, CustomScaleOptionsRowView.class).findViewById(R.id.edit).performClick();
        idle();
        // The delete button sits in the same edit dialog the edit button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        idle();
        assertEquals(null, storedScale("My scale"));
    }

    @Test
    public void scaleDetailsPlaySectionHasNoArpeggioBox() {
        Intent intent = lookupIntent();
        intent.putExtra("scaleId", ScaleService.constants.getMajorScaleId());
        ListView rows = details(start(intent)).getView().findViewById(R.id.main);
        // In the row of type 23 the loop box must show, while the arpeggio box and its label are
        // gone.
        View panel = rows.getAdapter().getView(rowOfType(rows, 23), null, rows);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.loop_cb).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.arpeggio_cb).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.arpeggio_tv).getVisibility());
    }

    @Test
    public void practiceDialogFitsItsControlsAndPlaysTheScaleUpAndDown() throws Exception {
        ScaleLookupFragmentActivity activity = start(lookupIntent());
        ListView list = activity.findViewById(R.id.scales);
        int major = 0;
        // The Major scale is found by name in the list, with no bound, so it must be listed.
        while (!shown(list).get(major).getName().equals("Major")) {
            major++;
        }
        list.performItemClick(null, major, major);
        idle();
        clickMenu(activity, R.string.practice);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        // Each control must have width and end inside the decor view both across and down.
        for (int id : new int[]{R.id.grandStaff, R.id.beginNote, R.id.endNote, R.id.tempo, R.id.countIn, R.id.btnCancel, R.id.btnPlay}) {
            View view = dialog.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.getWidth() > 0 && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
            // For a NumberPicker its first three children must also have width; for any other view
            // the loop stops at once.
            for (int i = 0; view instanceof NumberPicker && i < 3; i++) {
                assertTrue(((ViewGroup) view).getChildAt(i).getWidth() > 0);
            }
        }

        View play = dialog.findViewById(R.id.btnPlay);
        int[] at = new int[2];
        play.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // The tap goes through the decor view 10 px inside the Play button's top-left corner, so
        // it reaches the button by hit testing, with the up 50 ms after the down.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        idle();
        // The last file the shadow synth recorded is the practice run: 48 up to 72 and back down,
        // with 59 and 71 left out both ways, 25 notes in all.
        List<List<Integer>> played = ShadowFluidSynth.getPlayedFiles();
        // The dialog skips the last degree of each octave, as its comments say.
        assertEquals(Arrays.asList(48, 50, 52, 53, 55, 57, 60, 62, 64, 65, 67, 69, 72, 69, 67, 65, 64, 62, 60, 57, 55, 53, 52, 50, 48),
                played.get(played.size() - 1));
        TextView noteName = dialog.findViewById(R.id.noteName);
        // The note name label must reach D3 while the run plays, within await's ten seconds.
        await(() -> "D3".contentEquals(noteName.getText()));
        dialog.findViewById(R.id.btnCancel).performClick();
    }
}
