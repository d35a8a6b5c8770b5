/*
 * Reads a scale id and root from the intent, transposes that scale to the root and shows its
 * chords in the suggester fragment, with the scale in the title.
 */
package com.solnelin.pianocompanionengine.sequencer

import android.os.Bundle
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.BaseActivity
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.services.Semitone

class ChordSuggesterActivity : BaseActivity() {
    private var chordSuggester: ChordSuggester? = null
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        setContentView(R.layout.chord_suggester_activity)
        // If the intent has no "scaleId", id 0 is used.
        val scaleId = intent.getIntExtra("scaleId", 0)
        val root = BaseActivity.getSemitoneExtra(intent, "scaleRoot", Semitone.getDefault())
        val scaleService = AppServices.getInstance().scaleService
        val scale = scaleService.findScaleById(scaleId)
        val transposed = scaleService.transposeScale(scale, root!!)
        setupToolbar(true)
        // The title is the tonic's name, then the scale name, then the localized label, joined by
        // a space and " : ".
        this.title = transposed.tonic!!.name.toString() + " " + transposed.name + " : " + resources.getString(R.string.scale_chords)
        // The fragment comes from the layout, so this lookup works only after setContentView.
        chordSuggester = supportFragmentManager.findFragmentById(R.id.suggester) as ChordSuggester
        chordSuggester!!.loadChords(this, transposed)
    }
}
