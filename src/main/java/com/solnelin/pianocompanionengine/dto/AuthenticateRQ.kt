package com.solnelin.pianocompanionengine.dto

/**
 * Body of a shared-songs sign-in request.
 */
class AuthenticateRQ {
    var token: String? = null
    var tokenSecret: String? = null
    var userName: String? = null
    var source: String? = null
    var app: String? = null
}
