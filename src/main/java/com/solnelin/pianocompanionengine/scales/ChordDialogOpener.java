/*
 * Click handler that opens the customize-details dialog in mode 1 for the fragment's host
 * activity, then rebuilds that fragment's chord list for the captured chord once the dialog is
 * dismissed.
 */
package com.solnelin.pianocompanionengine.scales;

import android.app.Dialog;
import android.view.View;

import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.CustomizeDetailsDialog;
import com.solnelin.pianocompanionengine.services.Chord;

class ChordDialogOpener implements View.OnClickListener {
    final LookupDetailsFragment fragment;
    final Chord chord;

    ChordDialogOpener(LookupDetailsFragment fragment, Chord chord) {

        this.fragment = fragment;
        this.chord = chord;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new CustomizeDetailsDialog((BaseActivity)fragment.getActivity(), 1);
        dialog.setOnDismissListener(new ChordDismissListener(this));
        dialog.show();
    }
}
