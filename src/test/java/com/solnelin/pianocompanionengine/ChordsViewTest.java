/*
 * Checks the chord panel of a scale's details: each test puts a ChordsView for C major into a bare
 * activity, in play or add mode, and reads the chord names from the laid-out RecyclerView. setUp
 * starts the services and resets the chord group and English notation, because Settings2 and the
 * note formatter are process-wide and outlive a single test. The tests check the order of the
 * names, the seventh box and the group spinner, the lite shop button, and what a card's button
 * starts or broadcasts.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.ChordGroup;
import com.solnelin.pianocompanionengine.services.NotationLanguage;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The "Chords" panel of a scale's details: the chosen group's chords of the scale, the seventh
 * box, and the button on each card (play mode opens chord lookup, add mode hands the chord on).
 */
// Native graphics: the cards' keyboard pictures are drawn partly off their bitmap, which the
// legacy canvas cannot copy.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChordsViewTest {
    private Activity activity;
    private Scale cMajor;

    @Before
    public void setUp() {
        // Services must be running before Settings2 and AppServices are read below. The group is
        // reset to common chords so the first test's triad list does not depend on what an earlier
        // test left.
        SplashScreen.Companion.startServices(RuntimeEnvironment.getApplication());
        Settings2.getInstance().setCurrentChordGroup(ChordGroup.CommonChords.getValue());
        NoteNameFormatter.setNotation(NotationLanguage.English);
        // setup() takes the activity to resumed, so setContentView in show() attaches the view at
        // once.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScaleService scales = AppServices.getInstance().getScaleService();
        cMajor = scales.findScaleById(ScaleService.constants.getMajorScaleId());
    }

    @After
    public void restoreChordGroup() {
        Settings2.getInstance().setCurrentChordGroup(ChordGroup.CommonChords.getValue());
    }

    /**
     * The execute type is set before the view is attached and given its scale. The looper is then
     * drained so the adapter's posted updates are applied before names() reads them.
     */
    private ChordsView show(ChordsView.ExecuteType type) {
        ChordsView view = new ChordsView(activity);
        view.setExecuteType(type);
        activity.setContentView(view);
        view.setScale(cMajor);
        idle();
        return view;
    }

    /**
     * Robolectric's paused main looper keeps posted work queued until it is idled, so every UI
     * change in these tests is followed by this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView creates child views only during layout, so the list is measured 1000 wide and
     * at most 5000 tall and laid out first. Only the cards that fit in that box exist as children.
     */
    private static List<String> names(ChordsView view) {
        RecyclerView list = view.findViewById(R.id.chords1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.chord_name)).getText().toString());
        }
        return names;
    }

    /** Each name is listed, in this order (chords of the scale sort by degree). */
    private static void assertInOrder(List<String> names, String... expected) {
        // Starts below every index, so the first name only has to be present. indexOf gives -1 for
        // a missing name, which fails the check. Example: expecting CM, Dm in [CM, Dm, Em] gives 0
        // > -1, then 1 > 0.
        int last = -1;
        for (String name : expected) {
            int index = names.indexOf(name);
            assertTrue(name + " in " + names, index > last);
            last = index;
        }
    }

    @Test
    public void groupsAndSeventhsListTheScaleChordsAndPlayOpensChordLookup() {
        ChordsView view = show(ChordsView.ExecuteType.play);
        List<String> common = names(view);
        assertInOrder(common, "CM", "Dm", "Em", "FM", "GM", "Am", "Bo");

        ((CheckBox) view.findViewById(R.id.seventh)).setChecked(true);
        idle();
        List<String> sevenths = names(view);
        assertInOrder(sevenths, "CM7", "Dm7", "Em7", "FM7", "G7", "Am7", "Bm7-5");
        // With sevenths on, each triad is replaced rather than joined, so the plain CM must be
        // gone.
        assertTrue(sevenths.toString(), !sevenths.contains("CM"));

        ((CheckBox) view.findViewById(R.id.seventh)).setChecked(false);
        ((Spinner) view.findViewById(R.id.chord_type)).setSelection(1);
        idle();
        List<String> dominants = names(view);
        assertTrue(dominants.toString(), dominants.containsAll(Arrays.asList("DM", "EM", "AM", "BM")));
        assertTrue(dominants.toString(), !dominants.contains("CM") && !dominants.contains("Dm"));
        assertEquals(ChordGroup.SecondaryDominant.getValue(), Settings2.getInstance().getCurrentChordGroup());

        RecyclerView list = view.findViewById(R.id.chords1);
        // In play mode the first card's button starts chord lookup. Robolectric records the intent
        // instead of launching it.
        list.getChildAt(0).findViewById(R.id.execute).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChordsLookupFragmentActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void liteEditionShowsShopButtonThatOpensTheLiteWarning() {
        // In the full edition the shop button is hidden.
        assertEquals(View.GONE, show(ChordsView.ExecuteType.play).findViewById(R.id.shop).getVisibility());

        // Lite with scales disabled shows the shop button. The finally block puts back every flag,
        // including playback, so later tests in the same process see the full edition.
        Settings2.getInstance().setLite(true);
        Settings2.getInstance().setScalesEnabled(false);
        try {
            View shop = show(ChordsView.ExecuteType.play).findViewById(R.id.shop);
            assertEquals(View.VISIBLE, shop.getVisibility());
            shop.performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Settings2.getInstance().setScalesEnabled(true);
            Settings2.getInstance().setLite(false);
            Settings2.getInstance().setAllPlaybackEnabled(true);
        }
    }

    @Test
    public void addModeBroadcastsTheChord() {
        ChordsView view = show(ChordsView.ExecuteType.add);
        RecyclerView list = view.findViewById(R.id.chords1);
        // Called only so layout runs and the list has children to click.
        names(view);
        list.getChildAt(0).findViewById(R.id.execute).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The broadcast list holds everything this application sent; the newest entry is the one
        // this click produced.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.solnelin.pianocompanionengine.BaseGridActivity", last.getAction());
        assertTrue(last.getStringExtra("tag_chord").length() > 0);
    }
}
