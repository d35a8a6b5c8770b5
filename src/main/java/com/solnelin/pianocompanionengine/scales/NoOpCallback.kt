/*
 * Singleton cancel listener for the transpose dialog that ignores cancellation.
 */
package com.solnelin.pianocompanionengine.scales

import com.solnelin.pianocompanionengine.sequencer.TransposeDialog

internal object NoOpCallback : TransposeDialog.CancelListener {
    override fun onCancel() {}
}
