package com.solnelin.pianocompanionengine.dto.songtive

/**
 * A chord's function in the song's key: its name (e.g. "V|7") and scale degree.
 */
class RelativeChordDescriptor {
    var name: String? = null
    var position = 0
}
