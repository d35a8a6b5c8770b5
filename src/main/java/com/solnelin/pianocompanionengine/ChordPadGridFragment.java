/*
 * Builds a grid of chord pads from track items and plays a pad's notes on the synth while it is
 * held. onCreateView stores the inflater and grid and loads items from the last stored track;
 * setActivity and updateItems then rebuild the grid through fillItems, so onCreateView must run
 * first. Each pad shows the chord name with its octave, a description, a piano drawing and a
 * relative-chord label coloured by scale position. Pressing a pad selects its index, recolours the
 * rows, notifies the activity and the listener, and sends note-on. Releasing it sends note-off for
 * the same notes.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.piano.NoteColors;
import com.solnelin.pianocompanionengine.sequencer.SongRepository;
import com.solnelin.pianocompanionengine.sequencer.TrackItem;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.sequencer.TrackItemType;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.view.VerticalTextView;

public class ChordPadGridFragment extends BaseFragment2 {

    private GridLayout gridLayout;
    private PadPressListener listener;
    /**
     * One flag shared by every pad; playChord reads it to choose between note-on and note-off.
     */
    private boolean pressed = false;
    private LayoutInflater inflater;

    private void colorSelectedPosition(boolean selected, View gridElement) {
        if (gridElement == null)
            return;
        LinearLayout background = (LinearLayout) gridElement.findViewById(R.id.background);
        background.setBackgroundColor(activity.getResources()
                .getColor(selected ? R.color.progressionSelectedBackground
                        : R.color.backgroundWhite));
    }

    public void fillItems() {
        // The whole grid is rebuilt, so child index i always matches trackItems[i], which
        // setCurrentPosition relies on.
        gridLayout.removeAllViews();
        for (int i = 0; i < trackItems.length; i++) {
            View view = inflater
                    .inflate(R.layout.chord_progression_row_item, gridLayout, false);

            final TrackItem item = trackItems[i];
            final TrackItemChord chord = item.getChord();
            String chordName;
            Spanned chordDescription;
            int[] notes;

            
            // A null chord or a silence item gets empty notes, so touching it plays nothing.
            if (chord == null || item.getType() == TrackItemType.Silence) {
                chordName = getResources().getString(R.string.silence);
                notes = new int[0];
                chordDescription = Html.fromHtml("");
            } else {
                chordName = chord.getSemitone().getName();
                chordDescription = Html.fromHtml((chord.getButtonName() == null ? "" : chord.getButtonName() + ", ")
                        + chord.getName()
                        + ChordUiUtils.getInversionSuffix(getContext(), chord.getInversion()));
                // The octave is appended to the name; for example, a root named C with octave 4
                // becomes C4.
                chordName += item.getOctave();
                notes = chord.getFormula();
                // With a bass note the bass goes first and every formula note is raised by 12. For
                // example, formula {0,4,7} with bass value 4 becomes {4,12,16,19}.
                if (chord.getBassSemitone() != null) {
                    int[] allNotes = new int[notes.length + 1];
                    allNotes[0] = chord.getBassSemitone().getValue();
                    for (int j = 0; j < notes.length; j++) {
                        allNotes[j + 1] = notes[j] + 12;
                    }
                    notes = allNotes;
                }
            }
            ((TextView) view.findViewById(R.id.name)).setText(ChordUiUtils.formatSuperscript(chordName));
            ((TextView) view.findViewById(R.id.description)).setText(chordDescription);

            ((ImageView) view.findViewById(R.id.pianoView))
                    .setImageDrawable(KeyBitmapFactory
                            .getInstance(getContext())
                            .createChordDrawable(
                                    notes,
                                    (int) getResources().getDimension(R.dimen.relative_scale_piano_width),
                                    chord != null ? chord.getSemitone() : Semitone.Companion.getDefault()));
            view.setOnCreateContextMenuListener(this);
            // Final copies let the touch listener replay the same notes and row on release.
            final int[] chordNotes = notes;
            final int rowIndex = i;
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent e) {
                    switch (e.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            pressed = true;
                            // The play happens before the context menu opens; returning false
                            // below leaves the event unconsumed for the view's own handling.
                            playChord(chordNotes, rowIndex, item.getOctave());
                            // need to assign CreateContextMenuListener
                            gridLayout.getChildAt(rowIndex).showContextMenu();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // pressed is cleared before playChord, so the same notes and octave
                            // receive note-off.
                            pressed = false;
                            playChord(chordNotes, rowIndex, item.getOctave());
                            break;
                    }
                    return false;
                }
            });
            // A chord with a relative chord gets its scale-position colour and label. Other chords
            // get gray and "?", and silence gets gray with an empty label.
            boolean isRelative = chord != null && chord.getRelativeChord() != null && item.getType() != TrackItemType.Silence;
            int color = isRelative ?
                    NoteColors.colorForSemitoneIndex(chord.getScalePosition())
                    : NoteColors.colorGray;
            String relative = isRelative ? chord.getRelativeChord() : item.getType() != TrackItemType.Silence ? "?" : "";

            VerticalTextView relativeText = (VerticalTextView) view.findViewById(R.id.timing);
            relativeText.setText(ChordUiUtils.formatSuperscript(relative));
            LinearLayout relativeLayout = (LinearLayout) view.findViewById(R.id.relative_chord);
            relativeLayout.setBackgroundColor(color);

            colorSelectedPosition(i == currentPosition, view);
            gridLayout.addView(view);
            view.setTag(i);

        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    public TrackItem[] getTrackItems() {
        return trackItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chord_pads_fragment,
                container, false);
        this.inflater = inflater;
        gridLayout = (GridLayout) view.findViewById(R.id.grid_layout);
        // Pads start from the last stored track rather than from the activity's track.
        this.trackItems = SongRepository.loadLastTrack(getContext(), AppServices.getInstance().scaleService, AppServices.getInstance().chordService).Items;
        return view;
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        // The activity is notified before recolouring. A negative position skips recolouring, so
        // the old highlight stays.
        this.currentPosition = currentPosition;
        activity.onPositionSet(currentPosition);
        if (currentPosition >= 0) {
            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                View view = gridLayout.getChildAt(i);
                colorSelectedPosition(i == currentPosition, view);
            }
        }
    }

    public void updateItems(TrackItem[] items) {
        // The array is copied, but the TrackItem objects in it are still shared with the caller.
        trackItems = new TrackItem[items.length];
        System.arraycopy(items, 0, trackItems, 0, trackItems.length);
        fillItems();
    }

    public void setActivity(ChordPadsActivity activity) {
        this.activity = activity;
        fillItems();
    }

    private void playChord(final int[] notes, int currentPosition, int octave) {
        if (pressed) {
            setCurrentPosition(currentPosition);
            if (listener != null) {
                listener.onPadPressed(currentPosition);
            }
            for (int note : notes) {
                // MIDI note is octave * 12 + note at velocity 120 on channel 0. For example,
                // octave 4 and note 7 give 55.
                AppServices.getInstance().getSynthPlayer().noteOn(0, octave * 12 + (note), 120);
            }
        } else {
            for (int note : notes) {
                AppServices.getInstance().getSynthPlayer().noteOff(0, octave * 12 + (note));
            }
        }
    }

    public void setListener(PadPressListener listener) {
        this.listener = listener;
    }

    public interface PadPressListener {
        void onPadPressed(int position);
    }
}
