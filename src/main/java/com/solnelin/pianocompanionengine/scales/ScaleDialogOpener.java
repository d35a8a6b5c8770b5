/*
 * Click handler that opens the customize-details dialog in mode 2 for the fragment's host
 * activity, then rebuilds that fragment's scale list for the captured scale once the dialog is
 * dismissed.
 */
package com.solnelin.pianocompanionengine.scales;

import android.app.Dialog;
import android.view.View;

import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.CustomizeDetailsDialog;
import com.solnelin.pianocompanionengine.services.Scale;

class ScaleDialogOpener implements View.OnClickListener {
    final LookupDetailsFragment fragment;
    final Scale scale;

    ScaleDialogOpener(LookupDetailsFragment fragment, Scale scale) {

        this.fragment = fragment;
        this.scale = scale;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new CustomizeDetailsDialog((BaseActivity)fragment.getActivity(), 2);
        dialog.setOnDismissListener(new ScaleDismissListener(this));
        dialog.show();
    }
}
