/*
 * Exercises the settings screen through its preference objects and checks the shared state it
 * changes: note names after a notation choice, a position preference that appears with parallel
 * notation, thirteenth chords in ChordService, and the tempo a scale preview plays at. Choices are
 * checked after the activity is paused, as on leaving the screen. To do this, the tests pause and
 * resume the ActivityController kept in a field. Services are started before each test and the
 * settings returned to defaults after it.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordGroup;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Semitone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.TreeSet;

/**
 * Main menu → Settings: what is chosen there reaches the note names, the chord list and the tempo
 * the next scale plays at, once the screen is left.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Kept so a test can pause and resume the same settings activity.
     */
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity settings;

    @Before
    public void openSettings() {
        ScreensTestSupport.startServices();
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings = controller.get();
    }

    @After
    public void defaults() {
        ScreensTestSupport.defaultSettings();
    }

    @Test
    public void notationChoiceRenamesNotes() {
        choose("key_notation", 4);
        assertEquals("H", NoteNameFormatter.getSemitoneName(Semitone.Companion.getB()));
        choose("key_notation", 1);
        assertEquals("Do", NoteNameFormatter.getSemitoneName(Semitone.Companion.getC()));
    }

    @Test
    public void parallelNotationShowsPositionPreference() {
        PreferenceCategory notes = (PreferenceCategory) settings.findPreference("notes_category");
        // The position preference is absent from the notes category until parallel notation is
        // chosen, and is then added as a ListPreference.
        assertNull(notes.findPreference("sar_position_value"));
        choose("parallel_notation_value", 1);
        assertNotNull(notes.findPreference("sar_position_value"));
        assertTrue(notes.findPreference("sar_position_value") instanceof ListPreference);
    }

    @Test
    public void thirteenthChordsOffRemovesThemOnLeaving() {
        assertTrue(hasThirteenths());
        ((CheckBoxPreference) settings.findPreference("show_13th_chords")).setChecked(false);
        // Pausing stands for leaving the screen; resume brings it back so the box can be ticked
        // again and the chords checked after the next pause.
        controller.pause();
        assertFalse(hasThirteenths());
        controller.resume();
        ((CheckBoxPreference) settings.findPreference("show_13th_chords")).setChecked(true);
        controller.pause();
        assertTrue(hasThirteenths());
    }

    @Test
    public void tempoSetOnSliderIsWhatTheNextScalePlaysAt() throws InterruptedException {
        ScalesTempoPreference tempo = (ScalesTempoPreference) settings.findPreference("current_tempo");
        View row = tempo.getView(null, settings.getListView());
        SeekBar slider = row.findViewById(R.id.seekbar);
        // The slider's registered listener is taken from its Robolectric shadow so the test can
        // send it a drag's start and stop; setProgress alone calls neither tracking callback.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();
        // Clears the files recorded by the fake synth, so the wait below sees only the preview.
        ShadowFluidSynth.reset();

        listener.onStartTrackingTouch(slider);
        slider.setProgress(90);
        listener.onStopTrackingTouch(slider);
        assertEquals(90, Settings2.getInstance().getTempo());

        // The preview of the default scale follows 1.2 s after release.
        for (int i = 0; i < 200 && ShadowFluidSynth.getPlayedFiles().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<List<Integer>> files = ShadowFluidSynth.getPlayedFiles();
        TreeSet<Integer> pitchClasses = new TreeSet<>();
        // Takes each key of the last played file modulo 12 so octaves collapse (keys 60 and 72
        // both give 0); the TreeSet sorts and removes duplicates before it is compared as text.
        for (int key : files.get(files.size() - 1)) {
            pitchClasses.add(key % 12);
        }
        assertEquals("[0, 2, 4, 5, 7, 9, 11]", pitchClasses.toString());

        // A restart reads the same tempo back.
        Settings2.getInstance().loadSettings(settings);
        assertEquals(90, Settings2.getInstance().getTempo());
    }

    /** Opens a notation list and ticks the radio button of the given row. */
    private void choose(String key, int row) {
        NotationListPreference preference = (NotationListPreference) settings.findPreference(key);
        // DialogPreference.showDialog is protected, so it is called by reflection with a null
        // Bundle.
        ReflectionHelpers.callInstanceMethod(preference, "showDialog",
                ReflectionHelpers.ClassParameter.from(Bundle.class, null));
        ListView list = ((AlertDialog) preference.getDialog()).getListView();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            rows.getView(i, null, list);
        }
        // Ticks the first radio button in the chosen row's view tree and drains the looper for any
        // work this queues; pause then resume applies the choice as leaving and returning would.
        radio((ViewGroup) rows.getView(row, null, list)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
    }

    /**
     * Depth-first search of a row for its first RadioButton; it returns null when the row holds
     * none, which makes choose fail with a NullPointerException.
     */
    private static RadioButton radio(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof RadioButton) {
                return (RadioButton) child;
            }
            if (child instanceof ViewGroup) {
                RadioButton found = radio((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True if any chord ChordService currently offers belongs to the Thirteenths group.
     */
    private static boolean hasThirteenths() {
        for (Chord chord : AppServices.getInstance().getChordService().getAllChords()) {
            if (chord.getGroup() == ChordGroup.Thirteenths) {
                return true;
            }
        }
        return false;
    }
}
