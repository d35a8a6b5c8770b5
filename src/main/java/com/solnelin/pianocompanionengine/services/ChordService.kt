/*
 * Keeps a catalogue of chord types and answers chord lookups against it. The catalogue is read
 * from a RecordStore or, when the store is missing or empty, built from fixed interval rules plus
 * derived variants and then saved. Chords are identified by position number: positions 1 to 9 hold
 * functional chords named by Roman numerals, which most listings skip and resolveChord maps to the
 * regular chord with the same intervals. ensureLoaded fills the chord list and a table of twelve
 * key signatures on first use, and buildFilteredChords then caches every regular chord transposed
 * to each Semitone value at each allowed inversion; formula and scale searches read that cache,
 * while root and degree searches transpose on demand. Many methods dereference the lists with !!,
 * so applySettings or buildFilteredChords must run first, and addChord, updateChord and
 * removeChord write to the store before rebuilding the cache.
 */
package com.solnelin.pianocompanionengine.services

import com.solnelin.pianocompanionengine.Settings2
import com.solnelin.utils.ArrayHelper
import com.solnelin.utils.ArrayJoiner
import java.util.Arrays
import java.util.UUID
import kotlin.math.abs

/**
 * The store may be null: loadChords then rebuilds the default catalogue on every load, while
 * methods that write to the store or fall back to it dereference it with !! and so need a non-null
 * store.
 */
