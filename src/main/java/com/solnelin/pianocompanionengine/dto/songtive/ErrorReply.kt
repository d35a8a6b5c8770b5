package com.solnelin.pianocompanionengine.dto.songtive

/**
 * Error body returned by the shared-songs server.
 */
class ErrorReply {
    var message: String? = null
}
