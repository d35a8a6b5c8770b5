package com.solnelin.pianocompanionengine.dto

/**
 * A shared-songs user as listed with a song; picture is the avatar address.
 */
class UserDto {
    var username: String? = null
    var picture: String? = null
}