class ChordService(
    keyValueStore: KeyValueStore,
    storage: RecordStore?
) {

    /**
     * Null until ensureLoaded runs; applySettings sets it back to null to force a reload. A
     * chord's index in this list is not its position number, so lookups scan by position.
     */
    var chords: ArrayList<Chord>? = null
        private set
    private var scales: ArrayList<Scale>? = null
    /**
     * Cache filled by buildFilteredChords with transposed, inverted copies of the regular chords;
     * it stays null until the first build, and getScaleChords reads it without building it.
     */
    var filteredChords: ArrayList<Chord>? = null
        private set
    /**
     * Remembered by buildFilteredChords and passed back by refreshFilteredChords; it starts as the
     * number of note names that Semitone.getNotesWithSharps returns.
     */
    private var noteCount = Semitone.getNotesWithSharps().size
    /**
     * Number of inversion positions cached per chord: positions 0 up to one less than this value,
     * limited by each chord's getMaxIndex.
     */
    private var inversionCount = 7
    /**
     * Bitmask of enabled extension categories built from ninthsFlag, eleventhsFlag and
     * thirteenthsFlag; it starts with all three set, so nothing is removed until applySettings
     * clears a bit.
     */
    private var filterFlags = CONSTANTS.allExtensions
    private var storage: RecordStore? = storage

    companion object CONSTANTS {

        val sentinelIndex = 2000
        val legacyId = 1902
        /**
         * Position numbers that loadChords gives to common chord types; ChordComparator, the
         * diminished, major and minor getters and the searches look chords up by these values.
         */
        val seventhIndex = 19
        val minorSeventhIndex = 20
        val minorSixthIndex = 18
        val diminishedSeventhIndex = 21
        val majorSeventhIndex = 22
        /**
         * Highest functional position: every chord whose position is greater than this counts as a
         * regular chord in listings, searches and the cache.
         */
        val triadMaxIndex = 9
        val augmentedIndex = 13
        val diminishedIndex = 12
        val majorIndex = 10
        val minorIndex = 11
        /**
         * Bits of filterFlags; allExtensions combines them to 7.
         */
        private val ninthsFlag = 1
        private val eleventhsFlag = 2
        private val thirteenthsFlag = 4
        private val allExtensions = ninthsFlag or eleventhsFlag or thirteenthsFlag
        /**
         * Bits of a filterMode argument, starting at 2; allFilter is their union, 510, and several
         * methods compare against it to skip filtering entirely.
         */
        val majorFilter = 2
        val minorFilter = 4
        val diminishedFilter = 8
        val augmentedFilter = 16
        private val allTriadsFilter = majorFilter or minorFilter or diminishedFilter or augmentedFilter
        val seventhFilter = 32
        val ninthsFilter = 64
        val eleventhsFilter = 128
        val thirteenthsFilter = 256
        val allFilter = allTriadsFilter or seventhFilter or ninthsFilter or eleventhsFilter or thirteenthsFilter
        /**
         * Option bits for registerChordWithVariants; each set bit adds one derived chord, and the
         * derived chords get consecutive positions in the order these bits are tested.
         */
        private val flagFlatFifth = 1
        private val flagSharpFifth = 2
        private val flagSus2 = 4
        private val flagSus4 = 8
        private val flagSeventh = 16
        private val flagFlatNinth = 32
        private val flagSharpNinth = 64

        /**
         * Factory method to create a chord based on defined input.
         *
         * Builds chord-specific degrees and defines the category
         */
        fun createChord(shortName: String, name: String, degree: Array<AccidentalPosition>, group: ChordGroup): Chord {
            // Each degree is turned into a semitone offset, and every non-default accidental is
            // recorded under the note's index in the array rather than under its degree value.
            val indexesInt = IntArray(degree.size)
            val alterationsList = ArrayList<AccidentalPosition>()
            for (i in degree.indices) {
                indexesInt[i] = NoteNameFormatter.getSemitoneValue(degree[i].value, degree[i].accidental)
                if (degree[i].accidental != Accidental.Default) {
                    alterationsList.add(AccidentalPosition(i, degree[i].accidental))
                }
            }
            val alterations = alterationsList.toTypedArray()
            val chord = Chord(shortName, null, name, indexesInt, alterations, group)
            // The given spellings are stored directly, so this chord keeps them instead of having
            // degrees derived again from its semitones.
            chord.notePositions = degree
            return chord
        }

        /**
         * Formats chord name based on many parameters such as Chord definition, root (relative degree) note
         * and whether the root formatting is needed.
         */
        fun formatChordName(c: Chord, relative: NoteSpec, withDegree: Boolean): String {
            // A flat relative note gets a leading "b" in front of the numeral from
            // RomanNumerals.toRoman.
            var noteName = (if (relative.accidental == Accidental.Flat) "b" else "") + RomanNumerals.toRoman(relative.note)
            val childChord: String?

            if (c.isMinor() || c.isDiminished) {
                noteName = noteName.lowercase()
                childChord = c.displayName!!.replace("m", "")
            } else if (c.isMajor()) {
                childChord = c.displayName!!.replace("M", "")
            } else {
                childChord = c.displayName
            }

            // A non-empty remainder loses its superscript tags and is wrapped in angle brackets,
            // so the diminished display name "<sup>o</sup>" gives "<o>".
            val chordName = if (!childChord.isNullOrEmpty())
                "<" + childChord.replace("<sup>", "").replace("</sup>", "") + ">"
            else
                childChord
            // With withDegree false only the numeral is returned.
            return noteName + if (withDegree) chordName else ""
        }
    }

    /**
     * Normalizes chord models to contain all needed data
     */
    private fun buildDegrees(chord: Chord) {
        // A chord whose hasAlterationsFlag is set keeps the notePositions it already has.
        if (chord.hasAlterationsFlag())
            return

        // One degree per pitch; ignoreTonicSemitone is true, so pitches are read as offsets from 0
        // rather than from the chord's tonic.
        val degreesAry = Array(chord.pitchCount) { k ->
            buildDegree(chord, chord.pitches, k, true)
        }

        chord.notePositions = degreesAry
    }

    /**
     * Builds a chord degree from a relative note
     */
    fun buildDegree(c: Chord, indexes: IntArray, index: Int, ignoreTonicSemitone: Boolean): AccidentalPosition {
        val rootIndex = 0

        var degreeIndex: Int
        var multiplier = 0
        // The offset is the raw pitch when ignoreTonicSemitone is set, otherwise the pitch minus
        // the tonic's semitone value.
        var noteIndex = indexes[index] - if (ignoreTonicSemitone) rootIndex else c.tonicSemitone.value
        // Offsets above 11 are split into whole octaves and a pitch class: 14 gives multiplier 1
        // and noteIndex 2. A negative offset is not folded here.
        if (noteIndex > 11) {
            multiplier = noteIndex / 12
            noteIndex = noteIndex % 12
        }
        // A pitch class that findScaleIndex locates gets seven degree steps added per octave, so
        // the offset 14 lands seven steps above the degree of 2.
        degreeIndex = NoteNameFormatter.findScaleIndex(noteIndex)
        if (degreeIndex > -1) {
            degreeIndex += multiplier * 7
            return AccidentalPosition(degreeIndex, Accidental.Default)
        }

        // If that lookup fails, the accidental the chord records for this note index is tried.
        val accidental = c.getAccidentalAt(index)

        degreeIndex = NoteNameFormatter.findScaleDegree(noteIndex, accidental)
        if (degreeIndex > -1) {
            degreeIndex += multiplier * 7
            return AccidentalPosition(degreeIndex, accidental)
        }

        // As a last resort, the accidental of the matching note in the tonic's key signature is
        // used, or a sharp when that note is natural; getScaleByValue throws for a tonic without
        // an entry.
        val scale = getScaleByValue(c.tonicSemitone.value)
        val scaleNote = scale.findNote(noteIndex)
        val noteAccidental = scaleNote.accidental
        val newAccidental = if (noteAccidental != Accidental.Default) noteAccidental else Accidental.Sharp
        degreeIndex = NoteNameFormatter.findScaleDegree(noteIndex, newAccidental)

        if (degreeIndex > -1) {
            degreeIndex += multiplier * 7
            return AccidentalPosition(degreeIndex, newAccidental)
        }
        // Reached only when none of the three spellings yields a degree.
        throw RuntimeException("Invalid index: $noteIndex, position:$index index:" + indexes[index] + " multiplier:" + multiplier)
    }

    /**
     * Each list is created before its loader runs, because both loaders add to it through !!;
     * loadChords may then replace the chord list with the stored items.
     */
    private fun ensureLoaded() {
        if (chords == null) {
            chords = ArrayList()
            loadChords()
        }
        if (scales == null) {
            scales = ArrayList()
            loadScales()
        }
    }

    /**
     * Loads chords stored within the service.
     *
     * First, it tries to load it from chords store.
     *
     * If no chords were defined in the store, it defines the chords based on rules and stores the chords.
     */
    private fun loadChords() {
        val service = storage

        // A missing or empty store triggers the built-in catalogue; otherwise the stored chords
        // are used as they are, without buildDegrees.
        if (service == null || service.itemCount2 <= 0) {
            // Positions 1 to 9 are the functional chords; listings, searches and the cache leave
            // them out, and resolveChord maps them to regular chords.
            registerChord(
                1,
                Chord("I", "Tonic", intArrayOf(0, 4, 7), ChordGroup.CommonChords)
            )
            registerChord(
                2,
                Chord("IV", "Sub-Dominant", intArrayOf(0, 4, 7), null, -1, true, ChordGroup.CommonChords)
            )
            registerChord(
                3,
                Chord("V", "Dominant", intArrayOf(0, 4, 7), arrayOf(), 1, true, ChordGroup.CommonChords)
            )
            registerChord(
                4,
                Chord(
                    "V7",
                    "Dominant 7th",
                    intArrayOf(0, 4, 7, 10),
                    arrayOf(AccidentalPosition.ofFlat(3)),
                    1,
                    true,
                    ChordGroup.CommonChords
                ),
            )
            registerChord(
                5,
                Chord("VIm", "Tonic", intArrayOf(0, 3, 7), arrayOf(AccidentalPosition.ofFlat(1)), 0, false, ChordGroup.CommonChords)
            )
            registerChord(
                6,
                Chord("IIm", "Sub-Dominant", intArrayOf(0, 3, 7), arrayOf(AccidentalPosition.ofFlat(1)), -1, false, ChordGroup.CommonChords)
            )
            registerChord(
                7,
                Chord("III", "Mediant", intArrayOf(0, 3, 7), arrayOf(AccidentalPosition.ofFlat(1)), 1, false, ChordGroup.CommonChords)
            )
            registerChord(
                8,
                Chord(
                    "III7",
                    "Mediant 7th",
                    intArrayOf(0, 3, 7, 10),
                    arrayOf(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(3)),
                    1,
                    false,
                    ChordGroup.CommonChords
                )
            )
            registerChord(
                9,
                Chord(
                    "VII\u00b07",
                    "Leading tone 7th",
                    intArrayOf(0, 3, 6, 10),
                    arrayOf(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(2), AccidentalPosition.ofFlat(3)),
                    5,
                    true,
                    ChordGroup.CommonChords
                ),
            )
            // Regular chord types use positions 10 to 39, with fifth and added-note chords at 100
            // to 109. Derived variants of position p start at p × 100, so those of Seventh (19)
            // take 1900 to 1903.
            registerChord(10, Chord("M", "Major", intArrayOf(0, 4, 7), ChordGroup.CommonChords))
            registerChord(
                11,
                Chord("m", null, "Minor", intArrayOf(0, 3, 7), arrayOf(AccidentalPosition(1, Accidental.Flat)), ChordGroup.CommonChords)
            )
            registerChord(
                12,
                Chord(
                    "<sup>o</sup>",
                    "<sup>o</sup>",
                    "Diminished",
                    intArrayOf(0, 3, 6),
                    arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(2)),
                    ChordGroup.CommonChords
                ),
            )
            registerChord(
                13,
                Chord("<sup>+</sup>", "<sup>+</sup>", "Augmented", intArrayOf(0, 4, 8), arrayOf<AccidentalPosition>(AccidentalPosition.ofSharp(2)), ChordGroup.CommonChords)
            )
            registerChord(14, Chord("sus2", "Suspended 2<sup>nd</sup>", intArrayOf(0, 2, 7), ChordGroup.CommonChords))
            registerChord(15, Chord("sus4", "Suspended 4<sup>th</sup>", intArrayOf(0, 5, 7), ChordGroup.CommonChords))
            registerChord(
                16,
                Chord("<sup>-</sup>5", null, "Flat Fifth", intArrayOf(0, 4, 6), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(2)), ChordGroup.CommonChords)
            )
            registerChord(100, Chord("5", "Fifth", intArrayOf(0, 7), ChordGroup.CommonChords))
            registerChord(17, Chord("6", "Sixth", intArrayOf(0, 4, 7, 9), ChordGroup.CommonChords))
            registerChord(18, Chord("m6", null, "Minor 6<sup>th</sup>", intArrayOf(0, 3, 7, 9), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1)), ChordGroup.CommonChords))
            registerChordWithVariants(
                19, flagSus2 or flagSus4 or flagFlatFifth or flagSharpFifth,
                Chord("7", null, "Seventh", intArrayOf(0, 4, 7, 10), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(3)), ChordGroup.CommonChords)
            )
            registerChordWithVariants(
                20, flagFlatFifth or flagSharpFifth,
                Chord("m7", null, "Minor 7<sup>th</sup>", intArrayOf(0, 3, 7, 10), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(3)), ChordGroup.CommonChords)
            )
            // Diminished seventh is built from spelled degrees, including a double flat, instead
            // of from semitones.
            registerChord(
                21,
                Chord("<sup>o</sup>7", null, "Diminished 7<sup>th</sup>, <sup>-</sup>5", arrayOf(AccidentalPosition(0, Accidental.Default), AccidentalPosition(2, Accidental.Flat), AccidentalPosition(4, Accidental.Flat), AccidentalPosition(6, Accidental.DoubleFlat)), ChordGroup.CommonChords),
            )
            registerChordWithVariants(
                22, flagSus2 or flagSus4 or flagFlatFifth or flagSharpFifth,
                Chord("M7", "Major 7<sup>th</sup>, \u03947", intArrayOf(0, 4, 7, 11), ChordGroup.CommonChords)
            )
            registerChordWithVariants(
                23, flagFlatFifth or flagSharpFifth,
                Chord("m,M7", null, "Minor, Major 7<sup>th</sup>", intArrayOf(0, 3, 7, 11), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1)), ChordGroup.CommonChords)
            )
            registerChord(24, Chord("7/6", null, "Seven-Six", intArrayOf(0, 4, 7, 9, 10), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(4)), ChordGroup.CommonChords))
            registerChord(104, Chord("add9", "Added 9th", intArrayOf(0, 4, 7, 14), ChordGroup.CommonChords))
            registerChord(105, Chord("madd9", null, "Minor Added 9th", intArrayOf(0, 3, 7, 14), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1)), ChordGroup.CommonChords))
            // Extension chords are registered for every category, so a store filled now holds
            // all of them, and disabled categories are removed below.
            if (CONSTANTS.allExtensions and CONSTANTS.ninthsFlag != 0) {
                registerChordWithVariants(
                    25, flagSus4 or flagFlatFifth or flagSharpFifth or flagSeventh,
                    Chord("9", null, "Ninth", intArrayOf(0, 4, 7, 10, 14), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(3)), ChordGroup.Ninths)
                )
                registerChord(101, Chord("M9", null, "Major Ninth", intArrayOf(0, 4, 7, 11, 14), arrayOf(), ChordGroup.Ninths))
                registerChordWithVariants(
                    26, flagFlatFifth or flagSharpFifth or flagSeventh,
                    Chord("m9", null, "Minor Ninth", intArrayOf(0, 3, 7, 10, 14), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(3)), ChordGroup.Ninths)
                )
                registerChordWithVariants(
                    27, flagSus4 or flagFlatFifth or flagSharpFifth or flagSeventh,
                    Chord("<sup>-</sup>9", null, "Flat Ninth", intArrayOf(0, 4, 7, 10, 13), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(3), AccidentalPosition.ofFlat(4)), ChordGroup.Ninths)
                )
                registerChordWithVariants(
                    28, flagFlatFifth or flagSharpFifth or flagSeventh,
                    Chord("m<sup>-</sup>9", null, "Minor, Flat 9<sup>th</sup>", intArrayOf(0, 3, 7, 10, 13), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(3), AccidentalPosition.ofFlat(4)), ChordGroup.Ninths)
                )
                registerChordWithVariants(
                    29, flagSus4 or flagFlatFifth or flagSharpFifth or flagSeventh,
                    Chord("9<sup>+</sup>", null, "Augmented Ninth", intArrayOf(0, 4, 7, 10, 15), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(3), AccidentalPosition.ofSharp(4)), ChordGroup.Ninths)
                )
                registerChord(30, Chord("9/6", null, "Nine-Six", intArrayOf(0, 4, 7, 9, 14), null, ChordGroup.Ninths))
                registerChord(31, Chord("m9/6", null, "Minor Nine-Six", intArrayOf(0, 3, 7, 9, 14), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1)), ChordGroup.Ninths))
            }
            registerChord(106, Chord("add11", "Added 11th", intArrayOf(0, 4, 7, 17), ChordGroup.CommonChords))
            registerChord(107, Chord("madd11", null, "Minor Added 11th", intArrayOf(0, 3, 7, 17), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1)), ChordGroup.CommonChords))
            if (CONSTANTS.allExtensions and CONSTANTS.eleventhsFlag != 0) {
                registerChordWithVariants(
                    32, flagFlatFifth or flagSharpFifth or flagSeventh or flagFlatNinth or flagSharpNinth,
                    Chord("11", null, "Eleventh", intArrayOf(0, 4, 7, 10, 14, 17), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(3)), ChordGroup.Elevenths)
                )
                registerChord(102, Chord("M11", null, "Major 11<sup>th</sup>", intArrayOf(0, 4, 7, 11, 14, 17), arrayOf(), ChordGroup.Elevenths))
                registerChordWithVariants(
                    33, flagFlatFifth or flagSharpFifth or flagSeventh or flagFlatNinth,
                    Chord("m11", null, "Minor Eleventh", intArrayOf(0, 3, 7, 10, 14, 17), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(3)), ChordGroup.Elevenths)
                )
                registerChordWithVariants(
                    34, flagSharpFifth or flagSeventh or flagFlatNinth or flagSharpNinth,
                    Chord("11<sup>+</sup>", null, "Augmented 11<sup>th</sup>", intArrayOf(0, 4, 7, 10, 14, 18), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(3), AccidentalPosition.ofSharp(5)), ChordGroup.Elevenths)
                )
                registerChordWithVariants(
                    35, flagSharpFifth or flagSeventh or flagFlatNinth,
                    Chord("m11<sup>+</sup>", null, "Minor Augm. 11<sup>th</sup>", intArrayOf(0, 3, 7, 10, 14, 18), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(3), AccidentalPosition.ofSharp(5)), ChordGroup.Elevenths)
                )
            }
            registerChord(108, Chord("add13", "Added 13th", intArrayOf(0, 4, 7, 21), ChordGroup.CommonChords))
            registerChord(109, Chord("madd13", null, "Minor Added 13th", intArrayOf(0, 3, 7, 21), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1)), ChordGroup.CommonChords))
            if (CONSTANTS.allExtensions and CONSTANTS.thirteenthsFlag != 0) {
                registerChordWithVariants(
                    36, flagFlatFifth or flagSharpFifth or flagSeventh or flagFlatNinth or flagSharpNinth,
                    Chord("13", null, "Thirteenth", intArrayOf(0, 4, 7, 10, 14, 17, 21), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(3)), ChordGroup.Thirteenths)
                )
                registerChord(103, Chord("M13", null, "Major 13<sup>th</sup>", intArrayOf(0, 4, 7, 11, 14, 17, 21), arrayOf(), ChordGroup.Thirteenths))
                registerChordWithVariants(
                    37, flagFlatFifth or flagSharpFifth or flagSeventh or flagFlatNinth,
                    Chord("m13", null, "Minor Thirteenth", intArrayOf(0, 3, 7, 10, 14, 17, 21), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(3)), ChordGroup.Thirteenths)
                )
                registerChordWithVariants(
                    38, flagSharpFifth or flagSeventh or flagFlatNinth or flagSharpNinth,
                    Chord("13<sup>#</sup>11", null, "13<sup>th</sup> Augm. 11<sup>th</sup>", intArrayOf(0, 4, 7, 10, 14, 18, 21), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(3), AccidentalPosition.ofSharp(5)), ChordGroup.Thirteenths)
                )
                registerChordWithVariants(
                    39, flagFlatFifth or flagSeventh or flagFlatNinth,
                    Chord("m13<sup>#</sup>11", null, "Min. 13<sup>th</sup> Augm. 11<sup>th</sup>", intArrayOf(0, 3, 7, 10, 14, 18, 21), arrayOf<AccidentalPosition>(AccidentalPosition.ofFlat(1), AccidentalPosition.ofFlat(3), AccidentalPosition.ofSharp(5)), ChordGroup.Thirteenths)
                )
            }

            // The store receives the complete list before any category is removed, so it always
            // holds every extension chord; ?. is needed because this branch also runs without a
            // store.
            service?.saveAllItems2(chords!!)
        } else {
            // Stored chords replace the list that ensureLoaded created.
            chords = service.loadItems()
        }

        /**
         * Remove extended chords whose category is disabled by the filter flags
         */
        if (filterFlags != CONSTANTS.allExtensions) {
            // Removal runs after both load paths, so a stored catalogue is trimmed as well. Each
            // chord belongs to one group, so it is added to the deletion list at most once.
            val deleted = ArrayList<Chord>()
            for (chord in chords!!) {
                if (filterFlags and CONSTANTS.ninthsFlag == 0) {
                    if (chord.group == ChordGroup.Ninths) {
                        deleted.add(chord)
                    }
                }

                if (filterFlags and CONSTANTS.eleventhsFlag == 0) {
                    if (chord.group == ChordGroup.Elevenths) {
                        deleted.add(chord)
                    }
                }

                if (filterFlags and CONSTANTS.thirteenthsFlag == 0) {
                    if (chord.group == ChordGroup.Thirteenths) {
                        deleted.add(chord)
                    }
                }
            }

            chords!!.removeAll(deleted)
        }
    }

    private fun loadScales() {
        // Each entry is a root, the accidental its signature uses, and the altered pitch classes:
        // the sharp keys add 6, 1, 8, 3, 10 and 5 in turn, and the flat keys add 10, 3, 8, 1 and
        // 6. getScaleByValue matches on the root's value.
        scales!!.add(Scale(Semitone.C, Accidental.Default, intArrayOf()))
        scales!!.add(Scale(Semitone.G, Accidental.Sharp, intArrayOf(6)))
        scales!!.add(Scale(Semitone.D, Accidental.Sharp, intArrayOf(6, 1)))
        scales!!.add(Scale(Semitone.A, Accidental.Sharp, intArrayOf(6, 1, 8)))
        scales!!.add(Scale(Semitone.E, Accidental.Sharp, intArrayOf(6, 1, 8, 3)))
        scales!!.add(Scale(Semitone.B, Accidental.Sharp, intArrayOf(6, 1, 8, 3, 10)))
        scales!!.add(Scale(Semitone.FSharp, Accidental.Sharp, intArrayOf(6, 1, 8, 3, 10, 5)))
        scales!!.add(Scale(Semitone.F, Accidental.Flat, intArrayOf(10)))
        scales!!.add(Scale(Semitone.BFlat, Accidental.Flat, intArrayOf(10, 3)))
        scales!!.add(Scale(Semitone.EFlat, Accidental.Flat, intArrayOf(10, 3, 8)))
        scales!!.add(Scale(Semitone.AFlat, Accidental.Flat, intArrayOf(10, 3, 8, 1)))
        scales!!.add(Scale(Semitone.DFlat, Accidental.Flat, intArrayOf(10, 3, 8, 1, 6)))
    }

    /**
     * Property to get diminished chord
     */
    val diminishedChord: Chord?
        get() = getChordByIndex(CONSTANTS.diminishedIndex)

    /**
     * Gets major chord
     */
    fun getMajorChord(): Chord? = getChordByIndex(CONSTANTS.majorIndex)

    /**
     * Gets minor chord
     */
    fun getMinorChord(): Chord? = getChordByIndex(CONSTANTS.minorIndex)

    /**
     * Orders chords by how common their type is, preferring root position,
     * a matching bass note, a matching note count and fewer accidentals
     */
    class ChordComparator(private val integers: Array<Int?>, private val scaleService: ScaleService): Comparator<Chord> {
        // Only the sign of the weight difference is returned, so a lower weight sorts first.
        override fun compare(chord: Chord, chord2: Chord): Int {
            return Integer.signum(getSortWeight(chord) - getSortWeight(chord2))
        }

        private fun getSortWeight(item: Chord): Int {
            var weight: Int
            // Only seven chord types get a base weight. Any other type returns 1000 at once,
            // skipping the other adjustments, which puts it after the listed types for formulas of
            // ordinary size.
            weight = if (item.position == CONSTANTS.majorIndex) 10
            else if (item.position == CONSTANTS.minorIndex) 20
            else if (item.position == CONSTANTS.diminishedIndex) 30
            else if (item.position == CONSTANTS.augmentedIndex) 40
            else if (item.position == CONSTANTS.seventhIndex) 50
            else if (item.position == CONSTANTS.majorSeventhIndex) 60
            else if (item.position == CONSTANTS.minorSeventhIndex) 70
            else return 1000

            // An inverted chord weighs 10 more than the same type in root position.
            if (item.inversion > 0) {
                weight = weight + 10
            }

            if (weight < 100) {
                // Entry 0 of the sorted formula is its lowest note, because the formula was
                // reduced and sorted before sorting. A chord rooted on its pitch class is preferred.
                if (integers[0] != null && Math.floorMod(integers[0]!!, 12) == item.root.value % 12) {
                    weight -= 15
                }
            }

            // A chord with exactly as many pitches as the formula gets 50 off, so exact matches
            // come before chords with extra notes.
            if (integers.size == item.pitches.size) {
                weight -= 50
            }

            // The key signature's accidental count of the root breaks ties between roots. The
            // integers.size × 20 term is the same for both chords in a comparison, so it does not
            // change the order. For example, a root-position C major against the formula 0, 4, 7
            // weighs 10 − 15 − 50 + 60 plus C's accidental count.
            return weight + scaleService.getAccidentalCount(item.root) + integers.size * 20
        }
    }
    // region service methods
    /**
     * Refresh filtered chords based on current inversion count and note count
     */
    fun refreshFilteredChords() {
        // Reuses the last inversion and note counts, which are 7 and the sharp note-name count
        // until buildFilteredChords is called with others.
        buildFilteredChords(inversionCount, noteCount)
    }

    /**
     * Adds chord to the in-memory collection, taking its position from storage by its UUID
     */
    private fun addChordInternal(c: Chord) {
        // The position is read from the store by UUID, so the chord must already be saved with its
        // UUID, as addChord does.
        c.position = storage!!.getPosition(c.uuid)
        chords!!.add(c)
    }

    /**
     * This method allows for user settings to affect how chords could be used across application
     */
    fun applySettings(settings: Settings2) {
        // Each enabled setting contributes its bit, so enabling only 9th and 13th chords gives 1
        // or 4 = 5.
        val newFilterFlags =
            if (settings.isShow9thChords) {
                CONSTANTS.ninthsFlag
            } else {
                0
            } or
            if (settings.isShow11thChords) {
                CONSTANTS.eleventhsFlag
            } else {
                0
            } or
            if (settings.isShow13thChords) {
                CONSTANTS.thirteenthsFlag
            } else {
                0
            }
        // Clearing the chords forces ensureLoaded to load again, so categories enabled again after
        // being removed come back. The first call always loads because chords is still null; the
        // scale table is kept.
        if (newFilterFlags != filterFlags || chords == null) {
            filterFlags = newFilterFlags
            chords = null
            ensureLoaded()
            refreshFilteredChords()
        }
    }

    /**
     * Gets a chord by it's name
     */
    fun getChordByName(name: String): Chord? {
        // Exact match on baseName; the first chord in list order wins, and the chords must already
        // be loaded.
        for (chord in chords!!) {
            if (chord.baseName == name) {
                return chord
            }
        }
        return null
    }

    /**
     * This method assumes that each scale has it's own unique 'value' property
     */
    fun getScaleByValue(value: Int): Scale {
        // Linear scan over the key-signature table, which must already be loaded; a value with no
        // entry throws.
        for (scale in scales!!) {
            if (scale.base.value == value) {
                return scale
            }
        }
        throw RuntimeException("Unknown scale: $value")
    }

    /**
     * This method removes chord.
     *
     * There are two phases:
     * 1. It deletes the chord from storage.
     * 2. It deletes the chord from in-memory collection.
     *
     * Additionally, it refreshes filtered chords.
     */
    fun removeChord(chord: Chord) {
        // The catalogue instance is looked up by position because the argument may be a transposed
        // copy that is not itself in the list or the store.
        val storedChord = getChordByIndex(chord.position)
        storage!!.deleteItem(storedChord)
        chords!!.remove(storedChord)
        refreshFilteredChords()
    }

    /**
     * Updates chord based on data model passed as parameter.
     */
    fun updateChord(chord: Chord) {
        // The edited notePositions run through createChord to derive new pitches and alterations,
        // which are copied onto the catalogue instance so that references to it stay valid.
        // baseName and symbol must not be null.
        val sourceChord = getChordByIndex(chord.position)
        val tempChord = CONSTANTS.createChord(chord.baseName!!, chord.symbol!!,
            chord.notePositions!!,
            group = chord.group
        )
        sourceChord!!.notePositions = tempChord.notePositions
        sourceChord.pitches = tempChord.pitches
        sourceChord.alterations = tempChord.alterations
        sourceChord.position = chord.position
        // A null UUID on the edited chord leaves the stored UUID in place.
        if (chord.uuid != null) {
            sourceChord.uuid = chord.uuid
        }

        storage!!.saveItem(sourceChord)
        // The cache is rebuilt so that transposed copies reflect the edit.
        refreshFilteredChords()
    }

    /**
     * Joins the note names of a chord with commas.
     */
    fun formatNotes(service: ScaleService, c: Chord, type: Int): String {
        // type is passed through to getNoteNames, which uses it to format each degree.
        return ArrayJoiner.join(getNoteNames(service, c, type), ", ")
    }

    /**
     * Maps a chord with a position up to triadMaxIndex and no UUID to the regular chord with the same formula.
     *
     * Throws if no regular chord has that formula.
     */
    fun resolveChord(chord: Chord): Chord {
        // Chords with a UUID pass through unchanged even at low positions, as do all chords above
        // the functional range.
        if (chord.position <= CONSTANTS.triadMaxIndex && chord.uuid == null) {
            val nMax = chords!!.size
            var i = 0
            // The scan skips the functional chords by position, since chords read back from the
            // store come ordered by length. For example, "V" with pitches 0, 4, 7 resolves to "M"
            // at position 10.
            while (i < nMax) {
                val existingChord = chords!![i]
                if (existingChord.position > CONSTANTS.triadMaxIndex && existingChord.pitches.contentEquals(chord.pitches)) {
                    return chords!![i]
                }
                i++
            }
            // Thrown when no regular chord has exactly the same pitches.
            throw RuntimeException("Can't find chord formula for: " + chord.symbol)
        } else {
            return chord
        }
    }

    /**
     * Gets all available chord models in the service.
     */
    fun getAllChords(): ArrayList<Chord> {
        // Delegates with allFilter, which keeps every chord outside the functional positions.
        return getChordsByFilter(CONSTANTS.allFilter)
    }

    fun getChordsByFilter(filterMode: Int): ArrayList<Chord> {
        val returnedChords: ArrayList<Chord>
        if (filterMode == CONSTANTS.allFilter) {
            // The whole list is copied and then one chord per functional position is removed. A
            // chord that getChordByIndex finds only in the store is not in the copy, so indexOf
            // returns -1 and nothing is removed for it.
            returnedChords = ArrayList(chords!!)

            for (i in 1..CONSTANTS.triadMaxIndex) {
                val index = returnedChords.indexOf(getChordByIndex(i))
                if (index >= 0) returnedChords.removeAt(index)
            }
        } else {
            returnedChords = ArrayList()
            var i = 0
            val nMax = chords!!.size
            while (i < nMax) {
                // Other filter modes keep only regular chords that pass matchesFilter.
                if (chords!![i].position > CONSTANTS.triadMaxIndex && matchesFilter(filterMode, chords!![i])) {
                    returnedChords.add(chords!![i])
                }
                ++i
            }
        }
        return returnedChords
    }

    /**
     * Strips unwanted characters for searching
     */
    private fun stripMarkup(input: String): String {
        // Superscript tags, markup brackets and commas are removed, and the superscript minus, superscript plus and
        // degree sign become ASCII, so typed queries can match.
        return input.replace("<sup>", "").replace("</sup>", "").replace("<", "").replace(">", "").replace("\u207b", "-").replace(",", "").replace("\u207a", "+")
            .replace("\u00b0", "o")
    }

    /**
     * Registers a chord based on default rules
     */
    private fun registerChord(position: Int, chord: Chord) {
        // Options 0 registers the chord alone, with no variants.
        registerChordWithVariants(position, 0, chord)
    }

    /**
     * Registers a chord based on default rules + adjust variants (extensions such as 7 b-5 and etc)
     */
    private fun registerChordWithVariants(position: Int, options: Int, chord: Chord) {
        var newPosition: Int
        // The position is assigned before buildDegrees and the variants, because variant positions
        // are derived from it.
        chord.position = position

        buildDegrees(chord)

        chords!!.add(chord)

        // Each variant below is copied from the base chord, never from the previous variant, so
        // the flags do not combine, and only the variants flagged here get positions.
        if (options == 0) return

        // Variant positions count up from position × 100 in the fixed order sus2, sus4, flat
        // fifth, sharp fifth, seventh, flat ninth, sharp ninth, skipping flags that are not set.
        newPosition = chord.position * 100
        if (options and flagSus2 != 0) {
            // sus2 replaces the pitch at index 1 with 2, so 0, 4, 7, 10 becomes 0, 2, 7, 10.
            val sus2 = chord.copy()
            sus2.position = newPosition++
            sus2.pitches[1] = 2
            sus2.symbol = sus2.symbol + " sus2"
            sus2.baseName = sus2.baseName + "sus2"
            sus2.displayName = sus2.baseName
            buildDegrees(sus2)

            chords!!.add(sus2)
        }

        if (options and flagSus4 != 0) {
            // sus4 replaces the pitch at index 1 with 5, so 0, 4, 7, 10 becomes 0, 5, 7, 10.
            val sus4 = chord.copy()
            sus4.position = newPosition++
            sus4.pitches[1] = 5
            sus4.symbol = sus4.symbol + " sus4"
            sus4.baseName = sus4.baseName + "sus4"
            sus4.displayName = sus4.baseName
            buildDegrees(sus4)

            chords!!.add(sus4)
        }

        if (options and flagFlatFifth != 0) {
            // The pitch at index 2 drops by one semitone (7 becomes 6), and a flat alteration is
            // added at note index 2 before degrees are built; the variant of position 20 also gets
            // ", ø" in its symbol.
            val b5 = chord.copy()
            b5.position = newPosition++
            b5.pitches[2] = b5.pitches[2] - 1
            b5.symbol = b5.symbol + " <sup>-5</sup>" +
                (if (chord.position == 20) ", \u00f8" else "")
            b5.baseName = b5.baseName + "<sup>-5</sup>"
            b5.displayName = b5.baseName
            b5.addAlteration(AccidentalPosition.ofFlat(2))
            buildDegrees(b5)

            chords!!.add(b5)
        }

        if (options and flagSharpFifth != 0) {
            // The pitch at index 2 rises by one semitone (7 becomes 8), with a sharp alteration at
            // note index 2.
            val s5 = chord.copy()
            s5.position = newPosition++
            s5.pitches[2] = s5.pitches[2] + 1
            s5.symbol = s5.symbol + " <sup>+5</sup>"
            s5.baseName = s5.baseName + "<sup>+5</sup>"
            s5.displayName = s5.baseName
            s5.addAlteration(AccidentalPosition.ofSharp(2))
            buildDegrees(s5)

            chords!!.add(s5)
        }

        if (options and flagSeventh != 0) {
            // The pitch at index 4 is set to 10; the existing degree there is removed and a flat
            // alteration is added at note index 3 before degrees are built again.
            val f7 = chord.copy()
            f7.position = newPosition++
            f7.pitches[3] = 10
            f7.symbol = f7.symbol + " 7"
            f7.baseName = f7.baseName + "7"
            f7.displayName = f7.baseName
            f7.removeDegree(3)
            f7.addAlteration(AccidentalPosition.ofFlat(3))
            buildDegrees(f7)

            chords!!.add(f7)
        }

        if (options and flagFlatNinth != 0) {
            // The pitch at index 4 drops by one semitone, so a ninth at 14 becomes 13, with a flat
            // alteration at note index 4.
            val f9 = chord.copy()
            f9.position = newPosition++
            f9.pitches[4] = f9.pitches[4] - 1
            f9.symbol = f9.symbol + " <sup>-9</sup>"
            f9.baseName = f9.baseName + "<sup>-9</sup>"
            f9.displayName = f9.baseName
            f9.addAlteration(AccidentalPosition.ofFlat(4))
            buildDegrees(f9)

            chords!!.add(f9)
        }

        if (options and flagSharpNinth != 0) {
            val f9 = chord.copy()
            // This is the last option, so the position counter is not advanced.
            f9.position = newPosition
            f9.pitches[4] = f9.pitches[4] + 1
            f9.symbol = f9.symbol + " <sup>+9</sup>"
            f9.baseName = f9.baseName + "<sup>+9</sup>"
            f9.displayName = f9.baseName
            f9.addAlteration(AccidentalPosition.ofSharp(4))
            buildDegrees(f9)

            chords!!.add(f9)
        }
    }

    /**
     * Searches chords based on query and returns candidates to user
     *
     * With an empty query it returns the chords that have no short name or no button name,
     * or whose button name is "M"
     */
    private fun searchChords(prompt: String): ArrayList<Chord> {
        val returnedChords = ArrayList<Chord>()

        // Functional chords are never search results.
        val chordCopy = chords!!.filter { c -> c.position > CONSTANTS.triadMaxIndex }

        for (chord in chordCopy) {
            if (prompt.isNotEmpty()) {
                var matched = false
                // Base and display names are matched case-sensitively and the symbol ignoring
                // case, so "m7" and "M7" stay distinct while "major" can match a symbol such as
                // "Major 7th". Only the chord text is stripped, not the query.
                if (chord.baseName != null && stripMarkup(chord.baseName!!).contains(prompt, false)) {
                    matched = true
                }

                if (!matched && chord.displayName != null && stripMarkup(chord.displayName!!).contains(prompt, false)) {
                    matched = true
                }

                if (!matched && chord.symbol != null && stripMarkup(chord.symbol!!).contains(prompt, true)) {
                    matched = true
                }

                if (!matched) continue
            } else {
                if (!chord.baseName.isNullOrEmpty() && !chord.displayName.isNullOrEmpty() && chord.displayName != "M") continue
            }

            returnedChords.add(chord)
        }
        return returnedChords
    }

    private fun matchesFilter(filterMode: Int, chord: Chord): Boolean {
        // The selected category tests are ORed, so a chord passes if any one of them accepts it.
        // Unlike matchesFilterType, sevenths here are chords with exactly four pitches and
        // extension categories are chosen by group.
        return (filterMode and CONSTANTS.majorFilter) > 0 && chord.hasNaturalDegree(2) && chord.hasNaturalDegree(4) ||
            (filterMode and CONSTANTS.minorFilter) > 0 && chord.hasAlteration(2, Accidental.Flat) && chord.hasNaturalDegree(4) ||
            (filterMode and CONSTANTS.diminishedFilter) > 0 && chord.hasAlteration(2, Accidental.Flat) && chord.hasAlteration(4, Accidental.Flat) ||
            (filterMode and CONSTANTS.augmentedFilter) > 0 && chord.hasNaturalDegree(2) && chord.hasAlteration(4, Accidental.Sharp) ||
            (filterMode and CONSTANTS.seventhFilter) > 0 && chord.pitches.size == 4 ||
            (filterMode and CONSTANTS.ninthsFilter) > 0 && chord.group == ChordGroup.Ninths ||
            (filterMode and CONSTANTS.eleventhsFilter) > 0 && chord.group == ChordGroup.Elevenths ||
                filterMode and CONSTANTS.thirteenthsFilter > 0 && chord.group == ChordGroup.Thirteenths
    }

    /**
     * Adds a chord to service.
     *
     * The chord must not have a UUID yet and must have its degrees set.
     * It gets a new UUID, is stored into the chords store, added to the in-memory data model
     * and then the filtered chords are refreshed.
     */
    fun addChord(chord: Chord) {
        if (chord.uuid != null) {
            throw RuntimeException("UUID is set.")
        }
        if (chord.notePositions == null) {
            throw RuntimeException("Degrees is not set.")
        }
        chord.uuid = UUID.randomUUID()
        // The UUID is set before saving because addChordInternal then reads the new position from
        // the store by that UUID.
        storage!!.saveItemAt(chord, null)
        addChordInternal(chord)
        refreshFilteredChords()
    }

    /**
     * Gets a chord by index.
     *
     * First it tries to get an in-memory chord and then it tries to get from storage store
     */
    fun getChordByIndex(index: Int): Chord? {
        for (chord in chords!!) {
            if (chord.position == index) {
                return chord
            }
        }

        // The store fallback also finds chords that are saved but not in memory, such as those in
        // extension categories removed by filterFlags.
        for (chord in storage!!.allItems2) {
            if (chord.position == index) {
                return chord
            }
        }
        return null
    }

    /**
     * Gets degrees fir a chord based on scale
     */
    fun getChordDegrees(scaleService: ScaleService, c: Chord): Array<AccidentalPosition?> {
        // Chords without degrees get them built first, unless their hasAlterationsFlag stops
        // buildDegrees.
        if (c.notePositions == null) {
            buildDegrees(c)
        }

        val root = c.root
        val scaleDegrees = scaleService.getStaffDegrees(root)

        val degrees = arrayOfNulls<AccidentalPosition>(c.notePositions!!.size)

        // The catalogue chord with the same position supplies the untransposed degrees, with c as
        // fallback. A copy is used because applyInversion moves its alteration data.
        val currentChord = getChordByIndex(c.position) ?: c

        val sourceChord = currentChord.copy()

        val degreesList = ArrayList(sourceChord.notePositions!!.toList())
        val pitchesList = ArrayHelper.IntToArrayList(sourceChord.pitches)

        // checkScale is true, so each note moved to the top goes up seven degree steps, one
        // octave.
        applyInversion(sourceChord, pitchesList, degreesList, c.inversion, true)

        for ((i, degree) in degreesList.toTypedArray().withIndex()) {
            // The key signature's accidental for the step is combined with the chord's own
            // accidental, and the octave is kept: degree value 9 becomes 7 plus the value of staff
            // degree 2.
            val accidentalA = scaleDegrees!![degree.value % 7].accidental
            val accidental = NoteNameFormatter.addAccidentals(accidentalA, degree.accidental)
            val scaleDegree = degree.value / 7 * 7 + scaleDegrees[degree.value % 7].value

            degrees[i] = AccidentalPosition(scaleDegree, accidental)
        }

        return degrees
    }

    /**
     * Transposes chord to another root semi-tone.
     * Note that in order to transpose, it uses 'degrees' model which needs to be already processed.
     */
    fun transposeChord(chord: Chord?, rootPosition: Semitone, inversion: Int): Chord? {
        var newRoot = rootPosition
        // A null chord gives null, which lets callers pass lookup results straight through.
        if (chord == null) {
            return null

        }
        if (chord.bassPitch != null) {
            // When the chord has a bass pitch, the root is moved by it through
            // NoteNameFormatter.transposeSemitone before transposing.
            newRoot = NoteNameFormatter.transposeSemitone(chord.isEnabled(), newRoot, chord.bassPitch!!)
        }

        val resolvedChord = resolveChord(chord)

        val pitchesList = ArrayList<Int>(resolvedChord.pitchCount)
        for (i in 0 until resolvedChord.pitchCount) {
            // Absolute pitches are the root's value plus each offset: root value 2 with 0, 4, 7
            // gives 2, 6, 9.
            pitchesList.add(newRoot.value + resolvedChord.pitches[i])
        }

        val sourceChord = resolvedChord.copy()
        val degreesList = ArrayList(sourceChord.notePositions!!.toList())

        // checkScale is false here, so degree values keep their octave when notes move up.
        applyInversion(sourceChord, pitchesList, degreesList, inversion, false)

        val pitches = pitchesList.toIntArray()
        val degrees = degreesList.toTypedArray()

        return Chord.copyWith(sourceChord, newRoot, inversion, pitches, degrees)
    }

    /**
     * Applies inversion to a chord
     */
    private fun applyInversion(
        chordTarget: Chord,
        pitchesList: ArrayList<Int>,
        degreesList: ArrayList<AccidentalPosition>,
        inversion: Int,
        checkScale: Boolean
    ) {
        // An inversion beyond the chord's getMaxIndex throws ServiceRuntimeException.
        if (inversion > chordTarget.getMaxIndex()) {
            throw ServiceRuntimeException()
        }

        for (i in 0 until inversion) {
            // Each step raises the lowest pitch by an octave and reinserts it in order: 0, 4, 7
            // becomes 4, 7, 12 after one step and 7, 12, 16 after two.
            val newPitch = pitchesList[0] + 12
            pitchesList.removeAt(0)
            val index = findInsertIndex(pitchesList, newPitch)
            pitchesList.add(index, newPitch)

            // The moved note's alteration, or otherwise its note position, follows it to its new
            // index so that spellings stay aligned with pitches.
            if (chordTarget.getAccidentalAt(0) != Accidental.Default) {
                chordTarget.moveAlteration(0, index)
            } else {
                chordTarget.shiftPositionsDown(index)
            }

            val source = degreesList[0]
            degreesList.removeAt(0)
            degreesList.add(index, AccidentalPosition(source.value + if (checkScale) 7 else 0, source.accidental))
        }

        // Everything is shifted down by whole octaves of the highest pitch: 4, 7, 12 gives -8, -5,
        // 0, and D in first inversion, 6, 9, 14, gives -6, -3, 2.
        val max = ArrayHelper.max(pitchesList)!!
        val floor = max / 12 * 12

        for (i in pitchesList.indices) {
            pitchesList[i] = pitchesList[i] - floor
        }
    }

    /**
     * Gets cached root-position chords that fit into a scale, optionally limited to a note count
     */
    fun getScaleChords(scale: Scale, pitchCount: Int): ArrayList<Chord> {
        val semitones = scale.semitones
        val returnedChords = ArrayList<Chord>()

        // Reads the cache, which must already have been built; inversions are skipped.
        for (chord in filteredChords!!) {
            if (chord.inversion > 0) {
                continue
            }
            val pitches = chord.pitches
            // A pitchCount of 0 or less accepts any size; otherwise sizes must match, and every
            // chord must fit the scale's pitch classes.
            if (pitchCount > 0 && pitches.size != pitchCount || !chord.matchesPitchClasses(semitones)) {
                continue
            }
            returnedChords.add(chord)
        }
        return returnedChords
    }

    /**
     * Gets chords built on a degree of a scale that fit into the scale, optionally limited to a note count
     */
    fun getChordsOnDegree(scale: Scale, degree: Int, pitchCount: Int): List<Chord> {
        val semitones = scale.semitones
        val returnedChords = ArrayList<Chord>()
        // degree is a 0-based index into the scale's semitones.
        val note = semitones[degree]

        for (i in 0 until chords!!.size) {
            if (chords!![i].position > CONSTANTS.triadMaxIndex) {
                val chord = chords!![i]
                val pitches = chord.pitches
                if (pitchCount <= 0 || pitches.size == pitchCount) {
                    // Every regular chord of the wanted size is transposed to the degree's note in
                    // root position rather than taken from the cache, then kept only if it fits
                    // the scale.
                    val transposedChord = transposeChord(chord, note, 0)!!
                    if (transposedChord.matchesPitchClasses(semitones)) {
                        returnedChords.add(transposedChord)
                    }
                }
            }
        }
        return returnedChords
    }

    /**
     * Gets a relative degree based on chord and scale
     */
    fun getRelativeDegree(scale: Scale, chord: Chord, baseOnly: Boolean): NoteSpec? {
        val relative: NoteSpec
        // Degrees are 1-based: a root at index 0 of the scale gives degree 1.
        val chordIndex = ArrayHelper.indexOf(scale.semitones, chord.root)

        if (chordIndex > -1) {
            relative = NoteSpec(chordIndex + 1)
        } else if (!baseOnly) {
            // If the root is not in the scale and baseOnly is false, the note from root.Add(1,
            // Accidental.Flat) is tried, and a match marks the degree as flat.
            val scaleFlatIndex = ArrayHelper.indexOf(scale.semitones, chord.root.Add(1, Accidental.Flat))
            if (scaleFlatIndex > -1) {
                relative = NoteSpec(scaleFlatIndex + 1, Accidental.Flat)
            } else {
                return null
            }
        } else {
            return null
        }

        // The name is the numeral plus the chord suffix from formatChordName.
        relative.name = CONSTANTS.formatChordName(chord, relative, true)

        return relative
    }

    /**
     * Finds an index to insert index in queue
     */
    fun findInsertIndex(array: ArrayList<Int>, index: Int): Int {
        // Returns the first index whose value is at least the target, or the list size, so
        // inserting there keeps an ascending list sorted: [4, 7] with 12 gives 2, and a tie goes
        // in front of the equal value.
        for (i in array.indices) {
            if (array[i] >= index) {
                return i
            }
        }

        return array.size
    }

    /**
     * Gets displayable note names for a chord
     */
    fun getNoteNames(service: ScaleService, c: Chord, type: Int = 0): Array<String> {
        // Each degree from getChordDegrees, inversion applied, is formatted in the style chosen by
        // type.
        val degreesAry = getChordDegrees(service, c)
        val returnData = ArrayList<String>()

        for (degree in degreesAry) {
            val noteName = NoteNameFormatter.formatPosition(degree, type)
            returnData.add(noteName)
        }
        return returnData.toTypedArray()
    }

    /**
     * Gets chords for a root semi-tone
     */
    fun getChordsForRoot(root: Semitone, position: Int, filterMode: Int): ArrayList<Chord> {
        val returnedChords = ArrayList<Chord>()

        // Both branches transpose every regular chord that can take the requested inversion; they
        // differ only in the matchesFilterType test, which itself accepts everything for
        // allFilter.
        if (filterMode == CONSTANTS.allFilter) {
            for (i in chords!!.indices) {
                val chord = chords!![i]
                if (position <= chord.getMaxIndex() && chord.position > CONSTANTS.triadMaxIndex) {
                    val transposedChord = transposeChord(chord, root, position)
                    if (transposedChord != null) {
                        returnedChords.add(transposedChord)
                    }
                }
            }
        } else {
            for (i in chords!!.indices) {
                val chord = chords!![i]
                if (position <= chord.getMaxIndex() && chord.position > CONSTANTS.triadMaxIndex && matchesFilterType(chord, filterMode)) {
                    val transposedChord = transposeChord(chord, root, position)
                    if (transposedChord != null) {
                        returnedChords.add(transposedChord)
                    }
                }
            }
        }

        return returnedChords
    }

    /**
     * Refreshes filtered chords and builds internal cache.
     */
    fun buildFilteredChords(inversions: Int, count: Int): ArrayList<Chord> {
        // Loads the catalogue first, so this is a safe first call after construction.
        ensureLoaded()

        filteredChords = ArrayList()
        inversionCount = inversions
        // count is only remembered for refreshFilteredChords and does not limit the chords built
        // here.
        noteCount = count

        val x = 0
        val xMax = chords!!.size
        for (i in x until xMax) {
            // The cache holds one entry per regular chord, inversion position up to getMaxIndex
            // and Semitone value, so with 7 inversions the number of entries grows with each
            // chord's note count.
            if (chords!![i].position > CONSTANTS.triadMaxIndex) {
                val chord = chords!![i]
                for (position in 0 until inversions) {
                    if (chord.getMaxIndex() >= position) {
                        for (semitone in Semitone.getValues()) {
                            filteredChords!!.add(
                                transposeChord(
                                    chord,
                                    semitone,
                                    position
                                )!!
                            )
                        }
                    }
                }
            }
        }

        return filteredChords!!
    }

    /**
     * Sorts chords based on Chord Comparator logic
     */
    private fun sortChords(scaleService: ScaleService, chords: ArrayList<Chord>, intsArgs: Array<Int?>) {
        // The comparator expects intsArgs sorted ascending, as findChordsByFormula provides.
        val comparator: Comparator<Chord> = ChordComparator(intsArgs, scaleService)
        chords.sortWith(comparator)
    }

    /**
     * Reduces formula by octave.
     *
     * While the lowest or highest note shares its pitch class with another note, one of them is dropped;
     * the result is then shifted by whole octaves so that its highest note falls into 0..11, as
     * transposeChord places chord pitches.
     */
    private fun reduceFormula(input: Array<Int?>): Array<Int?> {
        var ints = input.filterNotNull().toMutableList()
        var sws: List<Int>

        // An empty or all-null formula returns an empty array, so maxOrNull below is never null.
        if (ints.isEmpty()) {
            return arrayOfNulls(0)
        }

        while (true) {
            // Pitch classes use %, so a negative entry such as -8 has class -8 and does not match
            // 4.
            sws = ints.map { i -> i % 12 }.groupBy { i -> i }.filter { g -> g.value.size > 1 }.map { g -> g.key }.distinct() // pitch classes occurring more than once

            if (sws.isEmpty()) {
                break
            }

            val lowest = ints.minOrNull()!!
            val highest = ints.maxOrNull()!!
            val lowestRepeated = sws.contains(lowest % 12)
            val highestRepeated = sws.contains(highest % 12)

            // When both ends repeat, each is dropped on a trial copy and the narrower span is
            // kept; on a tie the highest is dropped. For 0, 4, 7, 12, dropping 0 leaves a span of
            // 8 and dropping 12 a span of 7, so 0, 4, 7 remains.
            if (lowestRepeated && highestRepeated) {
                val intsLeft: MutableList<Int> = ints.toMutableList()
                intsLeft.remove(lowest)
                ints = ints.toMutableList()
                ints.remove(highest)

                if (abs(intsLeft.minOrNull()!! - intsLeft.maxOrNull()!!) < abs(ints.minOrNull()!! - ints.maxOrNull()!!)) {
                    ints = intsLeft
                }
            } else if (lowestRepeated) {
                ints.remove(lowest)
            } else if (highestRepeated) {
                ints.remove(highest)
            } else {
                // A repeat that involves neither end, as in 0, 4, 16, 19, stops the loop with the
                // duplicate kept.
                break
            }
        }

        // This shifts everything down by whole octaves of the highest note. For example, [12, 0,
        // 16, 4, 19] first loses 0 and 4 and keeps [12, 16, 19], which shifts to [0, 4, 7], and
        // E G C played as [4, 7, 12] gives [-8, -5, 0], the pitches of the first inversion.
        val oct = ints.maxOrNull()!! / 12 * 12

        val edited = ArrayList<Int?>()

        for (int in ints) {
            edited.add(int - oct)
        }

        return edited.toTypedArray()
    }

    /**
     * Finds chord based on formula, filter, and other parameters.
     */
    fun findChordsByFormula(
        scaleService: ScaleService,
        formula: Array<Int?>,
        filterMode: Int,
        equalOnly: Boolean,
        inversionOnly: Boolean,
        root: Semitone?
    ): ArrayList<Chord> {
        val reducedFormula = reduceFormula(formula)

        val resultSet = ArrayList<Chord>()

        if (filteredChords == null) {
            // The cache is built with the current counts if nothing has built it yet.
            refreshFilteredChords()
        }

        if (filterMode == CONSTANTS.allFilter) {
            for (chord in filteredChords!!) {
                if (root != null && chord.root != root) {
                    continue
                }

                // Inverted chords are kept only when inversionOnly is true; otherwise only
                // root-position chords remain.
                if (!inversionOnly && chord.inversion > 0) {
                    continue

                }

                // equalOnly demands exactly as many pitches as the reduced formula, so extended
                // chords containing the notes are dropped.
                if (equalOnly && chord.pitchCount != reducedFormula.size) {
                    continue

                }
                if (chord.containsPitches(reducedFormula)) {
                    resultSet.add(chord)
                }
            }
        } else {
            for (chord in filteredChords!!) {
                if (root != null && chord.root != root) {
                    continue
                }

                if (!inversionOnly && chord.inversion > 0) {
                    continue

                }

                if (equalOnly && chord.pitchCount != reducedFormula.size) {
                    continue
                }
                if (matchesFilter(filterMode, chord) && chord.containsPitches(reducedFormula)) {
                    resultSet.add(chord)
                }
            }
        }

        // A sorted copy puts the lowest note at index 0, which ChordComparator relies on for its
        // bass bonus.
        val intsArgs = reducedFormula.clone()
        Arrays.sort(intsArgs)

        sortChords(scaleService, resultSet, intsArgs)
        return resultSet
    }

    /**
     * Finds chords that match a formula (same notes but perhaps in different order)
     */
    fun findChordsInScale(scaleFormula: Array<Semitone>, filterMode: Int): ArrayList<Chord> {
        val chords = ArrayList<Chord>()

        if (filteredChords == null) {
            refreshFilteredChords()
        }

        // The cache holds every spelling of each root; only roots spelled as in the scale are
        // kept, so C major lists E minor and not F flat minor.
        for (chord in filteredChords!!) {
            // Unlike findChordsByFormula, allFilter is not handled separately here, so every chord
            // must pass one of matchesFilter's category tests.
            if (chord.matchesPitchClasses(scaleFormula) && scaleFormula.contains(chord.root)) {
                if (matchesFilter(filterMode, chord)) {
                    chords.add(chord)
                }
            }
        }

        return chords
    }

    /**
     * Parses a single chord
     */
    fun parseChord(elm: String): Chord? {
        val stp = Semitone.parse(elm)
        // The text after the parsed note is looked up as an exact base name. A missing or unknown
        // suffix falls back to the major chord, and a string without a parsable note throws on
        // stp.semitone!!.
        val chord: Chord? = if (stp.index < elm.length) {
            val elmTrim = elm.substring(stp.index)
            getChordByName(elmTrim)
        } else {
            null
        }

        return transposeChord(
            chord
                ?: getMajorChord(),
            stp.semitone!!,
            0
        )
    }

    /**
     * One pitch per note position, read from a copy of each note.
     */
    fun getChordIndexes(chord: Chord): IntArray {
        val indexes = IntArray(chord.notePositions!!.size)
        for (i in indexes.indices) {
            val noteCopy = chord.getNoteCopy(i)
            indexes[i] = noteCopy.pitch
        }

        return indexes
    }

    fun getDegreeNames(chord: Chord, degreeNames: Boolean): Array<String?> {
        val notes = arrayOfNulls<String>(chord.notePositions!!.size)
        for (i in notes.indices) {
            val note = chord.getNoteCopy(i)
            // Degree labels are 1-based, so note value 2 gives a label starting with "3" followed
            // by the accidental string; otherwise the step name from NoteNameFormatter is used.
            notes[i] = if (degreeNames) {
                (note.value + 1).toString() + NoteNameFormatter.getAccidentalString(note.accidental)
            } else {
                NoteNameFormatter.getStepName(note)
            }
        }

        return notes
    }

    /**
     * Parses a list of chords
     */
    fun parseChordList(input: String, inversion: Int, rootSemitone: Semitone?, filterType: Int): ArrayList<Chord> {
        val chords = ArrayList<Chord>()
        val stp = Semitone.parse(input)

        // A string without a leading note falls back to rootSemitone; with neither, the result is
        // empty.
        if (stp.semitone == null) {
            stp.semitone = rootSemitone
        }
        if (stp.semitone == null) {
            return chords
        }
        val elmTrim = input.substring(stp.index)
        val searchResults = searchChords(elmTrim.trim())

        for (chord in searchResults) {
            val transposedChord = transposeChord(chord, stp.semitone!!, inversion)
            if (transposedChord != null) {
                // The filter tests the catalogue chord, not its transposed copy.
                if (matchesFilterType(chord, filterType)) {
                    chords.add(transposedChord)
                }
            }
        }
        return chords
    }

    private fun matchesFilterType(chord: Chord, filterType: Int): Boolean {
        // allFilter accepts every chord without testing any category.
        if (filterType == CONSTANTS.allFilter) {
            return true
        }
        if (filterType and CONSTANTS.majorFilter > 0) {
            if (chord.hasNaturalDegree(2) && chord.hasNaturalDegree(4)) {
                return true
            }
        }
        if (filterType and CONSTANTS.minorFilter > 0) {
            if (chord.hasAlteration(2, Accidental.Flat) && chord.hasNaturalDegree(4)) {
                return true
            }
        }
        if (filterType and CONSTANTS.diminishedFilter > 0) {
            if (chord.hasAlteration(2, Accidental.Flat) && chord.hasAlteration(4, Accidental.Flat)) {
                return true
            }
        }
        if (filterType and CONSTANTS.augmentedFilter > 0) {
            if (chord.hasNaturalDegree(2) && chord.hasAlteration(4, Accidental.Sharp)) {
                return true
            }
        }
        if (filterType and CONSTANTS.seventhFilter > 0) {
            // Unlike matchesFilter, the seventh and extension bits are decided by hasAlteration at
            // 6, 8, 10 and 12 with a null accidental rather than by pitch count or group.
            if (chord.hasAlteration(6, null)) {
                return true
            }
        }
        if (filterType and CONSTANTS.ninthsFilter > 0) {
            if (chord.hasAlteration(8, null)) {
                return true
            }
        }
        if (filterType and CONSTANTS.eleventhsFilter > 0) {
            if (chord.hasAlteration(10, null)) {
                return true
            }
        }
        return if (filterType and CONSTANTS.thirteenthsFilter > 0) {
            chord.hasAlteration(12, null)
        } else false
    }
    // endregion

    fun getChordNoteNames(cs: ScaleService, chord: Chord): Array<String> {
        // Uses the default formatting type 0.
        return getNoteNames(cs, chord)
    }
}
