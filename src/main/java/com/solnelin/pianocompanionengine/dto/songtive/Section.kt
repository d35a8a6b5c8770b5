package com.solnelin.pianocompanionengine.dto.songtive

/**
 * One section of a shared-songs track: its type, length in bars and events.
 */
class Section {
    var type = 0
    var bars = 0
    var items: Array<Event>? = null
}
