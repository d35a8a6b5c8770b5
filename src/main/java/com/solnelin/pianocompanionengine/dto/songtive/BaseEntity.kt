package com.solnelin.pianocompanionengine.dto.songtive

/**
 * Base of the versioned shared-songs entities.
 */
open class BaseEntity {
    var typeVersion = 0
}
