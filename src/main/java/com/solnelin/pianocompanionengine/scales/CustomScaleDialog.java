/*
 * A dialog for creating, editing or deleting a user-defined scale from a typed name and note
 * formula. Each change to the input is parsed. If it is valid, a preview is shown: the scale is
 * moved to the root picked in the spinner, and its name and note names are displayed. On Save, the
 * parsed formula either becomes a new scale added to the scale service, or overwrites the edited
 * scale in place. The registered listener is then told of the result. setName, setNotes and
 * setEditedScale take effect only if called before the dialog is created, because bindViews and
 * the save path read them.
 */
package com.solnelin.pianocompanionengine.scales;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AnalyticsHelper;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.FormulaEditFragment;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.AccidentalPosition;
import com.solnelin.pianocompanionengine.services.LibraryDbHelper;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.util.ArrayList;

public class CustomScaleDialog extends FormulaEditFragment {


    /**
     * The activity used for toasts, string resources and the lite-feature check.
     */
    private BaseActivity activity3;

    private TextView nameView;
    private TextView notesView;

    private Spinner rootSpinner;
    /**
     * Text to prefill the formula field. bindViews uses it only when nameText is also non-null.
     */
    private String notesText;
    private String nameText;
    /**
     * Optional. After a save or update it gets the resulting scale, and after a delete it gets
     * null.
     */
    ScaleChangeListener changeListener;
    /**
     * The scale being edited. updateScale changes this object in place rather than replacing it,
     * so anyone holding the same reference sees the new values.
     */
    private Scale editedScale;

    public interface ScaleChangeListener {
        void onScaleChanged(Scale scale);
    }

    public CustomScaleDialog(BaseActivity activity) {
        super(activity, true);
        activity3 = activity;
    }

    /**
     * Adds the parsed formula as a new scale and passes that same object to the listener.
     */
    private void saveScale() {
        Scale scale = buildScale();
        AppServices.getInstance().getScaleService().addScale(scale);
        notifyChangeListener(scale);
    }


    private void clearFields() {
        nameView.setText("");
        notesView.setText("");
    }

    /**
     * Notes hold each formula entry's value. The accidentals keep only entries whose accidental is
     * not Default, keyed by their index in the formula. For example, entries (0, Default), (3,
     * Flat), (7, Default) give notes [0, 3, 7] and one accidental at index 1.
     */
    private Scale buildScale() {
        AccidentalPosition[] filteredNotes = parseNotes(getFormula());
        int[]notes = null;
        AccidentalPosition[] aps = null;
        notes = toIntArray(filteredNotes);
        aps = filterNotes(filteredNotes);
        Scale scale = new Scale(9999, getName2(), notes, aps);
        return scale;
    }

    private void setupButtons() {
        this.bindButtons(new FormulaEditListener() {


            public void onSave() {
                // When the lite check reports true, nothing is saved and the dialog stays open.
                if (activity3.checkLiteFeature(2)) {
                    return;
                }

                // A valid formula reaching this branch means the name is empty, so the toast picks
                // the not-enough-information text. Otherwise it reports an invalid formula. The
                // dialog stays open either way.
                if (getName2().equals("") || !formulaValid)
                {
                    Toast.makeText(activity3, (formulaValid ? activity3.getResources().getString(R.string.not_enough_information) : activity3.getResources().getString(R.string.invalid_scale_formula)), Toast.LENGTH_SHORT).show();
                } else
                {
                    // A visible delete button is taken to mean an existing scale is being edited,
                    // so it is updated instead of added.
                    if (isDeleteVisible())
                    {
                        AnalyticsHelper.getInstance().logObjectEvent(this, "CustomScale.Update");
                        updateScale();
                    }
                    else
                    {
                        AnalyticsHelper.getInstance().logObjectEvent(this, "CustomScale.Save");
                        saveScale();
                    }
                    // Dismissed after either an update or a save, including an update that failed
                    // and showed its own toast.
                    dismiss();
                }
            }

            public void onDelete() {

                AnalyticsHelper.getInstance().logObjectEvent(this, "CustomScale.Delete");
                // Delete only touches the service when a scale was being edited, but the dialog
                // closes in both cases.
                if (editedScale != null)
                    deleteScale();
                dismiss();
            }

            public void onCancel() {

                dismiss();
            }
        });
    }

    private void setupRootSpinner() {
        rootSpinner = (Spinner)findViewById(R.id.root);

        setupSpinner(rootSpinner, NoteNameFormatter.getAllSemitoneNames());
    }

    private void findViews() {
        nameView = (TextView)findViewById(R.id.name);
        notesView = (TextView)findViewById(R.id.notes);
    }

    private void showPreview() {
        // Nothing is shown until a name has been entered.
        if (!getName2().equals("") && buildScale() != null) {
            Scale scale = transposeScale(buildScale());
            if (scale != null)
            {
                // The displayed name is the root note's name, in the user's accidental setting,
                // followed by the scale name, parsed as HTML.
                Spanned htmlText = Html.fromHtml(NoteNameFormatter.getNoteNameForAccidental(scale.getTonic().getValue(), Settings2.getInstance().getAccidental()) + scale.getName());
                nameView.setText(htmlText);
                String notesText2 = AppServices.getInstance().getScaleService().formatScaleNames(scale, Settings2.getInstance().getParallelNotation());
                notesView.setText(notesText2);
            }
        }
    }


