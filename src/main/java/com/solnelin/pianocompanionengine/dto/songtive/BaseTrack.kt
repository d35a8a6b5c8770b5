/*
 * Holds per-track playback settings and sets typeVersion from LatestTypeVersion whenever any track
 * object is constructed.
 */
package com.solnelin.pianocompanionengine.dto.songtive

open class BaseTrack : BaseEntity() {
    internal val LatestTypeVersion = 1

    var channel = 0

    var isMuted = false
    var volume = 0.8f
    var instrument = 0
    var numerator = 0
    var denumerator = 0

    init {
        typeVersion = LatestTypeVersion
    }

}
