/*
 * Converts chord progressions between Songtive song objects and sequencer tracks, in both
 * directions. convertSong flattens every section of the song's main track into chord TrackItems.
 * It maps Songtive chord ids back to app ids and folds runs of identical chords into one item's
 * repeats. exportTrack reverses this: it expands repeats into separate events placed on a tick
 * grid of 128 ticks per whole note, adds a Solo and a Style track, and saves the song. Both
 * directions share chordIdMap and the toStorageName/toDisplayName pair for relative chord names.
 */
package com.solnelin.pianocompanionengine.services

import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.dto.songtive.Event
import com.solnelin.pianocompanionengine.dto.songtive.EventChord
import com.solnelin.pianocompanionengine.dto.songtive.ListItemDto
import com.solnelin.pianocompanionengine.dto.songtive.RelativeChordDescriptor
import com.solnelin.pianocompanionengine.dto.songtive.Section
import com.solnelin.pianocompanionengine.dto.songtive.Song
import com.solnelin.pianocompanionengine.dto.songtive.TagDto
import com.solnelin.pianocompanionengine.dto.songtive.Track
import com.solnelin.pianocompanionengine.sequencer.TrackItem
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord
import com.solnelin.pianocompanionengine.sequencer.TrackItemType
import kotlin.math.ceil
import kotlin.math.roundToInt

class ChordTrackConverter(private var chordService: ChordService, scaleService: ScaleService) {
    // App chord ids mapped to the chord ids used in Songtive songs
    private val chordIdMap: Map<Int, Int> = mapOf(
        10 to 1,
        11 to 2,
        12 to 5,
        13 to 3,
        14 to 6,
        15 to 7,
        16 to 4,
        100 to 8,
        17 to 11,
        18 to 12,
        19 to 14,
        1900 to 62,
        1901 to 26,
        1902 to 22,
        1903 to 19,
        20 to 16,
        2000 to 20,
        21 to 21,
        22 to 15,
        2200 to 64,
        2201 to 65,
        2203 to 18,
        23 to 17,
        2300 to 86,
        24 to 61,
        104 to 10,
        105 to 77,
        25 to 32,
        2502 to 36,
        2503 to 32,
        101 to 31,
        26 to 34,
        2600 to 37,
        2602 to 34,
        27 to 68,
        2701 to 76,
        2702 to 73,
        2703 to 68,
        28 to 70,
        2800 to 74,
        2802 to 70,
        29 to 23,
        2902 to 78,
        2903 to 23,
        30 to 13,
        32 to 44,
        3202 to 44,
        102 to 41,
        33 to 42,
        3302 to 42,
        3303 to 84,
        36 to 47,
        3602 to 47,
        103 to 45,
        37 to 46,
        3702 to 46
    )

    /**
     * Converts a relative chord name to its stored form: '<' becomes '|' and '>' is removed.
     */
    fun toStorageName(name: String): String {
        // Every '<' and '>' is affected, so "x<y>" becomes "x|y".
        return name.replace("<", "|").replace(">", "")
    }

    /**
     * Reverses toStorageName for names holding a pipe: every '|' becomes '<' and one '>' is
     * appended at the end, so "x|y" gives "x<y>". Names without a pipe, including empty ones, pass
     * through unchanged. A '>' that was not last is not restored, so "x<y>z", stored as "x|yz",
     * comes back as "x<yz>".
     */
    fun toDisplayName(name: String): String {
        return if (name.indexOf("|") > -1) {
            "${name.replace("|", "<")}>"
        } else {
            name
        }
    }

    /**
     * Builds the song name used by exportTrack from the relative names of chord items, in track
     * order. Items with no chord or an empty name are skipped, and angle brackets are stripped, so
     * "x<y>" shows as "xy". Each item appears once, whatever its repeats count.
     */
    fun buildChordSummary(track: com.solnelin.pianocompanionengine.sequencer.Track): String {
        val names = track.Items
            .mapNotNull { it.chord }
            .mapNotNull { it.relativeChord }
            .filter { it.isNotEmpty() }
            .map { toStorageName(it).replace("|", "") }

        // More than 12 names are cut to the first 12 plus a "..." entry, so 15 names join into 13
        // space-separated words.
        val short = if (names.size > 12) names.take(12) + "..." else names
        return short.joinToString(" ")
    }

    /**
     * Thrown by exportTrack when a chord's app id has no entry in chordIdMap; the message is the
     * root semitone name followed by the chord name.
     */
    class ChordNotFoundException(message: String, val chordId: Int) : RuntimeException(message)
    /**
     * Thrown by exportTrack when a chord item has a null or empty relative chord name; the message
     * has the same form as ChordNotFoundException's.
     */
    class MissingRelativeChordException(message: String, chordId: Int) : RuntimeException(message)

