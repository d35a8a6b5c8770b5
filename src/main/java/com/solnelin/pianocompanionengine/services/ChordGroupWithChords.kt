/*
 * Pairs a ChordGroup with the list of its chords.
 */
package com.solnelin.pianocompanionengine.services

class ChordGroupWithChords(val chordGroup: ChordGroup, val chords: ArrayList<Chord>)
