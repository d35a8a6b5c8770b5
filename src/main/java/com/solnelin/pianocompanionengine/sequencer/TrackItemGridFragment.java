/*
 * Shows a track's items as cards in a grid inside a scroll view. Each card shows the chord name, a
 * description, a keyboard drawing, and a side strip with the relative chord, duration and repeats.
 * It works on the inherited trackItems, currentPosition and activity. Long-pressing a card's
 * handle starts a drag, and DragHandler then moves the card live, autoscrolls near the edges, and
 * on drop asks the activity to reorder and rebuilds the grid. Selection goes through
 * setCurrentPosition, which notifies the activity, recolours the cards and scrolls to the row.
 * initialize must follow onCreateView, because fillItems needs the grid and inflater set there.
 */
package com.solnelin.pianocompanionengine.sequencer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.BaseFragment2;
import com.solnelin.pianocompanionengine.FluidSynth;
import com.solnelin.pianocompanionengine.IconProvider;
import com.solnelin.pianocompanionengine.KeyBitmapFactory;
import com.solnelin.pianocompanionengine.ChordUiUtils;
import com.solnelin.pianocompanionengine.piano.NoteColors;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.view.VerticalTextView;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("deprecation")
public class TrackItemGridFragment extends BaseFragment2 implements FluidSynth.PositionChangedListener, View.OnCreateContextMenuListener {
    private GridLayout mGrid;
    private LayoutInflater inflater;
    private OnTrackItemClickedListener onTrackItemClickedListener;
    private ScrollView mScrollView;
    private AtomicBoolean mIsScrolling = new AtomicBoolean(false);
    /**
     * Non-null while an autoscroll runs, and startScrolling will not begin another until it ends.
     * cancel also fires onAnimationEnd, which clears it.
     */
    private ValueAnimator mAnimator;
    /**
     * The grid slot under the last drag move, or -1 when none is recorded. A drop skips reordering
     * while it is -1.
     */
    private int index = -1;

    /**
     * Column width uses integer division. With a grid 1000 wide in 2 columns and 1200 high in 4
     * rows, x 620 and y 700 give column 1, row 2 and index 5. The clamp maps a point past the last
     * card on a partial row to the last card.
     */
    private int calculateNewIndex(float x, float y) {
        int column = (int) (x / (mGrid.getWidth() / mGrid.getColumnCount()));
        int row = (int) Math.floor(y / (mGrid.getHeight() / mGrid.getRowCount()));
        int index = row * mGrid.getColumnCount() + column;
        if (index >= mGrid.getChildCount()) {
            index = mGrid.getChildCount() - 1;
        }
        return index;

    }

    /**
     * Set on the grid itself, so it receives every drag event, and the dragged card arrives as the
     * local state.
     */
    class DragHandler implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            View view = (View) event.getLocalState();

            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:

                    break;
                case DragEvent.ACTION_DRAG_ENTERED:

                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                // The long press hid the card, so it is shown again when the drop was not
                // accepted.
                case DragEvent.ACTION_DRAG_ENDED:
                    stopScrolling();

                    if (!event.getResult()) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // the final position is only known on drop, so no reordering here

                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    if (view == v) {
                        return true;
                    }
                    // Recomputed on every move, so the drop uses the slot last hovered.
                    index = calculateNewIndex(event.getX(), event.getY());

                    Rect scrollBounds = new Rect();
                    mScrollView.getHitRect(scrollBounds);
                    int scrollY = mScrollView.getScrollY();
                    // scroll while the drag is near the top or bottom edge
                    if ((event.getY() - scrollY) > mScrollView.getBottom() - 250) {
                        // With scrollY 400 and the scroll view's bottom at 1600, a drag at grid y
                        // 1800 gives 1400, which is more than 1350, so it scrolls toward the
                        // grid's height.
                        startScrolling(scrollY, mGrid.getHeight());
                    } else if ((event.getY() - scrollY) < mScrollView.getTop() + 250) {
                        startScrolling(scrollY, 0);
                    } else {
                        stopScrolling();
                    }

                    // Re-inserting the hidden card at the hovered slot shifts the other cards live
                    // while dragging.
                    mGrid.removeView(view);
                    mGrid.addView(view, index);
                    break;
                case DragEvent.ACTION_DROP:
                    stopScrolling();


                    view.setVisibility(View.VISIBLE);
                    int endIndex = index;
                    String message = "Drop " + currentPosition + " " + index;

