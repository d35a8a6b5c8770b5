/*
 * A TransposeDialog cancel listener that does nothing when the dialog is cancelled.
 */
package com.solnelin.pianocompanionengine

import com.solnelin.pianocompanionengine.sequencer.TransposeDialog

object NoOpCallback : TransposeDialog.CancelListener {
    override fun onCancel() {
    }
}
