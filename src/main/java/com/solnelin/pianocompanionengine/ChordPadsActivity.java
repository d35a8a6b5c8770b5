/*
 * Shows a grid of chord pads backed by a Track that is loaded from SongRepository when the
 * activity starts and saved again on pause, on destroy and after every item change. The activity
 * registers itself as the track's event listener. Each add, remove or reload event refreshes the
 * grid fragment, the selected pad and the scale applied to items. The grid reports its position
 * back through onPositionSet, which keeps currentPosition. An edit toggle in the menu shows the
 * lookup details panel and the add button. initialize must run before onStart and the track
 * callbacks, because it sets gridFragment, lookupFragment and the track they all use.
 */
package com.solnelin.pianocompanionengine;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.sequencer.ChordSuggester;
import com.solnelin.pianocompanionengine.sequencer.Song;
import com.solnelin.pianocompanionengine.sequencer.SongRepository;
import com.solnelin.pianocompanionengine.sequencer.Track;
import com.solnelin.pianocompanionengine.sequencer.TrackItem;
import com.solnelin.pianocompanionengine.services.JsonUtils;

public class ChordPadsActivity extends BaseGridActivity implements Track.OnTrackEventListener {


    /**
     * Controls whether the add menu item and the details panel are visible. It is kept across
     * recreation under "isEditMode".
     */
    private boolean editMode = false;
    /**
     * Last position reported through onPositionSet, which turns -1 into 0. It is saved as decimal
     * text under "currentPositionData".
     */
    private int currentPosition = 0;
    private ChordPadGridFragment gridFragment;
    private BroadcastReceiver trackReceiver;

