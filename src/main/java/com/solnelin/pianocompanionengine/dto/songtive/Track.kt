/*
 * Extends the base track settings with sections, naming, visibility, tempo, tags and counters;
 * tempo and percussionSet stay null until set.
 */
package com.solnelin.pianocompanionengine.dto.songtive

open class Track : BaseTrack() {
    var sections: Array<Section>? = null
    var name: String? = null
    var description: String? = null
    var isPrivate = false
    var tempo: Int? = null
    var type = 0
    var votes: Long = 0
    var views: Long = 0
    var comments: Long = 0
    var tags: Array<TagDto>? = null
    var percussionSet: Int? = null
}
