package com.solnelin.pianocompanionengine

/**
 * Models a tempo item
 */
data class TempoItemInfo(val titleString: String, val descriptionString: String, val bpmString: String)