    private void deleteScale() {
        AppServices.getInstance().getScaleService().removeScale(editedScale);
        // Null tells the listener that the scale no longer exists.
        notifyChangeListener(null);
    }








    private void updateScale() {
        AccidentalPosition[] filteredNotes = parseNotes(getFormula());
        AppServices.getInstance().getScaleService();
        // Builds the new content from the current name and the parsed formula.
        Scale scale = ScaleService.constants.createScale(getName2(),filteredNotes,null);
        // Reuses buildScale only to get a holder object, then loads it with the edited scale's
        // current values so they can be restored on failure.
        Scale previous = buildScale();
        previous.copyFrom(editedScale);
        // Copies the new values into the edited scale, which keeps its own identity and id for the
        // service update.
        editedScale.copyFrom(scale);
        // If the update fails, the earlier values are put back, the error is logged with the scale
        // id and intervals, a toast is shown, and the listener is not called.
        try {
            AppServices.getInstance().getScaleService().updateScale(editedScale);
        } catch(Exception ex){
            AnalyticsHelper.getInstance().logError("updateScale:"+editedScale.getScaleId()+" "+LibraryDbHelper.formatIntervals(editedScale.getNotesWithAccidentals()),ex, false);
            editedScale.copyFrom(previous);
            Toast.makeText(getContext(),  "Something wrong! Please contact support: support@company.example", Toast.LENGTH_LONG).show();
            return;
        }



        // Reached only when the service update did not throw.
        notifyChangeListener(editedScale);
    }


    private Scale transposeScale(Scale scale) {
        // The spinner index is turned into a note using sharp spelling. For example, index 1
        // resolves with Accidental.Sharp rather than a flat name.
        return AppServices.getInstance().getScaleService().transposeScale(scale, Semitone.Companion.resolveNote(getRootPosition(), Accidental.Sharp));
    }

    public int getRootPosition() {
        return rootSpinner.getSelectedItemPosition();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature 1 is the no-title feature, so the dialog shows without a title bar.
        this.supportRequestWindowFeature(1);
        setContentView(R.layout.add_custom_scale_dialog);
        findViews();
        setupButtons();
        setupRootSpinner();
        // Runs after the views and the root spinner are set up, so the prefilled text lands in
        // views that already exist.
        bindViews();
    }

    private int[] toIntArray(AccidentalPosition[] ap) {
        int[] notes;
        notes = new int[ap.length];
        for (int i = 0; i < notes.length; i++) {
            notes[i] = ap[i].getValue();
        }
        return notes;
    }

    /**
     * Returns an empty array, never null, when no entry has an accidental.
     */
    private AccidentalPosition[] filterNotes(AccidentalPosition[] ap) {
        ArrayList<AccidentalPosition> filteredAPList = new ArrayList<AccidentalPosition>();
        for (int i = 0; i < ap.length; i++) {
            if (!ap[i].getAccidental().equals(Accidental.Default)){
                AccidentalPosition ap2 = new AccidentalPosition(i, ap[i].getAccidental());
                filteredAPList.add(ap2);
            }
        }

        AccidentalPosition[] filteredAP;
        if (filteredAPList.size() > 0) {
            filteredAP = new AccidentalPosition[filteredAPList.size()];
            filteredAPList.toArray(filteredAP);
        } else {
            filteredAP = new AccidentalPosition[0];
        }
        return filteredAP;
    }

    private void notifyChangeListener(Scale scale)
    {
        if (changeListener != null)
        {
            changeListener.onScaleChanged(scale);
        }
    }

    public void setName(String name2) {
        nameText = name2;
    }

    @Override
    protected void bindViews(){
        super.bindViews();
        // Prefill happens only when both name and formula were supplied, so a half-filled edit is
        // not shown.
        if (nameText != null && notesText != null)
        {
            nameEdit.setText(nameText);
            formulaEdit.setText(notesText);
        }
    }

    @Override
    public void onValidationDone() {
        // Clears the preview and asks the user to enter a scale.
        clearFields();
        Toast.makeText(activity3, R.string.please_input_scale, Toast.LENGTH_SHORT).show();
    }

    public void setNotes(String notes2) {
        notesText = notes2;
    }

    public CustomScaleDialog setChangeListener(ScaleChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public void setEditedScale(Scale scale) {
        editedScale = scale;
    }

    @Override
    public void onInputChanged() {

        AccidentalPosition[] filteredNotes = parseNotes(getFormula());
        // The preview needs a parsed, valid, non-empty formula, a non-empty name and inputOk all
        // at once. If any check fails, the preview fields are cleared.
        if (filteredNotes != null && formulaValid && !getFormula().equals("") && !getName2().equals("") && inputOk)
        {
            showPreview();
        }
        else
        {
            clearFields();
        }
    }
}
