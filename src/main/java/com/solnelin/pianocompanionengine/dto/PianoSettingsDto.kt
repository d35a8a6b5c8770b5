/*
 * Mutable piano settings: note labels, dual keyboards and each keyboard's octave.
 */
package com.solnelin.pianocompanionengine.dto

class PianoSettingsDto(var showNotes: Boolean, var dualKeyboardsEnabled: Boolean, var firstOctave: Int, var secondOctave: Int)
