/*
 * Models a pitch class spelled as a natural letter plus an optional accidental, with 21 shared
 * constants covering each letter as flat, natural and sharp. Each instance keeps the letter's
 * pitch (note) and its sounding pitch (value). Equality and hashing use accidental and value, not
 * note. Companion lookups map numbers or text back onto the constants, and Add transposes through
 * resolveNote, which prefers a natural and otherwise uses the requested sharp or flat.
 */
package com.solnelin.pianocompanionengine.services

import java.util.Locale

class Semitone {
    /**
     * Result of parse: the matched spelling, or null, plus an offset into the lowercased input
     * that sits just past the matched name.
     */
    class ParseResult {
        var index: Int = 0
        var semitone: Semitone? = null
    }

    val note: Int
    val accidental: Accidental?
    fun Add(i: Int, resolveAmbiguityWith: Accidental): Semitone? {
        var note = note + i
        while (note < 0) {
            note += 12
        }
        while (note > 11) {
            note -= 12
        }
        // This step can push the note to -1 or 12; resolveNote's modulo brings it back, so
        // CFlat.Add(0, Flat) goes to -1 and resolves to B.
        when (accidental) {
            Accidental.Sharp -> note += 1
            Accidental.Flat -> note -= 1
            else -> {}
        }
        return resolveNote(note = note, resolveAmbiguityWith = resolveAmbiguityWith)
    }

    /**
     * Respells the same letter with another accidental. Null, Default, Flat and Sharp look up the
     * matching constant. Double accidentals step from the single one: C with DoubleSharp goes
     * CSharp.Add(1, Sharp) to D. With useSpecialAccidentals false, a new Semitone carrying the
     * double accidental is built. When it is true, any other accidental gives null.
     */
    @JvmOverloads
    fun ReplaceAccidental(newAccidental: Accidental?, useSpecialAccidentals: Boolean = true): Semitone? {
        return if ((newAccidental == null) || (newAccidental == Accidental.Default) || (newAccidental == Accidental.Flat) || (newAccidental == Accidental.Sharp)) findNote(note, newAccidental) else {
            if (useSpecialAccidentals) {
                if (newAccidental == Accidental.DoubleSharp)
                {
                    val sharp = findNote(note, Accidental.Sharp)!!
                    return sharp.Add(1, Accidental.Sharp)
                }
                if (newAccidental == Accidental.DoubleFlat) {
                    val flat = findNote(note, Accidental.Flat)!!
                    return flat.Add(-1, Accidental.Flat)
                }
            } else return Semitone(note, newAccidental)
            null
        }
    }

    @JvmOverloads
    constructor(note: Int, accidental: Accidental? = null) {
        this.note = note
        this.accidental = accidental
        // A negative sum is lifted by 12 once; a sum above 11 is kept as is.
        var semitoneValue = note + NoteNameFormatter.getAccidentalOffset(this.accidental)
        if (semitoneValue < 0) semitoneValue += 12
        this.value = semitoneValue
    }

    /**
     * Maps the letter to its index in Notes (C = 0 … B = 6), with Default standing in for no
     * accidental, so FSharp gives (3, Sharp). A note off the natural letters gives null.
     */
    fun ToAccidentalPosition(): AccidentalPosition? {
        for (i in Notes.indices) {
            if (Notes[i].note == note) return AccidentalPosition(i, accidental ?: Accidental.Default)
        }
        return null
    }

    /**
     * Compares accidental and sounding value only, so instances that differ in note alone are
     * still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Semitone) return false
        if (other === this) return true
        return if (accidental != other.accidental) false else value == other.value
    }

    val name: String
        get() = NoteNameFormatter.getSemitoneName(this)

    /**
     * Built from the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        val PRIME = 53
        var result = 3
        result = result * PRIME + if (accidental == null) 0 else accidental.hashCode()
        result = result * PRIME + value
        return result
    }

    override fun toString(): String {
        return this.name
    }

    val value: Int

    companion object {
        /**
         * Otherwise does a linear search over Values for an exact value and accidental, returning
         * null when none matches.
         */
        fun findByValue(value: Int, accidental: Accidental?): Semitone? {
            // Double accidentals are derived. The value already holds the pitch, so it is only
            // respelled with a flat or a sharp.
            if (accidental == Accidental.DoubleFlat) {
                return resolveNote(note = value, resolveAmbiguityWith = Accidental.Flat)
            }
            if (accidental == Accidental.DoubleSharp) {
                return resolveNote(note = value, resolveAmbiguityWith = Accidental.Sharp)
            }
            for (tone in Values) {
                if (tone.value == value && tone.accidental == accidental) {
                    return tone
                }
            }
            return null
        }

        val CFlat = Semitone(0, Accidental.Flat)
        val C = Semitone(0)
        val CSharp = Semitone(0, Accidental.Sharp)
        val DFlat = Semitone(2, Accidental.Flat)
        val D = Semitone(2)
        val DSharp = Semitone(2, Accidental.Sharp)
        val EFlat = Semitone(4, Accidental.Flat)
        val E = Semitone(4)
        val ESharp = Semitone(4, Accidental.Sharp)
        val FFlat = Semitone(5, Accidental.Flat)
        val F = Semitone(5)
        val FSharp = Semitone(5, Accidental.Sharp)
        val GFlat = Semitone(7, Accidental.Flat)
        val G = Semitone(7)
        val GSharp = Semitone(7, Accidental.Sharp)
        val AFlat = Semitone(9, Accidental.Flat)
        val A = Semitone(9)
        val ASharp = Semitone(9, Accidental.Sharp)
        val BFlat = Semitone(11, Accidental.Flat)
        val B = Semitone(11)
        val BSharp = Semitone(11, Accidental.Sharp)

