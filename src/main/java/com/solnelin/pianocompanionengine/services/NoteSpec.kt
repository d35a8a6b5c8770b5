/*
 * Pairs a note number with an optional name or accidental; each constructor fills the number and
 * at most one of those.
 */
package com.solnelin.pianocompanionengine.services

class NoteSpec {
    var note = 0
        private set
    var name: String? = null
    var accidental: Accidental? = null
    constructor(note: Int) {
        this.note = note
    }

    constructor(note: Int, name: String) {
        this.note = note
        this.name = name
    }

    constructor(note: Int, accidental: Accidental) {
        this.note = note
        this.accidental = accidental
    }

}
