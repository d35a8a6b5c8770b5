/*
 * A dialog fragment for picking a new root from a spinner of semitone names, optionally with a
 * blank first entry meaning no root. onCreateDialog reads the arguments prevRoot and withEmptyRoot
 * before onCreateView builds the spinner, since populating and preselecting depend on them. Each
 * spinner change is reported to the root listener as a preview. OK reports onOk; any other button
 * reports onCancel and re-sends the previous root so the preview is undone.
 */
package com.solnelin.pianocompanionengine.sequencer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.utils.ArrayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransposeDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private Spinner rootSpinner;
    RootListener rootListener;
    OkListener okListener;
    CancelListener cancelListener;
    /**
     * Index of the root shown before the dialog opened; -1 means none and also blocks every
     * root-listener call.
     */
    private int previousRoot = 1;
    /**
     * When true, spinner positions are shifted by one to make room for the blank entry.
     */
    private boolean withEmptyRoot = false;

    public interface RootListener {
        void onRootSelected(Semitone pitch);
    }

    public interface OkListener {
        void onOk();
    }

    private void populateRoots() {
        String[] pitches = NoteNameFormatter.getAllSemitoneNames();
        if (withEmptyRoot) {
            List<String> allrootsWithOff = new ArrayList<String>(
                    Arrays.asList(pitches));
            // The blank entry at position 0 stands for no root, so getSelectedRoot subtracts one
            // from every later position.
            allrootsWithOff.add(0, "");
            pitches = ArrayHelper.toStringArray(allrootsWithOff);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                getContext(), R.layout.spinner_layout_transpose,
                pitches);
        dataAdapter
                .setDropDownViewResource(R.layout.simple_spinner_dropdown_custom_item_white);
        rootSpinner.setAdapter(dataAdapter);
        rootSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Every selection is reported, giving callers a live preview while the dialog is
                // open.
                if (previousRoot > -1 && rootListener != null) {
                    rootListener.onRootSelected(getSelectedRoot());
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            if (okListener != null)
                okListener.onOk();
        } else {
            // Any click other than OK is treated as cancel.
            if (cancelListener != null)
                cancelListener.onCancel();
            // Restores the root held before the dialog opened, spelled with sharps.
            if (previousRoot > -1 && rootListener != null)
                rootListener.onRootSelected(Semitone.Companion.resolveNote(previousRoot, Accidental.Sharp));
        }
        // Both paths close the dialog.
        dismiss();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments must be supplied. prevRoot and withEmptyRoot are read here and used later by
        // onCreateView.
        previousRoot = args.getInt("prevRoot");
        withEmptyRoot = args.getBoolean("withEmptyRoot");
        AppCompatDialog dialog = new AppCompatDialog(getActivity());

        dialog.setTitle(getContext().getResources().getString(R.string.transpose));
        return dialog;
    }

    public View onCreateView(LayoutInflater l, ViewGroup v, Bundle b) {
        View o = l.inflate(R.layout.chordprogression_transpose, v, false);

        Button cancelButton = o.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        Button okButton = o.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);
        rootSpinner = o.findViewById(R.id.root);
        populateRoots();
        // A value of -1 leaves the spinner on its first entry.
        if (previousRoot > -1)
            rootSpinner.setSelection(previousRoot);

        return o;
    }

    public Semitone getSelectedRoot() {
        // With the blank entry, position 0 returns null, and position 3 resolves semitone 2 with
        // sharp spelling.
        if (withEmptyRoot) {
            if (rootSpinner.getSelectedItemPosition() == 0)
                return null;
            else
                return Semitone.Companion.resolveNote(rootSpinner.getSelectedItemPosition() - 1, Accidental.Sharp);
        }
        return Semitone.Companion.resolveNote(rootSpinner.getSelectedItemPosition(), Accidental.Sharp);
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Each setter returns this, so a caller can chain them before showing the dialog.
     */
    public TransposeDialog setOkListener(OkListener el) {
        okListener = el;
        return this;
    }

    public TransposeDialog setRootListener(RootListener el) {
        rootListener = el;
        return this;
    }

    public TransposeDialog setCancelListener(CancelListener el) {
        cancelListener = el;
        return this;
    }
}
