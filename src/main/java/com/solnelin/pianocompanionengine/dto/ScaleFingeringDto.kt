package com.solnelin.pianocompanionengine.dto

/**
 * One left/right hand fingering of a scale in a key, as exchanged with the fingering service and
 * cached with Gson.
 */
class ScaleFingeringDto {
    var leftFingering: String? = null
    var rightFingering: String? = null
    var serverID: String? = null
    var scaleId: Int = 0
    var semitone: Int = 0
    var deviceId: String = ""
    var createdAt: String? = null
    @get:JvmName("isUserFavourite")
    var userFavourite: Boolean = false
}
