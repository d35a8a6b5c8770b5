package com.solnelin.pianocompanionengine.dto

/**
 * The signed-in shared-songs user and the token sent with authorised requests.
 */
class Profile {
    var username: String? = null
    var token: String? = null
}