                    if (endIndex > -1 ) {
                        ((ChordProgressionActivity) activity).reorderItems(currentPosition, endIndex);
                        currentPosition = endIndex;

                        fillItems();


                        // Reset so a later drop without any move does not reuse a stale slot.
                        index = -1;
                    }
                    break;

            }

            return true;
        }
    }

    @SuppressWarnings("ToArrayCallWithZeroLengthArrayArgument")
    private void fillItems() {
        mGrid.removeAllViews();

        for (int i = 0; i < trackItems.length; i++) {

            final View relativeChordsView = this.inflater.inflate(R.layout.chord_progression_row_item, mGrid, false);

            TrackItem item = trackItems[i];
            TrackItemChord chord = item.getChord();
            String chordName;
            Spanned chordFullName;
            String semitoneName;
            int[] formula;

            // Silence and items without a chord get the silence label, an empty formula and an
            // empty description.
            if (chord != null && item.getType() != TrackItemType.Silence) {

                semitoneName = chord.getSemitone().getName();
                // The button name and a comma come first when present, then the chord name and the
                // inversion suffix.
                chordFullName = Html.fromHtml((chord.getButtonName() == null ? "" : chord.getButtonName() + ", ") + chord.getName() + ChordUiUtils.getInversionSuffix(getContext(), chord.getInversion()));
                chordName = semitoneName + item.getOctave();
                formula = chord.getFormula();

                if (chord.getBassSemitone() != null) {
                    // bass note first, chord notes an octave higher
                    int[] newFormula = new int[formula.length + 1];
                    // For a formula of {0, 4, 7} with a bass value of 4, the result is {4, 12, 16,
                    // 19}.
                    newFormula[0] = chord.getBassSemitone().getValue();
                    for (int a = 0; a < formula.length; a++) {
                        newFormula[a + 1] = formula[a] + 12;
                    }
                    formula = newFormula;
                }
            } else {
                chordName = getResources().getString(R.string.silence);
                formula = new int[]{};
                chordFullName = Html.fromHtml("");
            }

            ((TextView) relativeChordsView.findViewById(R.id.name)).setText(ChordUiUtils.formatSuperscript(chordName));
            ((TextView) relativeChordsView.findViewById(R.id.description)).setText(chordFullName);
            // A final copy of i that the listeners below use as this card's position.
            final int capturedPosition = i;
            ImageView pianoView = (ImageView) relativeChordsView.findViewById(R.id.pianoView);
            // Falls back to the default semitone when there is no chord.
            pianoView.setImageDrawable(KeyBitmapFactory.getInstance(getContext()).createChordDrawable(formula, (int) getResources().getDimension(R.dimen.relative_scale_piano_width), chord != null ? chord.getSemitone() : Semitone.Companion.getDefault()));
            // Tapping the keyboard both selects and plays the item, while tapping elsewhere on the
            // card only selects it.
            pianoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onTrackItemClick(capturedPosition);
                    playTrackItem(TrackItemGridFragment.this.trackItems[capturedPosition]);


                }
            });

            ImageView dragImageView = (ImageView) relativeChordsView.findViewById(R.id.btnDrag);
            dragImageView.setImageDrawable(IconProvider.createTintedDrawable(BaseActivity.LiteHelper.dpToPx(activity, 20.0F), Color.rgb(255, 255, 255)));

            dragImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Records this card as the drag source for the drop. The ClipData is empty
                    // because the card itself travels as the local state.
                    TrackItemGridFragment.this.setCurrentPosition(capturedPosition);
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                            relativeChordsView);

                    relativeChordsView.startDrag(data, //data to be dragged
                            shadowBuilder, //drag shadow
                            relativeChordsView, //local data about the drag and drop operation
                            0   //no needed flags
                    );

                    // Hidden so only the drag shadow is visible. The drop or drag-end handler
                    // shows it again.
                    relativeChordsView.setVisibility(View.INVISIBLE);
                    return true;
                }
            });

            relativeChordsView.setOnCreateContextMenuListener(this);


            relativeChordsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTrackItemClick(capturedPosition);
                }
            });
            relativeChordsView.setTag(i);

            View layout = relativeChordsView.findViewById(R.id.relative_chord);

            // Colours the strip by the chord's scale position when a relative chord exists, and
            // gray otherwise. The strip text is blank for silence and "?" for an unknown relative
            // chord, so a silence of duration 1 repeated once reads " · 1x1".
            boolean hasRelative = chord != null && chord.getRelativeChord() != null && item.getType() != TrackItemType.Silence;
            int relativeColor = hasRelative ?
                    NoteColors.colorForSemitoneIndex(chord.getScalePosition()) :
                    NoteColors.colorGray;
            String relativeChord = hasRelative ? chord.getRelativeChord() : item.getType() == TrackItemType.Silence ? "" : "?";
            ((VerticalTextView) relativeChordsView.findViewById(R.id.timing))
                    .setText(ChordUiUtils.formatSuperscript(
                            relativeChord + " \u00B7 " +
                                    formateDuration(item.getDuration()) + "x" + item.getRepeats()));

            layout.setBackgroundColor(relativeColor);

            colorSelectedPosition(i == currentPosition, relativeChordsView);
            mGrid.addView(relativeChordsView);


        }
        System.arraycopy(trackItems, 0, activity.track.Items, 0, activity.track.Items.length);


        // With the position unchanged, this only highlights the current card, without notifying
        // the activity.
        setCurrentPosition(currentPosition);

    }

    /**
     * Selects first, then tells the optional listener.
     */
    private void onTrackItemClick(int position) {
        setCurrentPosition(position);
        if (this.onTrackItemClickedListener != null) {
            this.onTrackItemClickedListener.onTrackItemClicked(position);
        }
    }

    /**
     * Does nothing when already at the target or while another animation runs. Otherwise it eases
     * from startY to endY over 1.5 seconds, calling smoothScrollTo on each frame.
     */
    private void startScrolling(int startY, int endY) {
        if (startY != endY && mAnimator == null) {
            mIsScrolling.set(true);
            mAnimator = new ValueAnimator();
            mAnimator.setInterpolator(new AccelerateInterpolator());
            mAnimator.setDuration(1500);
            mAnimator.setIntValues(startY, endY);
            String message = "startScrolling: " + startY + " to " + endY;
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mScrollView.smoothScrollTo(0, (Integer) animation.getAnimatedValue());
                }
            });

            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mIsScrolling.set(false);
                    mAnimator = null;
                }
            });
            mAnimator.start();
        }
    }

    /**
     * Cancelling fires onAnimationEnd, which clears mAnimator so a new scroll can start.
     */
    private void stopScrolling() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }


    /**
     * Truncates toward zero, so 2.75 gives "2", and any value of zero or less gives "0".
     */
    protected String formateDuration(float value) {
        return value > 0 ? "" + (int) value : "0";
    }


    public void setOnTrackItemClickedListener(OnTrackItemClickedListener onTrackItemClickedListener) {
        this.onTrackItemClickedListener = onTrackItemClickedListener;
    }

    /**
     * Update items and include original position
     */
    public void updateItems(final TrackItem[] trackItems, final int position) {

        this.updateItems(trackItems);
        if (position > -1) {
            this.setCurrentPosition(position);
        }

    }

    public void updateItems(final TrackItem[] trackItems) {

        // Copies the array so the caller's later changes to it do not alter the grid. The copy is
        // shallow, so the items themselves are shared.
        this.trackItems = new TrackItem[trackItems.length];
        System.arraycopy(trackItems, 0, this.trackItems, 0, this.trackItems.length);

        this.fillItems();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.track_grid_fragment, container, false);
        this.inflater = inflater;
        mScrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        mScrollView.setSmoothScrollingEnabled(true);
        mGrid = (GridLayout) view.findViewById(R.id.grid_layout);
        DragHandler dragHandler = new DragHandler();
        mGrid.setOnDragListener(dragHandler);
        // Loads the last saved track as the initial content before initialize runs.
        this.trackItems = SongRepository.loadLastTrack(getContext(), AppServices.getInstance().getScaleService(), AppServices.getInstance().getChordService()).Items;
        return view;
    }


    public TrackItem[] getTrackItems() {
        return trackItems;
    }

    /**
     * Registers this fragment for playback position changes, then builds the cards. It needs
     * onCreateView to have run first.
     */
    public void initialize(ChordProgressionActivity activity) {
        try {
            this.activity = activity;
            AppServices.getInstance().getSynthPlayer().setPositionListener(this);


        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
        fillItems();
    }

    /**
     * Posted to the main thread because it changes views. It only acts while the progression is
     * playing.
     */
    @Override
    public void onTrackItemPositionChanged(final int position) {

        if (((ChordProgressionActivity) this.activity).isPlaying()) {
            AppServices.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    // The immediate form only highlights and jumps the scroll, leaving
                    // currentPosition and the activity untouched.
                    setCurrentPosition(position, true);

                }
            });
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void setCurrentPosition(int position) {
        setCurrentPosition(position, false);
    }

    /**
     * Without immediate, an unchanged position only highlights its card. A changed position
     * notifies the activity and is stored. With immediate, cards are recoloured and scrolled to
     * without storing anything.
     */
    public void setCurrentPosition(final int position, final boolean immediate) {


        boolean posChanged = currentPosition != position;
        if (!immediate) {
            if (!posChanged) {
                View itemView = mGrid.getChildAt(position);
                colorSelectedPosition(true, itemView);
                return;
            }
        }


        if (!immediate) {
            activity.onPositionSet(position);
            currentPosition = position;
        }
        for (int i = 0; i < mGrid.getChildCount(); i++) {
            View itemView = mGrid.getChildAt(i);
            colorSelectedPosition(i == position, itemView);
        }

        // Posted so the grid's height is measured after any rebuild.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (mGrid.getChildAt(0) == null) {
                    return;
                }
                int rowHeight = mGrid.getHeight() / mGrid.getRowCount();
                // Assumes two cards per row and scrolls to the row above the item. For position 6
                // and a row height of 300, y is 600, and positions 0 and 1 give -300, which the
                // ScrollView clamps to 0.
                int y = rowHeight * (position / 2 - 1);


                if (immediate) {
                    mScrollView.scrollTo(0, y);
                } else {
                    mScrollView.smoothScrollTo(0, y);
                }
            }
        });

        String message = "changed to " + position;
    }

    private void colorSelectedPosition(boolean selected, View itemView) {
        // A position with no card, such as one past the end, is ignored.
        if (itemView == null) {
            return;
        }
        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.background);
        int state = selected ? R.color.progressionSelectedBackground : R.color.backgroundWhite;
        layout.setBackgroundColor(activity.getResources().getColor(state));
    }


    public interface OnTrackItemClickedListener {
        void onTrackItemClicked(int position);
    }


}
