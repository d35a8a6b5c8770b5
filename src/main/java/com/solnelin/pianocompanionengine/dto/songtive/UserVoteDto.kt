/*
 * Vote record holding song and track ids plus a toggle flag.
 */
package com.solnelin.pianocompanionengine.dto.songtive

class UserVoteDto {
    var id: String? = null
    var song: String? = null
    var track: String? = null
    var toggle = false
}