    /**
     * Replaces the song's accompaniment with a single 4/4 "Style" track at tempo 120. It has one
     * one-bar section whose seven events all start at tick 0 of bar 0 and last 128 ticks, a full
     * 4/4 bar at 32 ticks per beat.
     */
    private fun addStyleTrack(song: Song) {
        val tracks = mutableListOf<Track>()
        val t = Track()
        t.numerator = 4
        t.denumerator = 4
        t.instrument = 0
        t.volume = 1.0f
        t.channel = 1
        t.name = "Style"
        t.tempo = 120
        val sections = mutableListOf<Section>()
        val section = Section()
        section.type = 0
        section.bars = 1
        val events = mutableListOf<Event>()
        /**
         * Six events with notes 0 to 5 at octave 5; only the first, note 0, is flagged as bass.
         */
        for (i in 0..5) {
            val e = Event()
            if (i == 0) {
                e.bass = true
            }
            e.duration = 128
            e.octave = 5
            e.start = 0
            e.bar = 0
            e.note = i
            e.velocity = 100
            events.add(e)
        }
        /**
         * An extra note 0 event at octave 3, also flagged as bass.
         */
        val bass = Event()
        bass.duration = 128
        bass.bar = 0
        bass.start = 0
        bass.octave = 3
        bass.note = 0
        bass.velocity = 100
        bass.bass = true
        events.add(bass)
        section.items = events.toTypedArray()
        sections.add(section)
        t.sections = sections.toTypedArray()
        tracks.add(t)
        song.accompaniment = tracks.toTypedArray()
    }

    /**
     * Sets the song's solo to a 4/4 "Solo" track at tempo 120 with one one-bar section that holds
     * no events.
     */
    private fun addSoloTrack(song: Song) {
        val t = Track()
        t.numerator = 4
        t.denumerator = 4
        t.instrument = 0
        t.volume = 1.0f
        t.channel = 1
        t.name = "Solo"
        t.tempo = 120
        val sections = mutableListOf<Section>()
        val section = Section()
        section.type = 0
        section.bars = 1
        section.items = mutableListOf<Event>().toTypedArray()
        sections.add(section)
        t.sections = sections.toTypedArray()
        song.setSolo(t)
    }

    /**
     * Fetches the song through the shared service client and hands the converted track to result
     * from inside the fetch callback, so any exception thrown by convertSong is raised within that
     * callback.
     */
    fun convertSongById(songId: String, result: (com.solnelin.pianocompanionengine.sequencer.Track?) -> Unit) {
        AppServices.getInstance().serviceClient.getSong(songId) { song ->
            result(convertSong(song))
        }
    }

    /**
     * Requires song.main and its sections, and for every chord event a chord id that appears as a
     * value in chordIdMap, a formula and a relative descriptor. If any of these is missing, or the
     * chord service has no chord for the mapped id, a !! operator throws a NullPointerException.
     */
    fun convertSong(song: Song): com.solnelin.pianocompanionengine.sequencer.Track {
        val mainTrack = song.main!!
        val track = com.solnelin.pianocompanionengine.sequencer.Track()
        track.tempo = mainTrack.tempo ?: 120
        track.beatsPerMeasure = mainTrack.numerator
        track.scaleId = song.keyTypeId ?: ScaleService.getDefaultScaleId()
        track.scaleSemitone = song.keyTone
        track.isPlayOnce = true

        val result = mutableListOf<TrackItem>()
        // Ticks per beat at 128 ticks per whole note: denominator 4 gives 32 and denominator 8
        // gives 16, so a 3/4 bar is 3 × 32 = 96 ticks.
        val beatWidth = 128 / mainTrack.denumerator
        val timeSignatureStart = 0
        val ticksPerBars = mainTrack.numerator * beatWidth
        // Items from all sections are appended to one flat list, in section order.
        for (section: Section in mainTrack.sections!!) {
            var index = 0
            while (index < section.items!!.size) {
                val evt = section.items!![index]
                val start: Int = (evt.bar * ticksPerBars + evt.start) - timeSignatureStart
                val chord = evt.chord
                // Events with no chord, which is how exportTrack writes silences, produce no item.
                if (chord == null) {
                    index++
                    continue
                }
                val item = TrackItem()
                // The division is done in floating point, so 96 ticks becomes 3 beats and 80
                // ticks becomes 2.5.
                item.duration = evt.duration.toFloat() / beatWidth
                item.octave = evt.octave ?: 4
                item.chord = TrackItemChord()
                // Maps the Songtive id back to an app id. Where several app ids share a value, the
                // first in map order wins, so 32 gives 25 rather than 2503.
                item.chord!!.chordId = findChordKey(chord.id)!!
                item.chord!!.inversion = chord.inversion ?: 0
                item.chord!!.semitone = chord.root
                item.chord!!.name = chordService.getChordByIndex(item.chord!!.chordId)!!.symbol
                item.chord!!.formula = chord.formula!!.toIntArray()
                // Converts the stored relative name back to display form; a null name becomes an
                // empty string.
                item.chord!!.relativeChord = toDisplayName(chord.relative!!.name ?: "")
                item.chord!!.scalePosition = chord.relative!!.position
                item.formula = chord.formula!!.toIntArray()
                result.add(item)
                // Following identical chords are counted as repeats of this item
                while (true) {
                    index++
                    if (index >= section.items!!.size) {
                        break
                    }
                    val next: Event = section.items!![index]
                    if (next.chord != null && evt.chord != null && next.chord!!.root == chord.root && next.chord!!.formula!!.contentEquals(chord.formula!!) && next.chord!!.id == chord.id && next.duration == evt.duration) {
                        item.repeats++
                    } else {
                        break
                    }
                }
            }
        }
        track.Items = result.toTypedArray()
        return track
    }

