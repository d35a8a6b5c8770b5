/*
 * Mutable record of one event; optional fields stay null until set, and type starts at 1.
 */
package com.solnelin.pianocompanionengine.dto.songtive

class Event {
    var start = 0
    var type = 1
    var duration = 0
    var text: String? = null
    var note: Int? = null
    var velocity = 0
    var bar = 0
    var chord: EventChord? = null
    var behavior: Int? = null
    var bass: Boolean? = null
    var octave: Int? = null
}
