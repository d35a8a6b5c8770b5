/*
 * Holds one process-wide ApiCallback slot through the companion instance, where handlers for
 * connection errors, unauthorized replies and error replies are set or cleared.
 */
package com.solnelin.pianocompanionengine.services

import com.solnelin.pianocompanionengine.dto.songtive.ErrorReply

class ApiCallbackHolder {
    companion object {
        val instance: ApiCallbackHolder = ApiCallbackHolder()
    }

    interface ApiCallback {
        fun onConnectionError(message: String)
        fun onUnauthorized()
        fun onError(error: ErrorReply?)
    }

    var callback: ApiCallback? = null
}
