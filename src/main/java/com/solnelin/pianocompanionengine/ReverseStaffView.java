/*
 * Lets the user build a chord note by note on a grand staff and reports the resulting pitches.
 * Each button handler derives a new AccidentalPosition array from the current chord's note
 * positions and rebuilds the chord with buildChord. It then draws the chord on the GrandStaffView
 * and, for most actions, passes the refilled formula to the listener. The chord field is the state
 * every handler reads and replaces, and formula is one reused list that refreshFormula refills
 * from the chord's pitches. The edited or removed note is the staff's selected stave, or the last
 * note when none is selected. Both constructors set inflater before initViews, which needs it.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.AccidentalPosition;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordGroup;
import com.solnelin.pianocompanionengine.services.ChordService;

import java.util.ArrayList;

public class ReverseStaffView extends LinearLayout {
    /**
     * Receives the formula list after an add, delete, shift or accidental change. It is the same
     * list object that getFormula returns, so its contents are replaced on the next change.
     */
    public interface OnNoteAddedListener {
        void onNoteAdded(ArrayList<Integer> newFormula);
    }


    private Chord chord = null;
    private OnNoteAddedListener noteAddedListener;
    /**
     * Pitches of the current chord, cleared and refilled in place by refreshFormula; empty until
     * the first change.
     */
    private ArrayList<Integer> formula = new ArrayList<>();
    private GrandStaffView staffView;
    private ImageButton addButton;
    private ImageButton deleteButton;
    private ImageButton sharpButton;
    private ImageButton flatButton;
    private ImageButton upButton;
    private ImageButton downButton;
    private LayoutInflater inflater;

    private void initViews() {
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // lookups below search them.
        View rootView = inflater.inflate(R.layout.reverse_staff_lookup_view, this, true);
        staffView = (GrandStaffView) rootView.findViewById(R.id.staff);
        addButton = (ImageButton) rootView.findViewById(com.solnelin.pianocompanion.R.id.add);
        deleteButton = (ImageButton) rootView.findViewById(com.solnelin.pianocompanion.R.id.delete);
        sharpButton = (ImageButton) rootView.findViewById(com.solnelin.pianocompanion.R.id.sharp);
        flatButton = (ImageButton) rootView.findViewById(com.solnelin.pianocompanion.R.id.flat);
        upButton = (ImageButton) rootView.findViewById(com.solnelin.pianocompanion.R.id.up);
        downButton = (ImageButton) rootView.findViewById(com.solnelin.pianocompanion.R.id.down);

        // Icon sizes come from integer resources in dp, converted to pixels: add and delete share
        // one size, sharp and flat another, up and down a third.
        addButton.setImageDrawable(IconProvider.createColoredQuizIcon(BaseActivity.LiteHelper.dpToPx(getContext(), getContext().getResources().getInteger(com.solnelin.pianocompanion.R.integer.reverse_icon_add_or_remove)), Color.WHITE));
        deleteButton.setImageDrawable(IconProvider.createTextIcon("X", BaseActivity.LiteHelper.dpToPx(getContext(), getContext().getResources().getInteger(com.solnelin.pianocompanion.R.integer.reverse_icon_add_or_remove))));
        sharpButton.setImageDrawable(IconProvider.createHashIcon(BaseActivity.LiteHelper.dpToPx(getContext(), getContext().getResources().getInteger(com.solnelin.pianocompanion.R.integer.reverse_icon_accidental))));
        flatButton.setImageDrawable(IconProvider.createTextBIcon(BaseActivity.LiteHelper.dpToPx(getContext(), getContext().getResources().getInteger(com.solnelin.pianocompanion.R.integer.reverse_icon_accidental))));
        upButton.setImageDrawable(IconProvider.createFilledIcon(BaseActivity.LiteHelper.dpToPx(getContext(), getContext().getResources().getInteger(com.solnelin.pianocompanion.R.integer.reverse_icon_up_or_down))));
        downButton.setImageDrawable(IconProvider.createInvertedIcon(BaseActivity.LiteHelper.dpToPx(getContext(), getContext().getResources().getInteger(com.solnelin.pianocompanion.R.integer.reverse_icon_up_or_down))));
        // The staff starts empty with staff switching off, and the button listeners are bound only
        // after every view has been found, because each bind method uses its buttons.
        staffView.setReverseMode(true);
        staffView.setSupportStaffSwitch(false);
        staffView.setStaveMode(1);
        staffView.showEmptyStaff();

        bindAddButton();
        bindDeleteButton();
        bindUpDownButtons();
        bindSharpFlatButtons();

    }

    /**
     * Sharp and flat call changeNote with isUpDown false, so they change the selected note's
     * accidental rather than its position.
     */
    private void bindSharpFlatButtons() {
        sharpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNote(false, true);
            }
        });
        flatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNote(false, false);
            }
        });
    }

    /**
     * Up raises the selected note's position by one; down lowers it by one but never below
     * position 0.
     */
    private void bindUpDownButtons() {
        upButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNote(true, true);
            }
        });
        downButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNote(true, false);
            }
        });
    }

    private void bindDeleteButton() {
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs at least two notes. With one note, or no chord, the staff is
                // emptied and chord becomes null instead of holding a chord built from an empty
                // array.
                AccidentalPosition[] newNotes;
                if (chord != null &&
                        chord.getNotePositions() != null &&
                        chord.getNotePositions().length - 1 > 0) {
                    //remove note at selected position
                    int selectedIndex = chord.getNotePositions().length - 1;
                    for (int i = 0; i < formula.size(); i++)
                        if (staffView.isStaveSelected(i))
                            selectedIndex = i;
                    ArrayList<AccidentalPosition> notes = new ArrayList<>();
                    for (int i = 0; i < chord.getNotePositions().length; i++) {
                        if (i != selectedIndex) {
                            notes.add(chord.getNotePositions()[i]);
                        }
                    }
                    newNotes = new AccidentalPosition[notes.size()];
                    notes.toArray(newNotes);
                } else {
                    newNotes = null;
                }
                if (newNotes == null) {
                    staffView.showEmptyStaff();
                    chord = null;
                } else {
                    // Selection is cleared because the removed index may no longer exist.
                    staffView.setSelectedIndex(-1);
                    chord = buildChord(newNotes);
                    staffView.setNotes(chord, newNotes);
                }
                // The listener fires in both branches; after emptying, refreshFormula returns an
                // empty list because chord is null.
                if (noteAddedListener != null)
                    noteAddedListener.onNoteAdded(refreshFormula());

            }
        });
    }

    /**
     * Shared by the four shift and accidental buttons: isUpDown chooses a position shift over an
     * accidental change, and isUpSharp chooses up or sharp over down or flat. It does nothing
     * while there is no chord or the chord has no notes.
     */
    private void changeNote(boolean isUpDown, boolean isUpSharp) {
        AccidentalPosition[] newNotes;
        Chord chord = this.chord;
        if (chord == null) {
            newNotes = null;
        } else {
            newNotes = chord.getNotePositions();
        }

        if (newNotes != null && newNotes.length > 0) {
            //change the selected note
            int selectedIndex = newNotes.length - 1;
            for (int i = 0; i < formula.size(); i++)
                if (staffView.isStaveSelected(i))
                    selectedIndex = i;
            System.arraycopy(this.chord.getNotePositions(), 0, newNotes, 0, selectedIndex);
            if (isUpDown) {
                // The step is +1 for up. For down it is -1 only while the position is above 0, so
                // value 3 becomes 2 but value 0 stays 0.
                int step = isUpSharp ? 1 : this.chord.getNotePositions()[selectedIndex].getValue() > 0 ? -1 : 0;
                AccidentalPosition newNote = new AccidentalPosition(this.chord.getNotePositions()[selectedIndex].getValue() + step,
                        this.chord.getNotePositions()[selectedIndex].getAccidental());
                newNotes[selectedIndex] = newNote;
            } else {
                // Pressing the accidental a note already has returns it to Default. Any other
                // press sets the pressed accidental, so a Flat note becomes Sharp when sharp is
                // pressed.
                boolean isRemovingAccidental = this.chord.getNotePositions()[selectedIndex].getAccidental() ==
                        (isUpSharp ? Accidental.Sharp : Accidental.Flat);
                AccidentalPosition newNote = new AccidentalPosition(this.chord.getNotePositions()[selectedIndex].getValue(),
                        isRemovingAccidental ? Accidental.Default : (isUpSharp ? Accidental.Sharp : Accidental.Flat));
                newNotes[selectedIndex] = newNote;
            }
            // Keeps the edited note selected so repeated presses act on the same note.
            staffView.setSelectedIndex(selectedIndex);
            this.chord = buildChord(newNotes);
            updateStaff(this.chord, newNotes);
        }
    }

    private void bindAddButton() {
        addButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no notes yet, the first note goes at position 0 with no accidental and
                // becomes selected.
                if (chord == null || chord.getNotePositions() == null ||
                        chord.getNotePositions().length <= 0) {
                    AccidentalPosition[] newNotes = new AccidentalPosition[]{new AccidentalPosition(0, Accidental.Default)};
                    staffView.setSelectedIndex(newNotes.length - 1);
                    chord = buildChord(newNotes);
                    updateStaff(chord, newNotes);
                } else {
                    AccidentalPosition[] oldNotes = chord.getNotePositions();
                    AccidentalPosition[] newNotes = new AccidentalPosition[oldNotes.length + 1];
                    System.arraycopy(oldNotes, 0, newNotes, 0, oldNotes.length);
                    // Each further note is placed one position above the last note, so adding to
                    // [0,2] gives [0,2,3]; the new note is then selected.
                    newNotes[newNotes.length - 1] = new AccidentalPosition(oldNotes[oldNotes.length - 1].getValue() + 1, Accidental.Default);
                    staffView.setSelectedIndex(newNotes.length - 1);
                    chord = buildChord(newNotes);
                    updateStaff(chord, newNotes);
                }


            }
        });
    }

    public ReverseStaffView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    /**
     * Wraps the positions in a chord from ChordService.CONSTANTS.createChord in the CommonChords
     * group, passing empty strings as its first two arguments.
     */
    private Chord buildChord(AccidentalPosition[] notes) {
        AppServices.getInstance().getChordService();
        return ChordService.CONSTANTS.createChord("", "", notes, ChordGroup.CommonChords);

    }

    /**
     * Clears the staff display and its chord; formula keeps its values until the caller clears it.
     */
    public void clearStaff() {
        // No listener call is made here, so a listener is not told about the clear.
        staffView.showEmptyStaff();
        chord = null;
    }

    /**
     * Common path for add and for shift or accidental changes: it draws the chord and notes, then
     * refills formula and notifies any listener.
     */
    private void updateStaff(Chord chord, AccidentalPosition[] notes) {
        staffView.setNotes(chord, notes);
        if (noteAddedListener != null)
            noteAddedListener.onNoteAdded(refreshFormula());
    }

    public Chord getChord() {
        return chord;
    }

    /**
     * Returns the field itself, so callers see its contents change on the next edit.
     */
    public ArrayList<Integer> getFormula() {
        return formula;
    }

    /**
     * Replaces the current chord without redrawing the staff or refreshing formula; the next
     * button press builds on this chord.
     */
    public void setChord(Chord chord) {
        this.chord = chord;
    }

    public void setOnNoteAddedListener(OnNoteAddedListener listener) {
        this.noteAddedListener = listener;
    }

    /**
     * Refills formula from the chord's pitches in their order, leaving it empty when chord is
     * null, and returns the same list instance each time.
     */
    private ArrayList<Integer> refreshFormula() {
        formula.clear();

        Chord chord = this.chord;
        if (chord != null) {
            for (int i : chord.getPitches()) {
                formula.add(i);
            }

        }

        return this.formula;
    }

    /**
     * Constructor used for layout inflation; the setup is the same as in the Context-only
     * constructor.
     */
    public ReverseStaffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews();
    }
}
