/*
 * Mutable chord description carried by an event: root, optional split bass, formula, inversion and
 * relative descriptor.
 */
package com.solnelin.pianocompanionengine.dto.songtive

import com.solnelin.pianocompanionengine.services.Semitone

class EventChord {
    var id = 0
    var mode = 0
    var root: Semitone? = null
    var splitBass: Semitone? = null
    /**
     * The array may be null.
     */
    var formula: Array<Int>? = null
    var inversion: Int? = null
    var relative: RelativeChordDescriptor? = null

}
