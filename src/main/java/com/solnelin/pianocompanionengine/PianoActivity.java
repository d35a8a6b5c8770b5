/*
 * Shows a large scrollable piano with a mini piano overview, sounds notes through a shared note
 * service, and records and replays key events. Touches on the piano view, key actions passed to
 * onKeyAction and replayed events all go through setKeyState, which sounds the note, highlights
 * both keyboards and, while recording, appends a timed event. Broadcasts keep the large piano
 * scrolled in step with the mini piano and pass key-count and reset changes to the mini piano.
 * Playback copies the recording into a queue and drains it from a handler that polls every 10 ms.
 * The note service is bound on create, started on resume, stopped on pause and unbound on destroy.
 */
package com.solnelin.pianocompanionengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.dto.RecordNoteDto;
import com.solnelin.pianocompanionengine.piano.PianoView;
import com.solnelin.pianocompanionengine.piano.config.PianoConfig;
import com.solnelin.pianocompanionengine.piano.listener.KeyTouchListener;
import com.solnelin.pianocompanionengine.piano.miniPianoView;
import com.solnelin.pianocompanionengine.services.NoteService;

import java.util.ArrayList;
import java.util.LinkedList;

public class PianoActivity extends BaseActivity implements KeyTouchListener {
    private PianoView pianoView;
    private miniPianoView miniPiano;
    private NoteService noteService;
    /**
     * Result of noteService.bind, so onDestroy unbinds only when the bind succeeded.
     */
    boolean bound;
    /**
     * Whether note names are drawn on the keys; kept across recreation under the "isShowNotes"
     * key.
     */
    private boolean showNotes = true;
    private boolean recording = false;
    private boolean playing = false;

    /**
     * Shared by recording and playback: each sets it to the current time when it starts, and every
     * event delta is measured from it.
     */
    private long recordStartTime = 0;
    /**
     * Recorded events in order, each holding its offset in ms from recordStartTime. The same list
     * instance is kept for the activity's life; setRecordedNotes copies into it and
     * getRecordedNotes hands out this live list.
     */
    private LinkedList<RecordNoteDto> recordedNotes = new LinkedList<RecordNoteDto>();
    /**
     * Null except during playback, when it holds a copy of the recording that is consumed from the
     * head.
     */
    private LinkedList<RecordNoteDto> playbackQueue;
    /**
     * Runs the playback runnable; its pending callbacks are cleared when playback stops and when
     * the activity is destroyed.
     */
    private Handler handler = new Handler();

