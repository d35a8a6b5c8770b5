/*
 * Dismiss callback paired with ChordDialogOpener that redraws the opener's fragment with the
 * opener's chord, so the list reflects the section settings as they stand after the dialog.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.DialogInterface;

class ChordDismissListener implements DialogInterface.OnDismissListener {
    final ChordDialogOpener opener;

    ChordDismissListener(ChordDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        opener.fragment.updateChord(opener.chord);
    }
}
