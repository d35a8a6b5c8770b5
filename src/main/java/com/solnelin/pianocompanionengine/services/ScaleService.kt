package com.solnelin.pianocompanionengine.services

import com.solnelin.pianocompanionengine.dto.ScaleFilterSettingsDto
import com.solnelin.pianocompanionengine.sequencer.Track
import com.solnelin.pianocompanionengine.sequencer.TrackItem
import java.util.UUID

/**
 * The scale counterpart of ChordService: the built-in catalogue (ScaleCatalog) plus the custom
 * scales kept in the ItemStore, spelled on any root. Every listed scale is held transposed to C;
 * callers transpose it to the root they show. Favourites are kept in the KeyValueStore when one is
 * given.
 */
class ScaleService @JvmOverloads constructor(
    private val store: ItemStore?,
    private val settings: KeyValueStore? = null
) {
    enum class ScaleSearchMode {
        UseFavoriteScales,
        UseOnlyPopularScales,
        Default
    }

    interface ScaleChangeListener {
        fun onScalesChanged()
    }

    companion object constants {
        val majorScaleId = 268
        val minorScaleId = 445
        fun getDefaultScaleId(): Int = majorScaleId
        /**
         * The tag "basic" (category 1) and the popular-only setting use these scales.
         */
        val basicScaleIds = intArrayOf(3, 94, 110, 172, 209, 243, 260, 268, 272, 282, 388, 407, 415, 434, 445, 498, 1012)
        /**
         * Set when the stored custom scales could not be read; the catalogue still loads.
         */
        var isCorrupted = false
        private const val favouritesKey = "favourite_scales"

        /**
         * Builds a scale from its stored form: one entry per note holding the degree value (0 the
         * tonic, 6 the seventh) and its accidental. This is the inverse of
         * Scale.getNotesWithAccidentals. The scale has id 0 and no root until transposed.
         */
        fun createScale(name: String, notes: Array<AccidentalPosition>, scaleDegrees: IntArray?): Scale {
            val pitches = IntArray(notes.size) { notes[it].value }
            val positions = ArrayList<AccidentalPosition>()
            for (i in notes.indices) {
                val accidental = notes[i].accidental
                if (accidental != null && accidental != Accidental.Default) {
                    positions.add(AccidentalPosition(i, accidental))
                }
            }
            return Scale(0, name, pitches, positions.toTypedArray())
        }
    }

    private var scales: ArrayList<Scale>? = null
    private var favourites: HashSet<Int>? = null
    private var listener: ScaleChangeListener? = null

    @Synchronized
    private fun ensureLoaded(): ArrayList<Scale> {
        var loaded = scales
        if (loaded == null) {
            val catalogue = ArrayList<Scale>()
            ScaleCatalog.loadScales(catalogue)
            try {
                if (store != null) {
                    catalogue.addAll(store.activeItems)
                }
            } catch (ex: Exception) {
                isCorrupted = true
            }
            loaded = ArrayList()
            for (scale in catalogue) {
                loaded.add(transposeScale(scale, Semitone.C))
            }
            scales = loaded
        }
        return loaded
    }

    /**
     * Loads the catalogue and the custom scales ahead of the first screen that lists them.
     */
    fun preloadScales(rootCount: Int) {
        ensureLoaded()
    }

    fun setListener(listener: ScaleChangeListener?) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    private fun notifyChanged() {
        listener?.onScalesChanged()
    }

    fun getScales(): ArrayList<Scale> = ArrayList(ensureLoaded())

    fun getPopularScales(): ArrayList<Scale> = ArrayList(ensureLoaded().filter { basicScaleIds.contains(it.scaleId) })

    fun getFavouriteScales(): ArrayList<Scale> = ArrayList(ensureLoaded().filter { isFavourite(it.scaleId) })

    fun findScaleById(id: Int): Scale? = ensureLoaded().firstOrNull { it.scaleId == id }

    /**
     * Spells the scale on the given root: each degree takes the letter that many steps above the
     * root's letter and the accidental that gives the degree's pitch, e.g. the major scale on D
     * gets F sharp and C sharp. A null root keeps the scale's own tonic, or C. Throws
     * ServiceRuntimeException when a note would need more than three accidentals.
     */
    fun transposeScale(scale: Scale?, root: Semitone?): Scale {
        val source = scale!!
        val tonic = root ?: source.tonic ?: Semitone.C
        val rootLetter = tonic.ToAccidentalPosition()!!.value
        val degrees = source.notes
        val semitones = Array(degrees.size) { i ->
            val degree = degrees[i] % 7
            val pitch = tonic.value + NoteNameFormatter.getSemitoneValue(degree, source.getAccidentalAt(i))
            val natural = Semitone.getNotes()[(rootLetter + degree) % 7]
            var offset = ((pitch - natural.value) % 12 + 12) % 12
            if (offset > 6) {
                offset -= 12
            }
            if (offset < -3 || offset > 3) {
                throw ServiceRuntimeException()
            }
            val accidental = NoteNameFormatter.accidentalFromOffset(offset)
            if (accidental == Accidental.Default || accidental == Accidental.Flat || accidental == Accidental.Sharp)
                Semitone.findNote(natural.note, accidental)!!
            else
                Semitone(natural.note, accidental)
        }
        val transposed = source.copy()
        transposed.tonic = tonic
        transposed.semitones = semitones
        return transposed
    }

    fun isFavourite(id: Int): Boolean = loadFavourites().contains(id)

    fun setFavourite(id: Int, favourite: Boolean) {
        val ids = loadFavourites()
        if (favourite) ids.add(id) else ids.remove(id)
        settings?.setObject(favouritesKey, ids.toIntArray())
    }

    @Synchronized
    private fun loadFavourites(): HashSet<Int> {
        var ids = favourites
        if (ids == null) {
            ids = HashSet()
            settings?.getObject(favouritesKey, IntArray::class.java)?.let { ids.addAll(it.toList()) }
            favourites = ids
        }
        return ids
    }

    /**
     * A scale passes when the setting for its note count is shown; counts without a setting pass.
     */
    fun matchesNoteFilter(settings: ScaleFilterSettingsDto, scale: Scale): Boolean {
        val setting = settings.noteSettings.firstOrNull { it.noteNumber == scale.notes.size }
        return setting == null || setting.show
    }

    /**
     * A scale passes when any of its categories (Scale.getCategories) is shown.
     */
    fun matchesTagFilter(settings: ScaleFilterSettingsDto, scale: Scale): Boolean {
        val categories = scale.categories
        return settings.tagSettings.any { it.show && categories.contains(it.scaleType) }
    }

    private fun getScalesFor(mode: ScaleSearchMode): List<Scale> {
        return when (mode) {
            ScaleSearchMode.UseFavoriteScales -> getFavouriteScales()
            ScaleSearchMode.UseOnlyPopularScales -> getPopularScales()
            ScaleSearchMode.Default -> ensureLoaded()
        }
    }

    /**
     * Spells a pitch class the way its major key needs fewer accidentals, e.g. 1 gives D flat.
     */
    private fun rootFor(value: Int): Semitone {
        val sharp = Semitone.resolveNote(value, Accidental.Sharp)!!
        val flat = Semitone.resolveNote(value, Accidental.Flat)!!
        return if (getAccidentalCount(flat) < getAccidentalCount(sharp)) flat else sharp
    }

    private fun rootsFor(root: Semitone?): List<Semitone> {
        return if (root != null) listOf(root) else (0 until 12).map { rootFor(it) }
    }

    /**
     * Basic scales first, then the ones with fewer notes; the catalogue order is kept otherwise.
     */
    private fun sortByPopularity(result: ArrayList<Scale>) {
        result.sortWith(compareBy<Scale> { if (basicScaleIds.contains(it.scaleId)) 0 else 1 }.thenBy { it.notes.size })
    }

    /**
     * Scales on the given root (or on every root when null) that hold all the played pitches.
     * A chord's pitches can lie below 0 (Dm7 is -10, -7, -3, 0), so they are folded into 0..11.
     */
    fun getScalesForMode(pitches: Array<Int>, mode: ScaleSearchMode, root: Semitone?): ArrayList<Scale> {
        val classes = pitches.map { Math.floorMod(it, 12) }.toTypedArray()
        val result = ArrayList<Scale>()
        for (tonic in rootsFor(root)) {
            for (scale in getScalesFor(mode)) {
                val transposed = transposeOrNull(scale, tonic) ?: continue
                if (transposed.containsPitches(classes)) {
                    result.add(transposed)
                }
            }
        }
        sortByPopularity(result)
        return result
    }

    /**
     * Scales on any root with as many notes as the given pitches and at most one of them different.
     */
    fun getFilteredScales(pitches: Array<Int>, mode: ScaleSearchMode): ArrayList<Scale> {
        val result = ArrayList<Scale>()
        for (tonic in rootsFor(null)) {
            for (scale in getScalesFor(mode)) {
                if (scale.notes.size != pitches.size) continue
                val transposed = transposeOrNull(scale, tonic) ?: continue
                if (transposed.matchesPitchClasses(pitches)) {
                    result.add(transposed)
                }
            }
        }
        return result
    }

    private fun transposeOrNull(scale: Scale, root: Semitone): Scale? {
        return try {
            transposeScale(scale, root)
        } catch (ex: ServiceRuntimeException) {
            null
        }
    }

    /**
     * Scales that hold the notes of the track's chords, weighted by the share of the played
     * time whose notes fall in the scale. Only roots that are played are tried; the best 20 are
     * returned, full matches first, then basic scales, then the most played tonic.
     */
    fun getRecommendedScales(track: Track): ArrayList<ScaleWeight> {
        val played = FloatArray(12)
        for (item in track.Items) {
            val formula = item.formula ?: continue
            val length = item.duration * item.repeats
            for (pitch in formula) {
                played[(pitch % 12 + 12) % 12] += length
            }
        }
        val total = played.sum()
        val candidates = ArrayList<Candidate>()
        if (total <= 0f) {
            return ArrayList()
        }
        for (scale in ensureLoaded()) {
            if (scale.isDescending) continue
            val classes = scale.semitones.map { it.value % 12 }.toSet()
            for (rootValue in 0 until 12) {
                if (played[rootValue] <= 0f) continue
                var inScale = 0f
                for (pc in 0 until 12) {
                    if (classes.contains((pc - rootValue + 12) % 12)) inScale += played[pc]
                }
                val weight = inScale / total
                if (weight >= 0.5f) {
                    candidates.add(Candidate(scale, weight, rootValue))
                }
            }
        }
        candidates.sortWith(compareByDescending<Candidate> { it.weight }
            .thenBy { if (basicScaleIds.contains(it.scale.scaleId)) 0 else 1 }
            .thenByDescending { played[it.root] }
            .thenBy { it.scale.notes.size })
        val best = ArrayList<ScaleWeight>()
        for (candidate in candidates) {
            if (best.size == 20) break
            val transposed = transposeOrNull(candidate.scale, rootFor(candidate.root)) ?: continue
            best.add(ScaleWeight(transposed, candidate.weight))
        }
        return best
    }

    private class Candidate(val scale: Scale, val weight: Float, val root: Int)

    /**
     * Note positions for the staff, one per note, rising (or falling for a descending scale).
     */
    fun getNotesOnStaff(scale: Scale): Array<AccidentalPosition> = scale.buildPositions()

    /**
     * The seven degrees of the major scale on root as staff positions, e.g. D gives D, E, F sharp
     * and so on up to C sharp one octave higher.
     */
    fun getStaffDegrees(root: Semitone): Array<AccidentalPosition>? {
        return transposeScale(findScaleById(majorScaleId), root).buildPositions()
    }

    /**
     * Number of sharps or flats in the major key of root, e.g. 1 for G and F, 5 for D flat.
     */
    fun getAccidentalCount(root: Semitone): Int {
        val major = transposeOrNull(findScaleById(majorScaleId)!!, root) ?: return Int.MAX_VALUE / 2
        return major.countAccidentals(Accidental.Sharp) + major.countAccidentals(Accidental.Flat)
    }

    fun getScaleIntervals(scale: Scale): IntArray = scale.intervals

    /**
     * Note names joined with ", ", the tonic repeated at the end to close the octave. notation 0
     * gives letter names in the current notation, 1 the Indian swara names.
     */
    fun formatScaleNames(scale: Scale, notation: Int): String {
        val names = scale.buildPositions().map { NoteNameFormatter.formatPosition(it, notation) }
        return (names + names[0]).joinToString(", ")
    }

    /**
     * Degree names joined with ", " (e.g. "1, 2, 3b"), the octave added at the end, so one more
     * than the interval count.
     */
    fun formatScaleDegrees(scale: Scale): String {
        val degrees = scale.notesWithAccidentals + AccidentalPosition(if (scale.isDescending) 0 else 7)
        return NoteNameFormatter.formatPositions(degrees, ", ")
    }

    /**
     * Chords built on each degree that fit the scale, with their relative degree as category:
     * triads (CommonChords) and, with sevenths, four-note chords (Sevenths); allChords takes chords
     * of any size as CommonChords. Then the secondary dominants (major triad, or seventh chord with
     * sevenths, a fifth above a degree) and secondary leading-tone chords (diminished triad, or
     * diminished seventh, a semitone below a degree) of the major and minor triads, where they
     * leave the scale.
     */
    fun getChordsForScale(scale: Scale, chordService: ChordService, sevenths: Boolean, allChords: Boolean): List<Chord> {
        val result = ArrayList<Chord>()
        val semitones = scale.semitones
        for (degree in semitones.indices) {
            val sizes = if (allChords) listOf(0) else if (sevenths) listOf(3, 4) else listOf(3)
            for (size in sizes) {
                for (chord in chordService.getChordsOnDegree(scale, degree, size)) {
                    chord.category = chordService.getRelativeDegree(scale, chord, false) ?: continue
                    chord.group = if (size == 4) ChordGroup.Sevenths else ChordGroup.CommonChords
                    result.add(chord)
                }
            }
        }
        if (semitones.size != 7) {
            return result
        }
        val dominant = chordService.getChordByIndex(if (sevenths) ChordService.seventhIndex else ChordService.majorIndex)
        val leadingTone = chordService.getChordByIndex(if (sevenths) ChordService.diminishedSeventhIndex else ChordService.diminishedIndex)
        val pitchClasses = semitones.map { it.value % 12 }
        for (degree in 1 until semitones.size) {
            // Only degrees with a perfect fifth (a major or minor triad) are targets; a minor one
            // is written in lower case, e.g. V/ii.
            val value = semitones[degree].value
            if (!pitchClasses.contains((value + 7) % 12)) continue
            val target = transposeOrNull(findScaleById(majorScaleId)!!, semitones[degree]) ?: continue
            val roman = RomanNumerals.toRoman(degree + 1)
            val label = if (pitchClasses.contains((value + 3) % 12)) roman.lowercase() else roman
            addSecondary(result, scale, chordService, dominant, target.semitones[4], ChordGroup.SecondaryDominant, degree, "V/" + label)
            addSecondary(result, scale, chordService, leadingTone, target.semitones[6], ChordGroup.SecondaryLeadingTone, degree, "VII/" + label)
        }
        return result
    }

    private fun addSecondary(result: ArrayList<Chord>, scale: Scale, chordService: ChordService, source: Chord?, root: Semitone,
                             group: ChordGroup, degree: Int, name: String) {
        val chord = chordService.transposeChord(source, root, 0) ?: return
        if (chord.matchesPitchClasses(scale.semitones)) {
            return
        }
        chord.group = group
        chord.category = NoteSpec(degree + 1, name)
        result.add(chord)
    }

    /**
     * The chords of getChordsForScale with sevenths, grouped in ChordGroup order; empty groups are
     * left out.
     */
    fun getChordsByCategory(scale: Scale, chordService: ChordService): List<ChordGroupWithChords> {
        val chords = getChordsForScale(scale, chordService, true, false)
        val result = ArrayList<ChordGroupWithChords>()
        for (group in ChordGroup.values()) {
            val inGroup = ArrayList(chords.filter { it.group == group })
            if (inGroup.isNotEmpty()) {
                result.add(ChordGroupWithChords(group, inGroup))
            }
        }
        return result
    }

    /**
     * Roots around the circle of fifths: entry k has k sharps (k up to 5) or 12 - k flats (k from
     * 7); entry 6 is spelled with the given accidental. Entry 0 is the natural root whose scale
     * needs no accidental (C for major, A for minor).
     */
    fun getScaleNotes(scale: Scale, accidental: Accidental?): Array<Semitone> {
        var start = 0
        for (natural in Semitone.getNotes()) {
            val transposed = transposeOrNull(scale, natural) ?: continue
            if (transposed.hasNoAccidentals()) {
                start = natural.value
                break
            }
        }
        return Array(12) { k ->
            val value = (start + 7 * k) % 12
            val spelling = if (k < 6) Accidental.Sharp else if (k > 6) Accidental.Flat else if (accidental == Accidental.Flat) Accidental.Flat else Accidental.Sharp
            Semitone.resolveNote(value, spelling)!!
        }
    }

    /**
     * The scale on each root of getScaleNotes, in the same order.
     */
    fun getScaleVariants(scale: Scale, accidental: Accidental?): Array<Scale> {
        return getScaleNotes(scale, accidental).map { transposeScale(scale, it) }.toTypedArray()
    }

    /**
     * Sets each chord item's relative chord (degree and name in the scale), or only that of the
     * given item.
     */
    fun assignRelativeChords(track: Track, scale: Scale, chordService: ChordService, item: TrackItem?) {
        val items = if (item != null) arrayOf(item) else track.Items
        for (trackItem in items) {
            val itemChord = trackItem.chord ?: continue
            val chord = chordService.transposeChord(chordService.getChordByIndex(itemChord.chordId), itemChord.semitone, itemChord.inversion)
            if (chord != null) {
                chord.category = chordService.getRelativeDegree(scale, chord, false)
            }
            itemChord.setRelativeChord(chord)
        }
    }

    /**
     * Stores a new custom scale under the next free id above the catalogue and every stored scale.
     */
    fun addScale(scale: Scale) {
        val loaded = ensureLoaded()
        var id = loaded.maxOf { it.scaleId }
        if (store != null) {
            for (stored in store.allItems) {
                id = maxOf(id, stored.scaleId)
            }
        }
        scale.scaleId = id + 1
        scale.uuid = UUID.randomUUID()
        store?.saveItemAt(scale, scale.scaleId)
        loaded.add(transposeScale(scale, Semitone.C))
        notifyChanged()
    }

    /**
     * Saves the scale's new name and notes; the listed copy is rebuilt from it.
     */
    fun updateScale(scale: Scale) {
        val loaded = ensureLoaded()
        val updated = transposeScale(scale, Semitone.C)
        store?.saveItem(scale)
        val index = loaded.indexOfFirst { it.scaleId == scale.scaleId }
        if (index >= 0) {
            loaded[index] = updated
        }
        notifyChanged()
    }

    fun removeScale(scale: Scale) {
        store?.deleteItem(scale)
        ensureLoaded().removeAll { it.scaleId == scale.scaleId }
        notifyChanged()
    }
}
