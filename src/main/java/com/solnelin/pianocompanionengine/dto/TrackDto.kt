package com.solnelin.pianocompanionengine.dto

/**
 * The main track summary of a shared song list item.
 */
class TrackDto
