package com.solnelin.pianocompanionengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.DetectedScalesActivity;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.scales.ScaleDetectionFragment;
import com.solnelin.pianocompanionengine.sequencer.ChordSuggester;
import com.solnelin.pianocompanionengine.sequencer.ChordSuggesterActivity;
import com.solnelin.pianocompanionengine.sequencer.PatternsDialog;
import com.solnelin.pianocompanionengine.sequencer.ScaleDetectionDialog;
import com.solnelin.pianocompanionengine.sequencer.SongRepository;
import com.solnelin.pianocompanionengine.sequencer.Song;
import com.solnelin.pianocompanionengine.sequencer.SongsDialog;
import com.solnelin.pianocompanionengine.sequencer.SongtiveUploadDialog;
import com.solnelin.pianocompanionengine.sequencer.Track;
import com.solnelin.pianocompanionengine.sequencer.TrackItem;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.sequencer.TrackItemType;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * Base Activity with chord progression grid and scale header
 */
public abstract class BaseGridActivity extends BaseActivity implements SongsDialog.SongSelectListener {

    /**
     * Saved chord progression number
     */
    public static int savedSongId = -1;
    /**
     * Current scale
     */
    protected Scale currentScale;
    /**
     * Provider of scales
     */
    protected ScaleService scaleProvider;
    protected ChordService chordProvider;
    /**
     * Selected item (chord)
     */
    protected TrackItem selectedItem;
    /**
     * Fragment with chord details
     */
    protected LookupDetailsFragment lookupFragment;
    /**
     * Scale detection dialog
     */
    protected ScaleDetectionDialog scaleDetectionDialog;
    /**
     * Load/save dialog
     */
    protected SongsDialog saveLoadDialog;
    protected SongtiveUploadDialog uploadDialog;
    /**
     * Receiver for broadcast chords
     */
    private BroadcastReceiver chordReceiver;
    /**
     * Chord suggester shown instead of chord details
     */
    protected ChordSuggester chordSuggester;
    /**
     * Is chord suggester visible
     */
    private boolean suggesterVisible = false;
    /**
     * Patterns dialog
     */
    private PatternsDialog patternsDialog;
    /**
     * Opened song/track
     */
    public Track track;