    /**
     * Reverse lookup over chordIdMap. It returns the first app id, in declaration order, whose
     * value equals chordId, or null when none does.
     */
    fun findChordKey(chordId: Int): Int? {
        for (key in chordIdMap.keys) {
            val value = chordIdMap[key]
            if (value != null) {
                if(value == chordId) {
                    return key
                }
            }
        }
        return null
    }

    /**
     * Builds a Songtive song from the track and saves it, passing the saved list item to result.
     * The main track always uses denominator 4, with beatsPerMeasure as numerator. A chord item
     * with an unmapped id or no relative name throws before anything is saved.
     */
    fun exportTrack(description: String, track: com.solnelin.pianocompanionengine.sequencer.Track, result: (ListItemDto) -> Unit) {

        val song = Song()
        song.keyTypeId = track.scaleId
        song.keyTone = track.scaleSemitone ?: Semitone.getDefault()
        song.main!!.tempo = track.tempo
        song.main!!.numerator = track.beatsPerMeasure
        song.main!!.denumerator = 4
        song.name = buildChordSummary(track)
        song.description = description

        val sections = mutableListOf<Section>()

        val tags = mutableListOf<TagDto>()
        val tag = TagDto()
        tag.name = "pianocompanion"
        tags.add(tag)

        song.tags = tags.toTypedArray()

        val section = Section()
        val items = mutableListOf<Event>()

        var totalTicks = 0
        // With the denominator fixed at 4, a beat is 32 ticks and a bar is beatsPerMeasure × 32,
        // for example 128 ticks for 4 beats.
        val beatWidth = 128 / song.main!!.denumerator
        val ticksPerBars: Int = song.main!!.numerator * beatWidth

        var lastEvent: Event? = null
        for (trackItem in track.Items) {
            // Each repeat becomes its own event, so an item with 3 repeats writes 3 consecutive
            // events; an item with repeats below 1 writes none.
            for (i in 1..trackItem.repeats) {
                lastEvent = Event()

                val chord = EventChord()
                val trackItemChord = trackItem.chord
                // Only non-silence items with a chord get a chord payload and type 1. All other
                // items are written as type 0 events that still advance the tick count by their
                // duration.
                if (trackItemChord != null && trackItem.type != TrackItemType.Silence) {
                    if (!chordIdMap.containsKey(trackItemChord.chordId)) {
                        throw ChordNotFoundException("${trackItemChord.semitone.name} ${trackItemChord.name}", trackItemChord.chordId)
                    }

                    if (trackItemChord.relativeChord.isNullOrEmpty()) {
                        throw MissingRelativeChordException("${trackItemChord.semitone.name} ${trackItemChord.name}", trackItemChord.chordId)
                    }

                    chord.id = chordIdMap[trackItemChord.chordId]!!
                    chord.inversion = trackItemChord.inversion
                    chord.root = trackItemChord.semitone
                    chord.formula = trackItemChord.formula.toTypedArray()
                    chord.relative = RelativeChordDescriptor()
                    chord.relative!!.name = trackItemChord.relativeChord
                    chord.relative!!.position = trackItemChord.scalePosition
                    // Stores the relative name in storage form, the reverse of the toDisplayName
                    // call in convertSong.
                    chord.relative!!.name = toStorageName(chord.relative!!.name!!)
                    lastEvent.octave = trackItem.octave
                    lastEvent.chord = chord
                    lastEvent.type = 1
                } else {
                    lastEvent.type = 0
                }
                // Position comes from the running tick count: with 128-tick bars, 160 ticks gives
                // bar 1, start 32.
                lastEvent.bar = totalTicks / ticksPerBars
                lastEvent.start = totalTicks % ticksPerBars
                // Beats are rounded to a whole number before conversion to ticks, so 2.5 beats
                // becomes 3 beats (96 ticks) and 2.4 beats becomes 2 beats (64 ticks).
                lastEvent.duration = trackItem.duration.roundToInt() * (128 / song.main!!.denumerator)
                items.add(lastEvent)
                totalTicks += lastEvent.duration
            }
        }

        // The bar count rounds up to cover a partial last bar: 160 ticks in 128-tick bars gives 2
        // bars. With no events, bars keeps the Section's default.
        if(lastEvent != null) {
            section.bars = ceil(totalTicks.toDouble() / ticksPerBars).toInt()
        }

        section.items = items.toTypedArray()

        sections.add(section)

        song.main!!.sections = sections.toTypedArray()
        // The saved song also carries the empty Solo track, and its accompaniment is replaced by
        // the Style track.
        addSoloTrack(song)
        addStyleTrack(song)

        // Saving goes through the shared service client, and result receives the ListItemDto from
        // its callback.
        AppServices.getInstance().serviceClient.saveSong(song, result)
    }
}
