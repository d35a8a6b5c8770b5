/*
 * Builds an alert with a name field and a spinner of library names, then replaces the positive
 * button's click handler after show so validation can keep the dialog open. Spinner positions
 * index straight into the libraries array taken when the dialog is shown, so both come from the
 * same snapshot. On success the item is named, added to the picked library, all libraries are
 * saved, and only then does the listener run, receiving the clicked button as its view.
 */
package com.solnelin.pianocompanionengine.userlibrary;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.solnelin.pianocompanion.R;

/**
 * Names an item (pressed keys or a shown chord), puts it into the library picked in the spinner,
 * saves the libraries and then tells the listener. A blank name keeps the dialog open.
 */
public class NewChordDialog
{
    private final Activity activity;
    private final LibraryChord chord;
    private final View.OnClickListener listener;

    public NewChordDialog(Activity activity, LibraryChord chord, View.OnClickListener listener)
    {
        this.activity = activity;
        this.chord = chord;
        this.listener = listener;
    }

    public void show()
    {
        // Taken once; spinner positions below are indexes into this array.
        final Library[] libraries = LibraryStorage.getInstance(activity.getApplicationContext()).getLibraries();
        String[] names = new String[libraries.length];
        for (int i = 0; i < libraries.length; i++)
            names[i] = libraries[i].getName();

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText nameEdit = new EditText(activity);
        nameEdit.setHint(R.string.chords_item_name);
        if (chord.getName() != null)
            nameEdit.setText(chord.getName());
        layout.addView(nameEdit);
        final Spinner librarySpinner = new Spinner(activity);
        librarySpinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, names));
        layout.addView(librarySpinner);

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.add_to_library)
                .setView(layout)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // The button exists only after show(), and replacing its listener stops the builder's
        // automatic dismiss, so a rejected name leaves the dialog up.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString().trim();
                // A name that trims to empty, or no spinner selection, returns without closing or
                // saving.
                if (name.length() == 0 || librarySpinner.getSelectedItemPosition() < 0)
                    return;
                // The item passed in is changed in place, so the caller's object carries the new
                // name.
                chord.setName(name);
                libraries[librarySpinner.getSelectedItemPosition()].add(chord);
                LibraryStorage.saveToPreferences(activity.getApplicationContext());
                dialog.dismiss();
                if (listener != null)
                    listener.onClick(v);
            }
        });
    }
}
