/*
 * A dialog that exports the activity's current track under the name the user enters, through
 * chordTrackConverter. On OK the dialog closes only when the export invokes its callback. A chord
 * that cannot be converted is logged to analytics and explained in an alert, and the dialog stays
 * open so the user can correct the progression. Cancel reports null to the listener and closes.
 */
package com.solnelin.pianocompanionengine.sequencer

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.AnalyticsHelper
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.services.ChordTrackConverter

class SongtiveUploadDialog(
    private val _activity: ChordProgressionActivity
) : AppCompatDialog(_activity), View.OnClickListener {
    private var nameEditText : EditText? = null
    private var listener: UploadListener? = null

    private fun notifyListener(result: Song?) {
        listener?.onUploaded(result)
    }

    /**
     * The buttons are wired in onCreate, which also caches nameEditText, so this runs only after
     * onCreate.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnOk) {
            try {
                // dismiss is passed as a callback, so the dialog closes when exportTrack calls it
                // rather than right after the call returns. OK never notifies the listener.
                AppServices.getInstance().chordTrackConverter.exportTrack(nameEditText!!.text.toString(), _activity.track!!) { this.dismiss() }
            } catch (e: ChordTrackConverter.ChordNotFoundException) {
                // The event name carries the chord id, so each unsupported chord is counted
                // separately.
                AnalyticsHelper.getInstance().logEvent("UploadSongtiveProgression", "UnsupportedChord_" + e.chordId)
                val alertDialog = AlertDialog.Builder(_activity)
                alertDialog.setMessage("Unsupported chord: " + e.message + " replace with another one or contact support team to add it.")
                alertDialog.setCancelable(true)
                alertDialog.show()
                // Returning here leaves the upload dialog open behind the alert so the user can
                // change the chord and try again.
                return
            } catch (e: ChordTrackConverter.MissingRelativeChordException) {
                // Non-relative chords are logged under a single event name, without the chord id.
                AnalyticsHelper.getInstance().logEvent("UploadSongtiveProgression", "InvalidChord")
                val alertDialog = AlertDialog.Builder(_activity)
                alertDialog.setMessage("The chord: " + e.message + " is not relative (should be marked as: I, IV, etc.)")
                alertDialog.setCancelable(true)
                alertDialog.show()
                return
            }
        } else if (v.id == R.id.btnCancel) {
            // Cancel is the only path in this dialog that calls the listener, and it always passes
            // null.
            notifyListener(null)
            this.dismiss()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.upload)
        setContentView(R.layout.upload_songtive_progression)
        findViewById<Button>(R.id.btnCancel)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btnOk)!!.setOnClickListener(this)
        val listView = findViewById<View>(R.id.main) as ListView?
        nameEditText = findViewById<View>(R.id.etNewName) as EditText?
    }

    interface UploadListener {
        fun onUploaded(result: Song?)
    }

}
