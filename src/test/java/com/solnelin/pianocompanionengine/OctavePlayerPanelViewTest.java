/*
 * Exercises the octave player panel with a C major chord against the shadowed FluidSynth synth.
 * setUp rebuilds the app's singleton services for the test application and clears the recorded
 * notes. Each test builds a fresh panel and reads what it played, its checkboxes and the saved
 * settings.
 */
package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordGroup;
import com.solnelin.pianocompanionengine.services.LibraryDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OctavePlayerPanelViewTest {
    private Activity activity;

    /**
     * Clears the library database instance, the services' application context and the synth player
     * before startServices, so the services are rebuilt for this test's application;
     * ShadowFluidSynth.reset then empties the recorded notes.
     */
    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(LibraryDbHelper.class, "instance", null);
        ReflectionHelpers.setField(AppServices.getInstance(), "appContext", null);
        AppServices.getInstance().setSynthPlayer(null);
        SplashScreen.Companion.startServices(RuntimeEnvironment.getApplication());
        ShadowFluidSynth.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private OctavePlayerPanelView panel() {
        OctavePlayerPanelView panel = new OctavePlayerPanelView(activity);
        panel.setChord(new Chord("C", "", new int[]{0, 4, 7}, ChordGroup.CommonChords));
        panel.setUp();
        return panel;
    }

    /**
     * Returns the most recent entry of the played files; if nothing was played, get(-1) throws.
     */
    private static List<Integer> lastPlayed() {
        List<List<Integer>> files = ShadowFluidSynth.getPlayedFiles();
        return files.get(files.size() - 1);
    }

    @Test
    public void anOctaveButtonPlaysTheChordInThatOctave() {
        panel().findViewById(R.id.octave5).performClick();

        // C in octave 5 starts at MIDI 72, so the intervals 0, 4 and 7 give 72, 76 and 79; the
        // choice is also stored as the current octave.
        assertEquals(Arrays.asList(72, 76, 79), lastPlayed());
        assertEquals(5, Settings2.getInstance().getCurrentOctave());
    }

    @Test
    public void aSavedLoopIsRestoredWithoutPlaying() {
        Settings2.getInstance().setLoop(true);

        OctavePlayerPanelView panel = panel();

        assertTrue(((CheckBox) panel.findViewById(R.id.loop_cb)).isChecked());
        assertTrue(ShadowFluidSynth.getPlayedFiles().isEmpty());
    }

    @Test
    public void tickedLoopAndArpeggioAreKeptOverARestartAndArpeggiate() {
        OctavePlayerPanelView panel = panel();
        ((CheckBox) panel.findViewById(R.id.loop_cb)).setChecked(true);
        ((CheckBox) panel.findViewById(R.id.arpeggio_cb)).setChecked(true);
        // A new start: the settings in memory are gone and BaseApplication.onCreate loads them.
        ReflectionHelpers.setField(Settings2.getInstance(), "loop", false);
        ReflectionHelpers.setField(Settings2.getInstance(), "arpeggio", false);
        Settings2.getInstance().loadSettings(RuntimeEnvironment.getApplication());

        panel = panel();
        assertTrue(((CheckBox) panel.findViewById(R.id.loop_cb)).isChecked());
        assertTrue(((CheckBox) panel.findViewById(R.id.arpeggio_cb)).isChecked());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.arpeggio_cb).getVisibility());
        // An arpeggio plays the chord's notes one after another: one track item each.
        FluidSynth synth = ReflectionHelpers.getField(AppServices.getInstance().getSynthPlayer(), "synth");
        assertEquals(3, synth.track.Items.length);
    }
}