    public BroadcastReceiver pianoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent.getAction().equals("action_move_piano")) {
                // Scales a mini-piano position to the large piano by the ratio of white key
                // widths. With large keys 60 px wide and mini keys 10 px wide, coeff is 6, so an x
                // of 25 moves the large piano to 150.
                float coeff = pianoView.getWhiteKeyWidth() / miniPiano.getWhiteKeyWidth();
                float x = intent.getFloatExtra("x", 0) * coeff;
                pianoView.moveTo(x);
            } else if (intent.getAction().equals(PianoConfig.ACTION_KEYS_NUMBER)) {
                // A broadcast without the extra passes 0 keys.
                miniPiano.setKeysNumber(intent.getIntExtra(PianoConfig.EXTRA_KEYS_NUMBER, 0));
            } else if (intent.getAction().equals(PianoConfig.ACTION_RESET)) {
                miniPiano.reset();
            }

        }
    };

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // Non-tablets are locked to landscape; isTablet also returns false when DeviceUtils
        // reports the device as unsupported, so those devices are locked too.
        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setTitle(R.string.piano);
        setContentView(R.layout.piano_view);
        // Unregistered in onDestroy.
        registerReceiver(pianoReceiver, createIntentFilter());
        pianoView = (PianoView) findViewById(R.id.piano);
        pianoView.setKeyTouchListener(this);
        pianoView.setIsShowNotes(showNotes);
        miniPiano = (miniPianoView) findViewById(R.id.mini_piano);
        miniPiano.initialize();

        noteService = ServiceProvider.getInstance().getNoteService();
        // Keep the bind result so the unbind in onDestroy is conditional on it.
        bound = noteService.bind(this);
        setupActionBar();
    }

    /**
     * One action for each branch in pianoReceiver; a broadcast with any other action is not
     * delivered.
     */
    private IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_move_piano");
        filter.addAction(PianoConfig.ACTION_KEYS_NUMBER);
        filter.addAction(PianoConfig.ACTION_RESET);
        return filter;
    }

    private void setupActionBar() {
        setHomeAsUpEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = getLayoutInflater();
        View customActionBarView = inflater.inflate(R.layout.piano_choose_instrument_spinner, null);
        setupInstrumentSpinner(customActionBarView);

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(customActionBarView);
        // setDisplayOptions replaces every display flag, leaving only these three set.
        actionBar.setDisplayOptions(
                ActionBar.DISPLAY_SHOW_CUSTOM
                        | ActionBar.DISPLAY_HOME_AS_UP
                        | ActionBar.DISPLAY_SHOW_HOME);
    }

    private void setupInstrumentSpinner(final View customActionBarView) {
        final Spinner spinner = (Spinner) customActionBarView.findViewById(R.id.instrument);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.spinner_layout_white, getResources().getStringArray(R.array.instruments));

        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_custom_item);
        spinner.setAdapter(adapter);
        // Parallel to the display array: position i in the spinner maps to entry i of
        // instruments_values, which holds the integer instrument codes as strings.
        final ArrayList<String> instrumentValues = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++)
            instrumentValues.add(getResources().getStringArray(R.array.instruments_values)[i]);

        // The saved instrument code is turned back into a string and looked up; indexOf gives -1
        // when the code is not in the values array.
        spinner.setSelection(instrumentValues.indexOf(String.valueOf(UserSettings.getInstance().getInstrument())));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view,
                                       int pos, long id) {
                spinner.setSelection(pos);
                // Saves the chosen code and restarts the note service through setInstrument.
                setInstrument(Integer.parseInt(instrumentValues.get(pos)));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

    }

    /**
     * Stores the instrument in user settings before the stop and start, so the setting is already
     * saved when the service starts again.
     */
    private void setInstrument(int value) {
        UserSettings.getInstance().setInstrument(value);
        noteService.stop();
        noteService.start();
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Paired with the start in onResume, so the note service runs only while the activity is
        // in the foreground.
        noteService.stop();
    }


    @Override
    protected void onResume(){
        super.onResume();
        noteService.start();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending playback step so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (bound)
            noteService.unbind(this);
        if (pianoReceiver != null)
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; that case is ignored.
                unregisterReceiver(pianoReceiver);
            } catch (IllegalArgumentException e) {
            }
    }


    @Override
    public boolean isTablet() {
        if (!DeviceUtils.isSupported())
            return false;
        return ScreenUtils.isTablet(this);
    }


    @Override
    public void onKeyPressed(int note, int velocity, int source) {
        setKeyState(note, true);

    }

    @Override
    public void onKeyReleased(int note, int source) {
        setKeyState(note, false);
    }

    @Override
    protected void onKeyAction(final int key, final boolean pressed) {
        // Keys that do not pass this check are dropped entirely, super call included: key 21 gives
        // 0 and is ignored, while key 22 is handled.
        if (key - 21 > 0) {
            super.onKeyAction(key, pressed);
            // setKeyState updates views, so it is posted to the UI thread; runOnUiThread runs it
            // at once when already on that thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setKeyState(key, pressed);
                }
            });
        }
    }

    private void setKeyState(int key, boolean val) {

        if (val) {
            // All notes go to channel 0.
            noteService.noteOn(0, key, 120);
            miniPiano.setKeyPressed(key);
            pianoView.setKeyPressed(key);
        } else {
            noteService.noteOff(0, key);
            miniPiano.setKeyReleased(key);
            pianoView.setKeyReleased(key);
        }

        // Replayed events also pass through here, so playing back while recording adds the
        // replayed notes to the new recording.
        if (recording)
            recordNote(key, val);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.piano_menu, menu);

        int iconSize = dpToPx(24.0F);
        updateToggleItem(recording, true, menu.findItem(R.id.record));
        updateToggleItem(playing, false, menu.findItem(R.id.play));
        // Save is enabled only once something has been recorded.
        menu.findItem(R.id.save).setIcon(IconFactory.getSaveIcon(iconSize)).setEnabled(recordedNotes.size() > 0);
        menu.findItem(R.id.load).setIcon(IconFactory.getLoadIcon(iconSize));
        menu.findItem(R.id.plus).setIcon(IconFactory.getPlusIcon(iconSize));
        menu.findItem(R.id.minus).setIcon(IconFactory.getMinusIcon(iconSize));
        MenuItem showNotesItem = menu.findItem(R.id.showNotes);
        showNotesItem.setIcon(showNotes ? IconFactory.getShowNotesIcon(getMenuIconSize()) : IconFactory.getHideNotesIcon(getMenuIconSize()));
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.plus) {

            // Plus lowers the shared aspect ratio by one. When the view's ratio is already at the
            // minimum it returns early with no refresh; below the minimum it clamps to the view's
            // minimum.
            PianoConfig.aspectRatio -= 1;
            float aspectRatio = pianoView.getAspectRatio();
            if (aspectRatio < PianoConfig.MIN_ASPECT_RATIO)
                PianoConfig.aspectRatio = pianoView.getMinAspectRatio();
            else if (aspectRatio == PianoConfig.MIN_ASPECT_RATIO)
                return true;

            pianoView.refresh();
            float pos = pianoView.getStartPoisition();
            // Converts back from large to mini coordinates, the inverse of pianoReceiver. A large
            // start of 300 with key widths 60 and 10 gives coeff 1/6 and a mini start of 50.
            float coeff = miniPiano.getWhiteKeyWidth() / pianoView.getWhiteKeyWidth();
            miniPiano.updateHeight(pianoView.getHeight());
            miniPiano.setStartPosition(pos * coeff);
        } else if (id == R.id.minus) {

            // Mirror of the plus branch: raises the ratio by one, returning early at the maximum
            // and clamping above it.
            PianoConfig.aspectRatio += 1;
            float aspectRatio = pianoView.getAspectRatio();
            if (aspectRatio > PianoConfig.MAX_ASPECT_RATIO)
                PianoConfig.aspectRatio = pianoView.getMaxAspectRatio();
            else if (aspectRatio == PianoConfig.MAX_ASPECT_RATIO)
                return true;

            pianoView.refresh();
            float pos = pianoView.getStartPoisition();
            float coeff = miniPiano.getWhiteKeyWidth() / pianoView.getWhiteKeyWidth();
            miniPiano.updateHeight(pianoView.getHeight());
            miniPiano.setStartPosition(pos * coeff);
        } else if (id == R.id.showNotes) {
            setShowNotes(item, !showNotes);
        } else if (id == R.id.record) {
            recording = !recording;
            updateToggleItem(recording, true, item);
            // Starting a recording discards the previous one.
            if (recording) {
                if (recordedNotes.size() > 0)
                    recordedNotes.clear();
                startRecording();
            } else
                stopRecording();
            setRecordingMode(recording);
            // Rebuilding the menu makes onCreateOptionsMenu re-evaluate play visibility and the
            // save item's enabled state.
            this.invalidateOptionsMenu();
        } else if (id == R.id.play) {
            playing = !playing;
            updateToggleItem(playing, false, item);
            if (playing)
                startPlayback();
            else
                stopPlayback();
            this.invalidateOptionsMenu();
        } else if (id == R.id.save) {
            Analytics.getInstance().logEvent(this, "Record.Save");
            new RecordDialog(this, true).show();
        } else if (id == R.id.load) {
            new RecordDialog(this, false).show();
        }

        // Every selection, including the home-as-up item, also reaches the base class.
        return super.onOptionsItemSelected(item);
    }

    private void updateToggleItem(boolean press, boolean rec, MenuItem item) {
        int iconSize = dpToPx(24.0F);
        // A pressed toggle shows stop; otherwise the rec flag chooses record or play.
        item.setTitle(getString(press ? R.string.stop : rec ? R.string.record : R.string.play));
        Drawable icon = press ? IconFactory.getStopIcon(iconSize) : rec ? IconFactory.getRecordIcon(iconSize) : IconFactory.getPlayIcon(iconSize);
        item.setIcon(icon);
        // The play item is shown only when a recording exists; the record item is always shown.
        if (!rec)
            item.setVisible(recordedNotes.size() > 0);
    }

    private void setRecordingMode(boolean active) {
        pianoView.setIsRecording(active);
        miniPiano.setIsRecording(active);
    }

    private void startRecording() {
        Analytics.getInstance().logEvent(this, "Record.Start");
        // Later recordNote calls store offsets from this moment, so the first event has a delta
        // near 0.
        recordStartTime = getCurrentTime();
        recording = true;
    }

    private void stopRecording() {
        Analytics.getInstance().logEvent(this, "Record.Stop");
        recording = false;
        notifyAction(4);

    }

    private void recordNote(int note, boolean isOn) {
        long ms = getCurrentTime();
        // Stores the offset in ms, not the absolute time, so playback can replay from any start
        // time.
        recordedNotes.add(new RecordNoteDto(ms - recordStartTime, note, isOn));
    }


    private void stopPlayback() {
        Analytics.getInstance().logEvent(this, "Play.Stop");
        // Also reached when the queue empties, so natural end of playback resets the flag and menu
        // the same way as a manual stop.
        handler.removeCallbacksAndMessages(null);
        playbackQueue = null;
        playing = false;
        this.invalidateOptionsMenu();
    }

    public LinkedList<RecordNoteDto> getRecordedNotes() {
        return recordedNotes;
    }


    public void setRecordedNotes(LinkedList<RecordNoteDto> list) {
        // The incoming list is copied into the existing instance rather than replacing it.
        recordedNotes.clear();
        for (int i = 0; i < list.size(); i++) {
            recordedNotes.add(list.get(i));
        }
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    private void startPlayback() {
        Analytics.getInstance().logEvent(this, "Play.Start");
        // Playback works on a copy, so draining the queue leaves recordedNotes intact for later
        // playback or saving.
        playbackQueue = new LinkedList<RecordNoteDto>(recordedNotes);
        recordStartTime = getCurrentTime();
        Runnable playback = new Runnable() {
            @Override
            public void run() {
                // Fires every event whose offset has been reached. For events at 0, 5 and 40 ms,
                // the first run fires the one at 0, the run 10 ms later fires 5, and the run near
                // 40 ms fires the last and then stops playback.
                long elapsed = (int) (getCurrentTime() - recordStartTime);
                while (playbackQueue.size() > 0 && playbackQueue.element().getDelta() <= elapsed) {
                    RecordNoteDto note = playbackQueue.remove();
                    if (note != null) {
                        setKeyState(note.getNote(), note.isOn());
                    }
                }
                // Re-posts itself every 10 ms while events remain, so each event sounds up to
                // about 10 ms after its recorded offset.
                if (playbackQueue.size() > 0)
                    handler.postDelayed(this, 10);
                else {
                    stopPlayback();
                }
            }
        };
        // The first step runs synchronously, so events at offset 0 sound immediately.
        playback.run();

    }

    private void setShowNotes(MenuItem showNotesItem, boolean show) {
        pianoView.setIsShowNotes(show);
        showNotesItem.setIcon(show ? IconFactory.getShowNotesIcon(getMenuIconSize()) : IconFactory.getHideNotesIcon(getMenuIconSize()));
        // The view is redrawn after the flag changes so note names appear or vanish at once.
        pianoView.refresh();
        showNotes = show;
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("isShowNotes", showNotes);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored flag is applied to the view and the view redrawn; without this the piano
        // would use the default of showing notes.
        showNotes = savedInstanceState.getBoolean("isShowNotes");
        pianoView.setIsShowNotes(savedInstanceState.getBoolean("isShowNotes"));
        pianoView.refresh();
    }


}