        /**
         * Colour keys (NoteColors.colorForSemitone) of chord qualities: major, minor and
         * diminished chord segments and interval circles.
         */
        val majorTone = G
        val minorTone = F
        val diminishedTone = C

        fun forMajor(): Semitone = majorTone

        fun forMinor(): Semitone = minorTone

        fun forDiminished(): Semitone = diminishedTone

        /**
         * Like the three above, each returns a fixed shared constant rather than a new instance.
         */
        fun forAugmented(): Semitone = CSharp

        fun forUnison(): Semitone = E

        fun forPerfect(): Semitone = A

        fun forOther(): Semitone = B

        /**
         * The root every screen starts on before the user picks one.
         */
        fun getDefault(): Semitone {
            return C
        }

        /**
         * Search order shared by the lookups below and by parse: by letter, then flat, natural,
         * sharp, and the first match wins.
         */
        private val Values = arrayOf(
            CFlat, C, CSharp,
            DFlat, D, DSharp,
            EFlat, E, ESharp,
            FFlat, F, FSharp,
            GFlat, G, GSharp,
            AFlat, A, ASharp,
            BFlat, B, BSharp
        )

        /**
         * These getters return the backing arrays themselves, so writing into one changes later
         * lookups and parsing.
         */
        fun getNotes(): Array<Semitone> {
            return Notes
        }

        fun getNotesWithSharps(): Array<Semitone> {
            return NotesWithSharps
        }

        fun getNotesWithFlats(): Array<Semitone> {
            return NotesWithFlats
        }

        fun getValues(): Array<Semitone> {
            return Values
        }

        /**
         * The seven naturals in letter order; ToAccidentalPosition returns indices into this
         * array.
         */
        private val Notes = arrayOf(C, D, E, F, G, A, B)

        private val NotesWithSharps = arrayOf(
            C, CSharp,
            D, DSharp,
            E,
            F, FSharp,
            G, GSharp,
            A, ASharp,
            B
        )

        private val NotesWithFlats = arrayOf(
            C,
            DFlat, D,
            EFlat, E,
            F,
            GFlat, G,
            AFlat, A,
            BFlat, B
        )

        /**
         * Reduces the pitch into 0..11 and returns the natural if one exists. Otherwise Sharp
         * takes the letter below and Flat the letter above, so 8 gives GSharp or AFlat. Every
         * black-key pitch has both spellings in Values, so Sharp and Flat never give null. Other
         * accidentals throw, but only when there is no natural.
         */
        fun resolveNote(note: Int, resolveAmbiguityWith: Accidental): Semitone? {
            var normalized = note % 12
            if (normalized < 0) normalized += 12
            var tone = findNote(normalized, null)
            if (tone == null) {
                when (resolveAmbiguityWith) {
                    Accidental.Sharp -> normalized--
                    Accidental.Flat -> normalized++
                    else -> throw RuntimeException("Invalid accidental type")
                }
                for (tone1 in Values) {
                    if (tone1.note == normalized && tone1.accidental == resolveAmbiguityWith) {
                        tone = tone1
                        break
                    }
                }
            }
            return tone
        }

        /**
         * Exact lookup by letter and accidental. The modulo does not lift negatives, so a negative
         * note matches nothing and returns null.
         */
        fun findNote(note: Int, accidental: Accidental?): Semitone? {
            var acc = accidental
            if (acc == Accidental.Default) acc = null
            val normalized = note % 12
            for (tone in Values) {
                if (tone.note == normalized && tone.accidental == acc) {
                    return tone
                }
            }
            return null
        }

        /**
         * Case-insensitive under the default locale. Spellings with an accidental are tried before
         * the naturals, so when both would match, the spelled accidental wins. Null or empty input
         * gives no semitone and index 0.
         */
        fun parse(value: String?): ParseResult {
            val rez = ParseResult()
            if (value == null || value.isEmpty()) {
                rez.semitone = null
                rez.index = 0
                return rez
            }
            var value = value
            value = value.lowercase(Locale.getDefault())
            // strip leading and trailing whitespace
            var start = 0
            var end = value.length - 1
            var trim = false
            // Walks inward from the start until a visible character, then inward from the end.
            // Characters at or below space count as blank, as with String.trim.
            while (start <= end) {
                val first = value[if (!trim) start else end]
                val firstNoSpace = first <= ' '
                if (!trim) {
                    if (!firstNoSpace) trim = true else start++
                } else {
                    if (!firstNoSpace) {
                        break
                    }
                    end--
                }
            }
            val name = value.substring(start, end + 1)
            // Position of the trimmed text, which is the number of blanks dropped from the front.
            start = value.indexOf(name, 0)
            val notesWithAccidentals = ArrayList<Semitone>()
            for (tone in Values) {
                if (tone.accidental != null) notesWithAccidentals.add(tone)
            }
            val pr = matchName(name, notesWithAccidentals.toTypedArray(), start)
            return if (pr.semitone != null) pr else matchName(name, Notes, start)
        }

        /**
         * Takes the first note in array order whose lowercased formatted name appears anywhere in
         * name, and moves index on by that name's length. With no match, semitone is null and
         * index is left unchanged.
         */
        private fun matchName(name: String, notes: Array<Semitone>, index: Int): ParseResult {
            val rez = ParseResult()
            for (pn in notes) {
                val nNat = NoteNameFormatter.formatSemitoneName(pn)
                val nNatLower = nNat.lowercase(Locale.getDefault())
                if (name.contains(nNatLower)) {
                    rez.semitone = pn
                    rez.index = index + nNatLower.length
                    return rez
                }
            }
            rez.semitone = null
            rez.index = index
            return rez
        }
    }
}