    /**
     * Needs currentScale to be set first (updateScaleViews does this). The whole track goes along
     * as JSON, and request code 500 identifies this result.
     */
    private void openDetectedScales() {
        Intent intent = new Intent(this, DetectedScalesActivity.class);
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "rootId", currentScale.getTonic());
        intent.putExtra("scaleId", currentScale.getScaleId());
        intent.putExtra("current_track", JsonUtils.toJson(track));
        ChordUiUtils.startActivityForResultWithAnim(intent, this, 500);
    }

    /**
     * A new dialog is built on every click. Its selection goes through onScaleDetected, so track,
     * views and suggester state update the same way as a result from DetectedScalesActivity.
     */
    private void showScaleDetection() {
        scaleDetectionDialog = new ScaleDetectionDialog();
        scaleDetectionDialog.setOnScaleSelectedListener(new ScaleDetectionDialog.OnScaleSelectedListener() {
            @Override
            public void onScaleSelected(Intent intent) {
                onScaleDetected(intent);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(scaleDetectionDialog, "scale_detection_dialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Get current scale for the activity
     *
     * @return - Scale
     */
    protected Scale getCurrentScale() {
        // Built from the track's scale id and root on every call, not from the cached
        // currentScale, so it is correct even before the scale views are refreshed.
        ScaleService scaleService = AppServices.getInstance().getScaleService();
        Scale scale = scaleService.findScaleById(track.getScaleId());
        return scaleService.transposeScale(scale, track.getScaleSemitone());
    }

    protected void hideFragments() {
        // lookupFragment is used without a null check and must be set before this is called;
        // chordSuggester is optional.
        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
        transaction1.hide(lookupFragment);
        transaction1.commit();
        if (chordSuggester != null) {
            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            transaction2.hide(chordSuggester);
            transaction2.commit();
        }
    }

    /**
     * Register receiver for broadcast chords. Chord will replace the selected item or be
     * inserted after it
     */
    protected void registerChordReceiver() {
        chordReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // While hasManyItems() is true, incoming chords are dropped entirely.
                if (hasManyItems())
                    return;
                String chordJson = intent.getStringExtra("tag_chord");
                // Mode 1 inserts a copy of the selected item after the current index. Any other
                // value, including the default 0, changes the selected item in place.
                int chordMode = intent.getIntExtra("tag_chord_mode", 0);
                TrackItemChord chord =
                        JsonUtils.fromJson(chordJson, TrackItemChord.class);
                TrackItem item = null;
                if (chordMode == 1 && selectedItem != null) {
                    try {
                        item = selectedItem.copy();
                    } catch (CloneNotSupportedException e) {
                        // A failed copy leaves item null, so a new item is built from the received
                        // chord below.
                        Log.e("", e.toString());
                    }

                } else {
                    item = selectedItem;
                }
                if (item == null) {
                    item = new TrackItem(chord);
                }
                // Keeps the inversion and arpeggio of the replaced chord. A Silence item has no
                // chord to take them from.
                if (selectedItem != null && selectedItem.getType() != TrackItemType.Silence) {
                    chord.setInversion(selectedItem.getChord().getInversion());
                    chord.setIsArpeggio(selectedItem.getChord().getIsArpeggio());
                }

                // Clamps to the last item, e.g. index 10 with 4 items gives 3, and insert mode
                // then uses 4. An empty track gives -1, and insert mode then uses 0.
                int index = Math.min(getCurrentItemIndex(), track.Items.length - 1);
                item.setChord(chord);
                if (chordMode == 1) {
                    index++;
                    insertItem(index, item);
                } else {
                    refreshItems();
                }
                // -1 is only possible on an empty track outside insert mode, and then nothing is
                // selected.
                if (index > -1) {
                    selectPosition(index);
                }
            }
        };
        // Not exported, so only broadcasts sent from inside this app with this exact action
        // arrive. onDestroy unregisters the receiver.
        IntentFilter chordFilter = new IntentFilter("com.solnelin.pianocompanionengine.BaseGridActivity");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(chordReceiver, chordFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(chordReceiver, chordFilter);
        }
    }

    /**
     * Create handling for the scale button
     */
    protected void setupScaleButton() {
        updateScaleViews();
        ImageButton btn = (ImageButton) findViewById(R.id.btnSelectedScale);
        btn.setImageDrawable(IconProvider.scaleLookupColorIcon(dpToPx(30.0F),
                getResources().getColor(R.color.buttonNormalState)));
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Ad-eligible users get the in-place dialog; everyone else gets the
                // DetectedScalesActivity screen.
                if (isTablet()) {
                    showScaleDetection();
                } else {
                    openDetectedScales();
                }
            }
        });
    }

    /**
     * Is suggester visible instead of chord details
     *
     * @return - true if suggester visible
     */
    public boolean isSuggesterVisible() {
        return suggesterVisible;
    }

    /**
     * Whether the grid's context menu (delete, add row) is offered; subclasses with an edit mode
     * override this
     */
    public boolean isEditMode() {
        return false;
    }

    /**
     * Show the dialog with Patterns
     *
     * @return - always true
     */
    public boolean showPatterns() {
        AnalyticsHelper.getInstance().logObjectEvent(this, "Patterns");
        // Created lazily and reused. dismissPatterns sets it back to null, so the next call builds
        // a fresh dialog.
        if (patternsDialog == null) {
            patternsDialog = new PatternsDialog(this);
        }
        patternsDialog.show();
        return true;
    }

    /**
     * Save or overwrite the opened song
     */
    protected void saveSong() {
        // savedSongId starts at -1 and is static, so it is shared by all grid activities in the
        // process. When no song matches it, the save dialog opens instead.
        Song song = SongRepository.getSongCollection().findSongById(savedSongId);
        if (song != null) {
            // The stored song is reduced to the single current track before it is written back and
            // persisted.
            song.clear();
            song.add(track);
            SongRepository.getSongCollection().update(song);
            SongRepository.saveSongs(getApplicationContext());
            Toast.makeText(this, getResources().getString(R.string.song_saved), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        openSaveLoad(true);
    }

    /**
     * Update Scale views (scale name and scale notes)
     */
    protected void updateScaleViews() {
        // Recomputes currentScale from the track. Anything reading currentScale, such as
        // openDetectedScales and passScaleToDetection, depends on this having run.
        currentScale = scaleProvider.transposeScale(scaleProvider.findScaleById(track
                .getScaleId()), track.getScaleSemitone());
        ((TextView) findViewById(R.id.selected_scale)).setText(
                NoteNameFormatter.getNoteNameForAccidental(currentScale.getTonic().getValue(),
                        Settings2.getInstance().getAccidental())
                        + " "
                        + currentScale.getName());
        ((TextView) findViewById(R.id.scale_notes)).setText(scaleProvider.formatScaleNames
                (currentScale, Settings2.getInstance().getParallelNotation()));
    }

    protected boolean hasManyItems() {
        // True only when the track has more than six items and checkLiteFeature(3) returns true.
        return track.Items.length > 6 && checkLiteFeature(3);
    }

    /**
     * Apply new scale to the track
     *
     * @param intent - intent holding scale
     */
    protected void applyScaleFromIntent(Intent intent) {
        // The scale id arrives as JSON text, not as an int extra. The root falls back to null when
        // the extra is missing.
        int scaleId = JsonUtils.fromJson(intent.getStringExtra("scaleId"), Integer.class);
        Semitone semitone = BaseActivity.LiteHelper.getSemitoneExtra(intent, "rootId", null);
        track.setScale(scaleId, semitone);
    }

    /**
     * Apply new chord to the selected item and update chord details
     *
     * @param intent - intent holding chord
     */
    protected void applyChordFromIntent(Intent intent) {
        TrackItemChord chord =
                JsonUtils.fromJson(intent.getStringExtra("chord"), TrackItemChord.class);
        // Nothing changes when there is no selection or the chord extra is missing or unparsable.
        if (selectedItem == null || chord == null)
            return;
        selectedItem.setChord(chord);
        onItemChanged(selectedItem);
        // Chord details are refreshed only while the fragment is attached.
        if (lookupFragment != null && lookupFragment.isAdded()) {
            lookupFragment.setTrackChord(chord, getCurrentScale());
        }
    }

    /**
     * Replace previously selected scale with new scale, update scale info and chords
     *
     * @param data - intent holding scale
     */
    public void onScaleDetected(Intent data) {
        // Order matters: the track gets the new scale first, then the subclass hook runs, then the
        // views recompute from the track, and finally chord details are shown again.
        applyScaleFromIntent(data);
        onScaleChanged();
        updateScaleViews();
        setSuggesterMode(false);
    }

    /**
     * Show suggester instead of chord details or the opposite
     *
     * @param value - if suggester visible
     */
    protected void setSuggesterMode(boolean value) {
        // Without a suggester, suggesterVisible keeps its value and only the lookup fragment is
        // touched, and only when it is not visible.
        if (chordSuggester == null) {
            if (lookupFragment != null && !lookupFragment.isVisible()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(lookupFragment);
                transaction.commit();
            }
            return;
        }
        suggesterVisible = value;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (value) {
            // Uses the track's scale rather than currentScale, so suggestions follow the track
            // even if the views are stale.
            ScaleService scaleService = scaleProvider;
            Scale scale = scaleService.findScaleById(track.getScaleId());
            scale = scaleService.transposeScale(scale, track.getScaleSemitone());
            chordSuggester.loadChords(this, scale);
            transaction.show(chordSuggester);
            transaction.hide(lookupFragment);
        } else {
            transaction.hide(chordSuggester);
            transaction.show(lookupFragment);
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when registerChordReceiver was never called; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        if (chordReceiver != null)
            unregisterReceiver(chordReceiver);
    }

    protected void onStop() {
        super.onStop();
        // Dismisses the patterns dialog and drops the reference, so the dialog does not outlive
        // the visible activity.
        dismissPatterns();
    }

    /**
     * If app is eligible for ads then show chord suggester instead of chord details else open
     * chord suggester activity
     */
    protected void showChordSuggester() {
        // Not ad-eligible: opens ChordSuggesterActivity, passing the root under "scaleRoot", not
        // the "rootId" key used elsewhere. Ad-eligible: shows the suggester in place.
        if (!isTablet()) {
            Intent intent = new Intent(getBaseContext(), ChordSuggesterActivity.class);
            intent.putExtra("scaleId", track.getScaleId());
            BaseActivity.LiteHelper.putSemitoneExtra(intent, "scaleRoot", track.getScaleSemitone());
            ChordUiUtils.startActivityWithAnim(this, intent, this);
        } else {
            setSuggesterMode(true);
        }
    }

    protected void dismissPatterns() {
        if (patternsDialog != null) {
            patternsDialog.dismiss();
            patternsDialog = null;
        }
    }

    public abstract void ItemsReloaded();

    protected abstract int getCurrentItemIndex();

    protected abstract void refreshItems();

    protected abstract void selectPosition(int index);

    /**
     * Called after the chord of an item changed
     *
     * @param item - changed item
     */
    public void onItemChanged(TrackItem item) {
    }

    /**
     * Called after selecting a song, before it is loaded
     */
    public void resetSelection() {
    }

    /**
     * Called after changing a position index
     *
     * @param index - position
     */
    public void onPositionSet(int index) {

    }

    public void removeItem(int index) {
    }

    /**
     * Loads a song selected in the load/save dialog
     *
     * @param song - song to load
     */
    public abstract void loadSong(Song song);

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    /**
     * Called when selected scale changed
     */
    public void onScaleChanged() {
    }

    /**
     * Calculates relative chord for a track
     *
     * @param item - track item to calculate chord for
     */
    protected void applyScaleToItem(TrackItem item) {
        // Skipped when the track has no valid scale (id 0 or below, or no root). It is also
        // skipped when transposing yields null.
        if (track.getScaleId() <= 0 || track.getScaleSemitone() == null) {
            return;
        }
        Scale scale =
                scaleProvider.findScaleById(track.getScaleId());
        scale = scaleProvider.transposeScale(scale, track.getScaleSemitone());
        if (scale != null)
            scaleProvider.assignRelativeChords(track, scale, chordProvider, item);
    }

    /**
     * Pass scale list and selected scale to the scale detection dialog
     *
     * @param scaleDetectionFragment - detection dialog holding detection and scale measure fragments
     */
    public void passScaleToDetection(ScaleDetectionFragment scaleDetectionFragment) {
        // Does nothing until updateScaleViews has set currentScale.
        if (currentScale != null)
            scaleDetectionFragment.showScales(currentScale,
              scaleProvider.getRecommendedScales(track));
    }

    public boolean isFeatureAvailable() {
        return true;
    }

    /**
     * Called after selecting a song from load/save dialog
     *
     * @param selectedSong - selected song
     */
    @Override
    public void onSongSelected(Song selectedSong) {
        // A null selection is ignored. The id is stored before the hooks run, so a later saveSong
        // overwrites this song. resetSelection runs before loadSong.
        if (selectedSong == null)
            return;
        savedSongId = selectedSong.getId();
        resetSelection();
        loadSong(selectedSong);
    }

    protected boolean logActionAndCheck(String action) {
        // The event is always logged; the result is whatever checkLiteFeature(3) returns.
        AnalyticsHelper.getInstance().logObjectEvent(this, action);
        return checkLiteFeature(3);
    }

    protected boolean openSaveLoad(boolean isSave) {
        // When the check returns true, no dialog is shown. The method returns true either way.
        if(logActionAndCheck(isSave ? "Save":"Load"))return true;
        saveLoadDialog = new SongsDialog(this, isSave, track, false);
        saveLoadDialog.setListener(this);
        saveLoadDialog.show();
        return true;
    }

    /**
     * No-op by default. Insert mode in the chord receiver only takes effect in subclasses that
     * override this.
     */
    public void insertItem(int index, TrackItem item){}
}
