/*
 * Dismiss callback paired with ScaleDialogOpener that redraws the opener's fragment with the
 * opener's scale, so the list reflects the section settings as they stand after the dialog.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.DialogInterface;

class ScaleDismissListener implements DialogInterface.OnDismissListener {
    final ScaleDialogOpener opener;

    ScaleDismissListener(ScaleDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        opener.fragment.setScale2(opener.scale);
    }
}