    /**
     * In edit mode the lookup fragment fades in; otherwise the inherited hideFragments runs.
     * lookupFragment must already be assigned, which is why initialize calls this only after
     * finding it.
     */
    private void updateDetailsPanel() {

        FragmentManager fm = getSupportFragmentManager();
        if (editMode) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ft.show(lookupFragment);
            ft.commit();
        } else {
            hideFragments();
        }
    }

    /**
     * The grid is refreshed before the scale is applied. Removal and reload pass null because no
     * particular item is involved.
     */
    private void refreshWithItem(TrackItem item) {
        refreshItems();
        applyScaleToItem(item);
    }

    @Override
    protected int getCurrentItemIndex() {
        return gridFragment.getCurrentPosition();
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * After the grid takes the new items, a position that has fallen off the end goes back to the
     * first pad. For example, with three items left and currentPosition 3, pad 0 is selected. An
     * empty track leaves currentPosition unchanged.
     */
    @Override
    protected void refreshItems() {
        gridFragment.updateItems(track.Items);
        if (currentPosition >= track.Items.length && track.Items.length > 0) {
            selectPosition(0);
        }
    }

    /**
     * insertItem sets currentPosition before adding to the track, so when the add is reported
     * here, the reselection targets the position chosen there.
     */
    @Override
    public void ItemAdded(TrackItem item) {
        refreshWithItem(item);
        selectPosition(currentPosition);
    }

    /**
     * After a removal the selection always returns to the first pad.
     */
    @Override
    public void ItemRemoved(TrackItem item) {
        refreshWithItem(null);
        if (track.Items.length > -1) {
            selectPosition(0);
        }
    }


    @Override
    public void ItemsReloaded() {
        refreshWithItem(null);
    }

    /**
     * Only the song's first item is used. For a song with no items the current track is kept
     * untouched. The listener is set again after Update so that later events reach this activity.
     */
    @Override
    public void loadSong(Song song) {
        if (song.Items.length > 0) {
            track.Update(song.Items[0]);
            track.setTrackEventListener(this);
            applyScaleToItem(null);
            refreshItems();
        }
    }

    @Override
    public void removeItem(int position) {
        track.remove(position);
    }

    /**
     * The grid position is set even when it is out of range. selectedItem and the details are
     * updated only for a valid index, and the item is read from the grid's own item array.
     * onScaleChanged then fills the details and saves the track.
     */
    @Override
    public void selectPosition(int position) {
        gridFragment.setCurrentPosition(position);
        if (position < track.Items.length) {
            selectedItem = gridFragment.getTrackItems()[position];
            onScaleChanged();
        }
    }

    @Override
    public void onPositionSet(int position) {
        currentPosition = (position == -1) ? 0 : position;
    }

    /**
     * Request codes 200 and 500 are handled the same way: the scale is applied and the scale views
     * are refreshed. 100 applies a chord. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                applyScaleFromIntent(data);
                onScaleChanged();
                updateScaleViews();
            } else if (requestCode == 500) {
                applyScaleFromIntent(data);
                onScaleChanged();
                updateScaleViews();
            } else if (requestCode == 100) {
                applyChordFromIntent(data);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.chord_pad_menu, menu);
        // The add item is visible only in edit mode. menu is final so that the edit listener can
        // pass it to updateEditMenu.
        menu.findItem(R.id.add)
                .setVisible(editMode)
                .setIcon(IconProvider.createAltIcon(iconSize()))
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        ChordPadsActivity.this.showChordSuggester();
                        return true;
                    }
                });

        menu.findItem(R.id.edit)
                .setIcon(IconProvider.createPlainAltIcon(iconSize()))
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each press flips the mode; updateEditMenu then swaps the icon and title
                        // and shows or hides the details panel.
                        editMode = !editMode;
                        updateEditMenu(menu);
                        return true;
                    }
                });

        menu.findItem(R.id.load).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return openSaveLoad(false);
            }
        });
        menu.findItem(R.id.save).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                saveSong();
                return true;
            }
        });
        menu.findItem(R.id.save_as).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return openSaveLoad(true);
            }
        });

        return true;
    }

    /**
     * The track is saved first; after that the receiver is unregistered and the listener is
     * detached so the track no longer calls back into this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SongRepository.saveLastTrack(this, track);
        if (trackReceiver != null) {
            unregisterReceiver(trackReceiver);
        }
        if (track != null) {
            track.setTrackEventListener(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The track is saved on every pause, not only when the activity is destroyed.
        SongRepository.saveLastTrack(this, track);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String currentPositionStr = savedInstanceState.getString("currentPositionData");
        // The text written by onSaveInstanceState is parsed back as JSON, for example "3" becomes
        // Integer 3, and that pad is selected again.
        currentPosition = JsonUtils.fromJson(currentPositionStr, Integer.class);
        selectPosition(currentPosition);
        // Edit mode must be restored before updateDetailsPanel, which reads it.
        editMode = savedInstanceState.getBoolean("isEditMode");
        updateDetailsPanel();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The position is stored as plain text, for example 3 becomes "3", which parses as a JSON
        // number on restore.
        String currentPositionStr = "" + currentPosition;
        savedInstanceState.putBoolean("isEditMode", editMode);
        savedInstanceState.putString("currentPositionData", currentPositionStr);
    }

    @Override
    public void onStart() {

        super.onStart();
        // The grid gets its activity reference before the remembered position is selected again.
        gridFragment.setActivity(this);
        selectPosition(currentPosition);
    }

    @Override
    public void resetSelection() {
        // -1 clears the grid's selection.
        gridFragment.setCurrentPosition(-1);

    }

    /**
     * The save/load dialog's listener is cleared before it is dismissed, so it no longer calls
     * back into this activity. Both dialog fields are set to null, so a repeated call does
     * nothing.
     */
    @Override
    protected void dismissPatterns() {
        super.dismissPatterns();
        if (scaleDetectionDialog != null) {
            scaleDetectionDialog.dismiss();
            scaleDetectionDialog = null;
        }
        if (saveLoadDialog != null) {
            saveLoadDialog.setListener(null);
            saveLoadDialog.dismiss();
            saveLoadDialog = null;
        }
    }

    @Override
    public void onScaleChanged() {

        // Details are filled only when a pad is selected, but onItemChanged runs either way and so
        // always saves and refreshes.
        if (selectedItem != null) {
            lookupFragment.fillDetails(selectedItem,getCurrentScale());
        }
        onItemChanged(selectedItem);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setTitle(R.string.chord_pads);
        setContentView(R.layout.chord_pads);
        setupToolbar(true);
        // The services are fetched before the track, because loadLastTrack needs both to rebuild
        // it.
        scaleProvider = AppServices.getInstance().getScaleService();
        chordProvider = AppServices.getInstance().getChordService();
        track = SongRepository.loadLastTrack(this,scaleProvider, chordProvider);
        track.setTrackEventListener(this);
        applyScaleToItem(null);


        lookupFragment = ((LookupDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.details));
        chordSuggester = ((ChordSuggester) getSupportFragmentManager()
                .findFragmentById(R.id.chordSuggester));
        updateDetailsPanel();


        gridFragment = ((ChordPadGridFragment) getSupportFragmentManager()
                .findFragmentById(R.id.trackGridFragment));

        // A pad press selects that pad and closes the chord suggester if it is open.
        gridFragment.setListener(new ChordPadGridFragment.PadPressListener() {
            @Override
            public void onPadPressed(final int position) {
                selectPosition(position);
                if (isSuggesterVisible()) {
                    setSuggesterMode(false);
                }
            }
        });
        setupScaleButton();
        registerChordReceiver();
    }

    /**
     * In edit mode the edit item shows the border icon and the "ok" title; otherwise it shows the
     * plain icon and "edit".
     */
    private void updateEditMenu(Menu menu) {
        menu.findItem(R.id.edit)
                .setIcon(editMode ? IconProvider.createBorderIcon(iconSize()) : IconProvider.createPlainAltIcon(iconSize()))
                .setTitle(getResources().getString(editMode ? R.string.ok : R.string.edit));
        menu.findItem(R.id.add).setVisible(editMode);
        updateDetailsPanel();
    }

    /**
     * Does nothing while hasManyItems is true. A position of -1 appends: with five items,
     * currentPosition becomes 5, the index of the new item.
     */
    @Override
    public void insertItem(int position, TrackItem item) {
        if (hasManyItems()) {
            return;
        }
        onPositionSet((position == -1) ? track.Items.length :
                position);
        track.addItem(item, position);
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.chord_added), Toast.LENGTH_SHORT).show();
    }

    /**
     * Every item change writes the whole track back through SongRepository before the grid is
     * refreshed.
     */
    @Override
    public void onItemChanged(TrackItem item) {
        SongRepository.saveLastTrack(this, track);
        applyScaleToItem(item);
        refreshItems();

    }
}
