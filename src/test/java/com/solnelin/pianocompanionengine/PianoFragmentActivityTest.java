/*
 * Drives the piano screen under Robolectric with the shadowed FluidSynth. setUp rebuilds the
 * singleton services, and start launches the activity and finds the keyboard view. The helpers
 * turn MIDI notes into screen positions, build single or multi-touch events, and let time pass so
 * looper work runs. Tests check which keys the keyboard layout shows as pressed and which notes
 * the synth shadow saw go on and off. They cover touch, recording and playback, the mini keyboard,
 * the customize dialog and a MIDI input device.
 */
package com.solnelin.pianocompanionengine;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.midi.MidiReceiver;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto;
import com.solnelin.pianocompanionengine.piano.PianoView;
import com.solnelin.pianocompanionengine.piano.constants.PianoConstants;
import com.solnelin.pianocompanionengine.piano.keyboard.KeyboardLayout;
import com.solnelin.pianocompanionengine.services.LibraryDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PianoFragmentActivityTest {
    private PianoFragmentActivity activity;
    private PianoView piano;

    /**
     * The three fields are cleared before startServices runs, then the synth shadow's recorded
     * notes are emptied.
     */
    @Before
    public void setUp() {
        // Services are process-wide singletons: start them again for this test's application.
        ReflectionHelpers.setStaticField(LibraryDbHelper.class, "instance", null);
        ReflectionHelpers.setField(AppServices.getInstance(), "appContext", null);
        AppServices.getInstance().setSynthPlayer(null);
        Application app = RuntimeEnvironment.getApplication();
        SplashScreen.Companion.startServices(app);
        ShadowFluidSynth.reset();
    }

    private void start() {
        // setup() takes the activity through create, start and resume; idling then runs work it
        // posted before the keyboard view is looked up.
        ActivityController<PianoFragmentActivity> controller = Robolectric.buildActivity(PianoFragmentActivity.class).setup();
        activity = controller.get();
        idle();
        piano = activity.findViewById(R.id.piano);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private KeyboardLayout keys() {
        return ReflectionHelpers.getField(piano, "keys");
    }

    /**
     * Key indexes count from MIDI 21, the lowest piano key, so middle C, MIDI 60, is index 39.
     */
    private boolean lit(int midiNote) {
        return keys().isKeyPressed(midiNote - 21);
    }

    /** x on the view of the key that plays midiNote, near the bottom where only white keys are. */
    private float xOf(int midiNote, float y) {
        KeyboardLayout keys = keys();
        float start = piano.getStartPoisition();
        // Scans one pixel at a time across the visible width, adding the scroll start to turn a
        // view x into the layout's keyboard x. It returns the first match, which is the key's left
        // edge.
        for (float x = 0; x < piano.getWidth(); x += 1) {
            int key = keys.findKeyAt(x + start, y, PianoConstants.TouchAction.down);
            if (key != -1 && keys.getMidiNote(key) == midiNote) return x;
        }
        throw new AssertionError("key " + midiNote + " not on screen");
    }

    /**
     * Builds one event with a pointer per x, each pointer's id equal to its index and all at the
     * same y. The other obtain arguments are zero meta state and buttons, precision 1, and zero
     * device, edge flags, source and flags. The event is recycled after dispatch because obtain
     * takes it from a pool.
     */
    private void touch(int action, float[] xs, float y) {
        int count = xs.length;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        piano.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(int midiNote) {
        float y = piano.getHeight() * 0.9f;
        float[] xs = {xOf(midiNote, y)};
        touch(MotionEvent.ACTION_DOWN, xs, y);
        touch(MotionEvent.ACTION_UP, xs, y);
    }

    /** Lets real time pass while the screen's 10 ms playback poll runs. */
    private static void play(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void pressingThreeKeysLightsThemAndPlaysTheirNotes() {
        start();
        float y = piano.getHeight() * 0.9f;
        float c = xOf(60, y), e = xOf(64, y), g = xOf(67, y);

        touch(MotionEvent.ACTION_DOWN, new float[]{c}, y);
        // POINTER_DOWN with index 1 shifted into the action marks the pointer at index 1 as the
        // new one, and the event lists every pointer down so far.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{c, e}, y);
        touch(MotionEvent.ACTION_POINTER_DOWN | (2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{c, e, g}, y);

        assertTrue(lit(60) && lit(64) && lit(67));
        assertFalse(lit(62));
        assertEquals(Arrays.asList(60, 64, 67), ShadowFluidSynth.getNotesOn());

        // An ACTION_UP ends the whole gesture, so all three keys go dark even though the event
        // lists only C.
        touch(MotionEvent.ACTION_UP, new float[]{c}, y);
        assertFalse(lit(60) || lit(64) || lit(67));

        // A cancelled touch stops every note still held.
        touch(MotionEvent.ACTION_DOWN, new float[]{c}, y);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{c, e}, y);
        // Clears the notes recorded so far, so the off list holds only what the cancel stopped.
        ShadowFluidSynth.reset();
        touch(MotionEvent.ACTION_CANCEL, new float[]{c, e}, y);
        assertFalse(lit(60) || lit(64));
        assertEquals(Arrays.asList(60, 64), ShadowFluidSynth.getNotesOff());
    }

    @Test
    public void aRecordingIsSavedListedPlayedBackAndDeleted() throws Exception {
        start();
        // The record item toggles. The first click starts recording, and the second, after three
        // taps 30 ms apart in real time, stops it and opens the save dialog.
        shadowOf(activity).clickMenuItem(R.id.record);
        tap(60);
        Thread.sleep(30);
        tap(64);
        Thread.sleep(30);
        tap(67);
        shadowOf(activity).clickMenuItem(R.id.record);
        idle();

        // Stopping opens the save dialog.
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.etNewName)).setText("Take 1");
        save.findViewById(R.id.btnOk).performClick();
        idle();
        assertFalse(save.isShowing());

        // Overwriting the take with an empty recording keeps it.
        shadowOf(activity).clickMenuItem(R.id.record);
        shadowOf(activity).clickMenuItem(R.id.record);
        idle();
        // Picks the first listed name, the only saved take, and the positive button confirms; the
        // load list below still shows one take named Take 1.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.main)).performItemClick(0);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        shadowOf(activity).clickMenuItem(R.id.load);
        idle();
        Dialog load = ShadowDialog.getLatestDialog();
        ListView list = load.findViewById(R.id.main);
        assertEquals(1, list.getAdapter().getCount());
        PianoRecordItemDto take = (PianoRecordItemDto) list.getAdapter().getItem(0);
        assertEquals("Take 1", take.getName());

        // Opening it plays it back.
        ShadowFluidSynth.reset();
        shadowOf(list).performItemClick(0);
        // 200 ms gives the playback poll time to replay the three taps, recorded about 30 ms
        // apart.
        play(200);
        assertEquals(Arrays.asList(60, 64, 67), ShadowFluidSynth.getNotesOn());
        assertEquals(Arrays.asList(60, 64, 67), ShadowFluidSynth.getNotesOff());

        // A long press asks, then deletes.
        shadowOf(activity).clickMenuItem(R.id.load);
        idle();
        list = ShadowDialog.getLatestDialog().findViewById(R.id.main);
        // The long-click listener is called directly with position 0, which needs the list's first
        // child to be laid out.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting empties both the dialog's list and the database.
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(LibraryDbHelper.getInstance(activity).getAllRecordItems().isEmpty());
    }

    @Test
    public void draggingTheMiniKeyboardScrollsTheKeyboard() {
        start();
        View mini = activity.findViewById(R.id.mini_piano);
        // The keyboard starts scrolled right of its lowest key, so the move to 0 below is a real
        // change.
        assertTrue(piano.getStartPoisition() > 0);

        long now = SystemClock.uptimeMillis();
        // A single press at x 0, the mini keyboard's left edge, at half its height.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, mini.getHeight() / 2f, 0);
        mini.dispatchTouchEvent(down);
        idle();

        // The thumb at the left edge shows the lowest keys.
        assertEquals(0f, piano.getStartPoisition(), 0.01f);
    }

    @Test
    public void customizingTurnsOnTheSecondKeyboard() {
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.piano1).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.customize);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.scaleFilterSettings);
        // Rows: header, show notes, dual keyboards.
        View dual = list.findViewHolderForAdapterPosition(2).itemView;
        ((CheckBox) dual.findViewById(R.id.item_visible)).performClick();
        idle();
        dialog.findViewById(R.id.btnOk).performClick();
        idle();

        // After OK the second keyboard shows, the mini keyboard row is hidden, and the choice is
        // stored in the piano settings.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.piano1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mini_piano_layout).getVisibility());
        assertTrue(PianoSettingsRepository.Companion.loadSettings().getDualKeyboardsEnabled());
    }

    @Test
    public void notesFromAMidiKeyboardLightAndPlayKeys() throws Exception {
        // The MIDI system feature is switched on before start, because the receiver is read after
        // setup and must exist.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_MIDI, true);
        start();
        MidiReceiver receiver = ReflectionHelpers.getField(activity, "midiReceiver");
        assertNotNull(receiver);

        // Status 0x90 is a MIDI note-on on channel 1, here for note 60 at velocity 100; send takes
        // the three bytes from offset 0.
        receiver.send(new byte[]{(byte) 0x90, 60, 100}, 0, 3);
        idle();
        assertTrue(lit(60));
        assertEquals(Arrays.asList(60), ShadowFluidSynth.getNotesOn());

        // 0x80 is a note-off for the same note, which darkens the key and reaches the synth as a
        // note-off.
        receiver.send(new byte[]{(byte) 0x80, 60, 0}, 0, 3);
        idle();
        assertFalse(lit(60));
        assertEquals(Arrays.asList(60), ShadowFluidSynth.getNotesOff());
    }
}
