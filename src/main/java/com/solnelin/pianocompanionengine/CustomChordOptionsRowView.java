/*
 * Adds an edit button to a custom chord's details. bind stores the chord, host activity and
 * listener, then attaches the click handler. A tap opens an AddCustomChordDialog with delete
 * shown, prefilled with the chord's names, group and one-based note list, and with the service's
 * chord at the same position. The open dialog is kept in a field so onDetachedFromWindow can clear
 * its listener and dismiss it. bind must run before any tap, since the handler reads the chord and
 * activity fields.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.AccidentalPosition;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.utils.ArrayJoiner;

public class CustomChordOptionsRowView extends RelativeLayout {

    private ImageButton editButton;

    private LayoutInflater inflater;
    private Chord chord;
    private AddCustomChordDialog.OnChordChangedListener chordChangedListener;
    private BaseActivity activity;
    /**
     * This holds the dialog last opened from this row, or null once the row has detached.
     */
    private AddCustomChordDialog dialog;

    public CustomChordOptionsRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public CustomChordOptionsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        // The listener is cleared before dismissing so the dialog is not left showing or reporting
        // for a row that has left the window.
        if (dialog != null) {
            dialog.setChordSavedListener((AddCustomChordDialog.OnChordChangedListener) null);
            dialog.dismiss();
            dialog = null;
        }
        super.onDetachedFromWindow();
    }

    public CustomChordOptionsRowView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void setupEditButton() {
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Details.EditChord");
                // Each tap builds a new dialog and overwrites the reference to the previous one.
                dialog = new AddCustomChordDialog(activity);

                dialog.setChordSavedListener(chordChangedListener);
                dialog.setDeleteVisible(true);
                // Superscript markup is edited in the ^[...] notation
                dialog.setInitialShortName(chord.getBaseName().replace("<sup>", "^[").replace("</sup>", "]"));
                // The symbol gets the same conversion, for example "m<sup>7</sup>" becomes
                // "m^[7]".
                dialog.setInitialName(chord.getSymbol().replace("<sup>", "^[").replace("</sup>", "]"));
                // The dialog's buttons come from the chord service's chord at this chord's position,
                // not from the chord object itself.
                dialog.setEditedChord(AppServices.getInstance().getChordService().getChordByIndex(chord.getPosition()));
                dialog.setGroup(chord.getGroup());

                // Note positions are shown one-based
                AccidentalPosition[] positions = chord.getNotePositions();
                AccidentalPosition[] newPositions = new AccidentalPosition[positions.length];
                String[] newNotes = new String[positions.length];
                for (int i = 0; i < positions.length; i++) {
                    // Only the value shifts and the accidental is kept, so value 4 with Flat
                    // becomes "5b".
                    newPositions[i] = new AccidentalPosition(positions[i].getValue() + 1, positions[i].getAccidental());
                    newNotes[i] = newPositions[i].getValue() + accidentalSymbol(newPositions[i].getAccidental());
                }
                // The notes are joined with commas, so positions 0/Default and 3/Sharp give
                // "1,4#".
                dialog.setInitialNotes(ArrayJoiner.join(newNotes, ","));
                dialog.show();
            }
        });
    }

    private void initViews() {
        final View inflatedView = inflater.inflate(R.layout.custom_chord_options_row, this, true);
        editButton = (ImageButton) inflatedView.findViewById(R.id.edit);
        editButton.setImageDrawable(IconProvider.createPlainAltIcon(dpToPx(24)));
    }

    public void bind(Chord chord, BaseActivity activity, AddCustomChordDialog.OnChordChangedListener chordChangedListener ) {
        this.chord = chord;
        this.chordChangedListener = chordChangedListener;
        this.activity = activity;
        // Each bind replaces the click listener, so a reused row opens the dialog for the chord it
        // was most recently bound to.
        setupEditButton();
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Maps each accidental to its ASCII spelling. Default, and any value not listed, gives an
     * empty string.
     */
    private String accidentalSymbol(Accidental accidental) {
        if (accidental.equals(Accidental.Default)) return "";
        if (accidental.equals(Accidental.DoubleFlat)) return "bb";
        if (accidental.equals(Accidental.DoubleSharp)) return "##";
        if (accidental.equals(Accidental.Flat)) return "b";
        if (accidental.equals(Accidental.Sharp)) return "#";
        if (accidental.equals(Accidental.TripleFlat)) return "bbb";
        if (accidental.equals(Accidental.TripleSharp)) return "###";
        return "";
    }

}
