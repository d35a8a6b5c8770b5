/*
 * Lets the user create, edit or delete a custom chord from a short name, a name, a note formula
 * and root, inversion and group spinners. Each input change runs onInputChanged, which either
 * clears the preview or rebuilds a chord from the inputs, transposes it to the chosen root and
 * inversion, and shows its names and notes. Saving updates editedChord when the delete button is
 * visible and adds a new chord otherwise; saving and deleting then notify chordSavedListener and
 * dismiss. The initial texts, the group and the edited chord are read from fields during onCreate,
 * so their setters are called before the dialog is created.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.AccidentalPosition;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordGroup;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.ServiceRuntimeException;

public class AddCustomChordDialog extends FormulaEditFragment {
    /**
     * The order matches the labels built in populateSpinners, so a group spinner position is used
     * directly as an index into this array, and setGroup turns a group back into that index.
     */
    ChordGroup[] chordGroups = new ChordGroup[]{ChordGroup.CommonChords, ChordGroup.Sevenths,
            ChordGroup.Ninths, ChordGroup.Elevenths, ChordGroup.Thirteenths};
    /**
     * Both services come from the AppServices singleton when the dialog object is constructed.
     */
    ChordService chordService = AppServices.getInstance().getChordService();
    ScaleService scaleService = AppServices.getInstance().getScaleService();
    /**
     * Called after every add, update and delete without a null check, so it must be set before the
     * user can save or delete.
     */
    OnChordChangedListener chordSavedListener;
    private String initialShortName;
    private String initialName;
    private String initialNotes;
    /**
     * Applied to the group spinner in onCreate; it stays 0, CommonChords, when setGroup is never
     * called or finds no match.
     */
    private int selectedGroupIndex = 0;
    /**
     * Updated in place on save when the delete button is visible, and removed on delete.
     */
    private Chord editedChord;
    private BaseActivity activity2;
    private TextView shortNameView;
    private TextView nameView;
    private TextView notesView;
    private Spinner rootSpinner;
    private Spinner inversionSpinner;
    private Spinner groupSpinner;
    private EditText shortNameEdit;

    public AddCustomChordDialog(BaseActivity baseActivity){
        super(baseActivity, false);
        activity2 = baseActivity;

    }

    private void deleteChord(Chord chord) {
        chordService.removeChord(chord);
        chordSavedListener.onChordChanged(chord);

    }

    /**
     * Reads every input at call time: short name, name, parsed formula, and the group found by
     * using the spinner position as an index into chordGroups.
     */
    private Chord buildChord() {
        ChordGroup chordGroup = chordGroups[getGroupPosition()];

        Chord chord = ChordService.CONSTANTS.createChord(getShortName(), getName2(), parseNotes(getFormula()), chordGroup);
        chord.setPosition(9999);
        return chord;
    }

    private void setupActions(){
        bindButtons(new FormulaEditListener() {
            @Override
            public void onSave() {
                // A true result from checkLiteFeature stops the save before any validation.
                if (activity2.checkLiteFeature(1))
                    return;
                // The message names the invalid formula when the formula fails; otherwise the
                // converted short name is empty and the message asks for more information.
                if (getShortName().equals("") || !formulaValid) {
                    String message = formulaValid ? activity2.getResources().getString(R.string.not_enough_information) : activity2.getResources().getString(R.string.invalid_formula);
                    Toast.makeText(activity2, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A visible delete button marks edit mode, so the existing chord is changed
                // instead of a second one being added.
                if (isDeleteVisible()) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "CustomChord.Update");
                    updateChord(editedChord);
                } else {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "CustomChord.Save");

                    Chord built = buildChord();
                    // Only base name, symbol, note positions and group are copied into the stored
                    // chord; the 9999 position set on the built chord is not copied.
                    Chord chord = ChordService.CONSTANTS.createChord(built.getBaseName(), built.getSymbol(), built.getNotePositions(), built.getGroup());
                    addNewChord(chord);
                }
                dismiss();

            }

            @Override
            public void onDelete() {
                AnalyticsHelper.getInstance().logObjectEvent(this, "CustomChord.Remove");
                deleteChord(editedChord);
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });

    }

    /**
     * The root spinner position is later resolved as a sharp note and the inversion position is
     * passed as the inversion number, so both lists must keep the order those calls expect.
     */
    private void populateSpinners() {
        setupSpinner(rootSpinner, NoteNameFormatter.getAllSemitoneNames());

        String[] inversionArray = activity2.getResources().getStringArray(R.array.inversions);
        setupSpinner(inversionSpinner, inversionArray);

        String[] chordGroupsHuman = new String[]{
                activity2.getResources().getString(R.string.common_chords),
                activity2.getResources().getString(R.string.sevenths),
                activity2.getResources().getString(R.string.ninths),
                activity2.getResources().getString(R.string.elevenths),
                activity2.getResources().getString(R.string.thirteenths)};

        setupSpinner(groupSpinner, chordGroupsHuman);
    }

    /**
     * Builds the chord and transposes it; when applyInversion returns null the preview keeps its
     * old text. nameView is written only for a non-empty name, and clearPreview does not touch it.
     */
    private void updatePreview() {
        if (!getShortName().equals("")) {
            if (buildChord()==null) return;
            Chord chord = applyInversion(buildChord());
            if (chord!=null) {
                // Html.fromHtml renders markup in the names, so the preview shows the formatted
                // name rather than raw tags.
                Spanned spanned1 = Html.fromHtml(chord.getRoot().getName() + " " + chord.getBaseName());
                shortNameView.setText(spanned1);
                if (!getName2().equals("")) {

                    Spanned spanned2 = Html.fromHtml(chord.getSymbol());

                    nameView.setText(spanned2);
                }

                // Notes are written using the parallel notation setting from Settings2.
                String notes = chordService.formatNotes(scaleService, chord, Settings2.getInstance().getParallelNotation());

                notesView.setText(notes);
            }
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // All three initial values must be set; if any is null, none of them is copied into the
        // inputs.
        if (initialShortName != null && initialName != null && initialNotes != null) {
            shortNameEdit.setText(initialShortName);
            nameEdit.setText(initialName);
            formulaEdit.setText(initialNotes);

        }
        watchText(shortNameEdit);
    }

    @Override
    public void onValidationDone() {
        clearPreview();
        Toast.makeText(activity2, R.string.please_input_chord, Toast.LENGTH_SHORT).show();
    }

    public void clearPreview() {
        shortNameView.setText("");
        notesView.setText("");
    }

    public int getGroupPosition() {
        return groupSpinner.getSelectedItemPosition();
    }

    public int getInversionPosition() {
        return inversionSpinner.getSelectedItemPosition();
    }

    public int getRootPosition() {
        return rootSpinner.getSelectedItemPosition();
    }

    /**
     * Returns the converted text, so the emptiness checks, the preview and the stored chord all
     * use the converted form.
     */
    public String getShortName() {
        return toSuperscriptHtml(shortNameEdit.getText().toString());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        supportRequestWindowFeature(1);
        setContentView(R.layout.add_custom_chord_dialog);
        rootSpinner = (Spinner)findViewById(R.id.root);
        inversionSpinner = (Spinner) findViewById(R.id.inversion);
        groupSpinner = (Spinner) findViewById(R.id.group);
        populateSpinners();
        setupActions();

        shortNameView = (TextView) findViewById(R.id.shortName);
        nameView = (TextView) findViewById(R.id.name);
        notesView = (TextView) findViewById(R.id.notes);
        // The views are looked up before bindViews, which writes into shortNameEdit.
        shortNameEdit = (EditText) findViewById(R.id.short_name_edit_tv);

        bindViews();
        // This applies the group chosen through setGroup, so setGroup only takes effect when
        // called before onCreate. It comes after bindViews, because a selection change redraws
        // the preview from the bound inputs.
        groupSpinner.setSelection(selectedGroupIndex);
        // Draws the first preview from whatever initial values bindViews loaded.
        onInputChanged();

    }

    @Override
    public void onDetachedFromWindow() {
        dismiss();
        super.onDetachedFromWindow();
    }

    /**
     * Spinner positions give the target root, spelled with sharps, and the inversion number. An
     * inversion the service rejects shows a toast, resets the inversion spinner to its first entry
     * and returns null, so updatePreview skips the preview.
     */
    private Chord applyInversion(Chord chord) {
        try {
            return chordService.transposeChord(chord, Semitone.Companion.resolveNote(getRootPosition(), Accidental.Sharp), getInversionPosition());
        } catch (ServiceRuntimeException ex) {
            Toast.makeText(activity2, R.string.inversion_is_not_supported, Toast.LENGTH_SHORT).show();
            inversionSpinner.setSelection(0);
            return null;
        }
    }

    /**
     * Returns the dialog so the call can be chained after construction.
     */
    public AddCustomChordDialog setChordSavedListener(OnChordChangedListener chordChangedListener) {
        this.chordSavedListener = chordChangedListener;
        return this;
    }

    @Override
    public void onInputChanged() {

        // The preview is cleared when the formula does not parse, is flagged invalid, the short
        // name is empty, or inputOk is false.
        AccidentalPosition[] positions = parseNotes(getFormula());
        if (positions == null || !formulaValid || getShortName().equals("") || !inputOk)
            clearPreview();
        else
            updatePreview();
    }

    public void setInitialName(String initialName) {
        this.initialName = initialName;
    }

    /**
     * Linear search using equals; a group not in chordGroups leaves the previous index unchanged.
     */
    public void setGroup(ChordGroup chordGroup) {
        int i = 0;
        while (i < chordGroups.length) {
            if (chordGroups[i].equals(chordGroup)) {
                selectedGroupIndex = i;
                return;
            } else {
                i++;
            }
        }

    }

    public void setInitialNotes(String initialNotes) {
        this.initialNotes = initialNotes;
    }

    private void addNewChord(Chord chord) {
        chordService.addChord(chord);
        chordSavedListener.onChordChanged(chord);
    }

    private void updateChord(Chord chord) {
        // Base name and display name both receive the same converted short name.
        chord.setBaseName(getShortName());
        chord.setDisplayName(getShortName());
        chord.setSymbol(getName2());
        chord.setNotePositions(parseNotes(getFormula()));
        chord.setGroup(chordGroups[getGroupPosition()]);
        chordService.updateChord(chord);
        chordSavedListener.onChordChanged(chord);
    }

    public void setEditedChord(Chord chord) {
        this.editedChord = chord;
    }

    public void setInitialShortName(String initialShortName) {
        this.initialShortName = initialShortName;
    }

    /**
     * Receives the chord that was just added, updated or removed.
     */
    public interface OnChordChangedListener {
        void onChordChanged(Chord chord);
    }
}
