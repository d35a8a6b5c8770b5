/*
 * Keeps one process-wide song collection in a static field and moves songs and tracks between
 * memory, JSON and private shared preferences. loadSongs and saveSongs round-trip the collection
 * through the songsfile store. saveLastTrack and loadLastTrack keep a single sequencer track and
 * fall back to a built-in four-chord track. Parsed tracks pass through ensureScaleSet, which
 * infers a key and scale for tracks stored with scale id 0. Other helpers export a track's chords
 * or a piano recording as JSON, or transpose a track's chords in place.
 */
package com.solnelin.pianocompanionengine.sequencer;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.dto.AccidentalPositionDto;
import com.solnelin.pianocompanionengine.dto.ChordDto;
import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto;
import com.solnelin.pianocompanionengine.dto.RecordNoteDto;
import com.solnelin.pianocompanionengine.dto.SectionDto;
import com.solnelin.pianocompanionengine.dto.SongDto;
import com.solnelin.pianocompanionengine.dto.SongtiveMelodyItemDto;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.AccidentalPosition;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.util.ArrayList;
import java.util.List;

public class SongRepository {
    /**
     * Shared by every caller; it stays null until loadSongs, saveSongs or parseSongs sets it.
     */
    private static SongCollection songCollection;

    public static void loadSongs(Context context) {

        // A missing entry yields null, which parseSongs turns into an empty collection.
        String jsonData = context.getSharedPreferences("songsfile", Context.MODE_PRIVATE).getString("data", null);

        parseSongs(jsonData);
    }

    public static void saveSongs(Context context) {
        String jsonData = serializeSongs();
        context.getSharedPreferences("songsfile", Context.MODE_PRIVATE)
                .edit().putString("data", jsonData).commit();

        // Reparsing the stored JSON replaces the in-memory collection with a fresh copy and reruns
        // the scale fix-up.
        loadSongs(context);
    }

    public static String serializeSongs () {
        return serializeSongCollection(getSongCollection());
    }

    public static SongCollection parseSongs (String jsonData){
        // Null input starts an empty collection rather than leaving the static field null.
        if(jsonData == null){
            SongCollection newSongCollection =  new SongCollection();
            setSongCollection(newSongCollection);
            return newSongCollection;
        }
        else {
            setSongCollection(JsonUtils.fromJson(jsonData, SongCollection.class));
            for(Song song: getSongCollection().getItems()){
                // Songs with no item array are skipped. Each track is fixed up in memory but not
                // re-saved here.
                if(song.Items != null)
                    for(Track track: song.Items){

                        ensureScaleSet(track);
                    }
            }
            return getSongCollection();
        }
    }

    public static SongCollection getSongCollection() {
        return songCollection;
    }

    public static void setSongCollection(SongCollection songCollection) {
        SongRepository.songCollection = songCollection;
    }

    public static String trackToSongJson(Track track){
        SongDto songDto = new SongDto();
        songDto.numerator = track.getBeatsPerMeasure();
        // The denominator is fixed at 4 whatever the track holds.
        songDto.denumerator = 4;
        songDto.tempo = track.getTempo();
        songDto.keyTone = track.getScaleSemitone().getValue();
        songDto.keyTypeId = track.getScaleId();

        List<SectionDto> sections = new ArrayList<>();
        List<ChordDto> chords = new ArrayList<>();
        SectionDto section = new SectionDto();
        // A single section of type 0 holds every chord. Its chords array is filled after the loop
        // and still reaches songDto, because the sections array holds the same object.
        sections.add(section);
        section.type = 0;

        SectionDto[] sectionsArr = new SectionDto[sections.size()];
        sections.toArray(sectionsArr);
        songDto.sections = sectionsArr;

        ChordService chordService = AppServices.getInstance().getChordService();

        int i = 0;
        // i counts every item, including ones with no chord or an unknown id, so bar keeps each
        // chord's position. Items [chord, empty, chord] give bars 0 and 2, each lasting one
        // measure's worth of beats.
        for(TrackItem chordItem:  track.Items){
            if(chordItem.getChord() != null) {
                Chord chord = chordService.getChordByIndex(chordItem.getChord().getChordId());
                if(chord != null){
                    ChordDto chordDto = new ChordDto();
                    chordDto.duration = track.getBeatsPerMeasure();
                    chordDto.bar = i;
                    chordDto.formula = chord.getPitches();
                    // Accidentals stay unset when the chord has no alterations.
                    if(chord.getAlterations() != null){
                        List<AccidentalPositionDto> accidentals = new ArrayList<>();
                        for(AccidentalPosition alteration: chord.getAlterations()){
                            accidentals.add(NoteNameFormatter.toAccidentalDto(alteration));
                        }
                        AccidentalPositionDto[] accidentalsArr = new AccidentalPositionDto[accidentals.size()];
                        accidentals.toArray(accidentalsArr);
                        chordDto.accidentals = accidentalsArr;
                    }
                    chordDto.root = chordItem.getChord().getSemitone().getValue();
                    // slashRoot is null for chords without a separate bass note.
                    chordDto.slashRoot = chordItem.getChord().getBassSemitone() == null ? null : chordItem.getChord().getBassSemitone().getValue();
                    chords.add(chordDto);
                }
            }
            i++;
        }

        ChordDto[] chordsArr = new ChordDto[chords.size()];
        chords.toArray(chordsArr);
        section.chords = chordsArr;
        String json = JsonUtils.toJson(songDto);
        return json;
    }
    public static String serializeSongCollection(SongCollection songCollection) {
        return JsonUtils.toJson(songCollection);
    }

    public static void transposeTrack(Track track, Semitone toSemitone, ChordService chordService)  {
        // Nothing changes for an empty track or one whose first item has no chord, because the
        // first chord's root is the reference for the shift.
        if(track.Items.length == 0)
            return;
        Semitone tonic = null;
        if(track.Items[0].getChord() != null)
            tonic = track.Items[0].getChord().getSemitone();
        else
            return;
        Semitone newTonic = toSemitone;
        // delta may be negative: moving a first root of 9 to target 0 gives -9.
        int delta = newTonic.getValue() - tonic.getValue();

        for(TrackItem track_item0: track.Items){
            TrackItemChord track_item = track_item0.getChord();
            if(track_item == null)
                continue;
            // Items with a chord id below 1 are left as they are.
            if(track_item.getChordId() < 1)
                continue;
            // Root plus delta lies between -11 and 22, so one add or subtract of 12 brings it into
            // 0..11. With delta 7, root 7 gives 14 and then 2; with delta -9, root 2 gives -7 and
            // then 5.
            int first = track_item.getSemitone().getValue() + delta;
            if(first < 0)
                first = 12 + first;
            if(first > 11)
                first = first - 12;

            Chord source = chordService.getChordByIndex(track_item.getChordId());
            // The old chord is copied before it is replaced so its relative-chord data can be
            // carried onto the transposed chord. The new root is spelled with sharps and the
            // inversion is kept.
            TrackItemChord sourceBridge = null;
            try {
                sourceBridge = track_item0.getChord().copy();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            track_item0.setChord(new TrackItemChord(chordService.transposeChord(source, (Semitone.Companion.resolveNote(first, Accidental.Sharp)),track_item.getInversion())));
            track_item0.getChord().copyRelativeChordFrom(sourceBridge);
        }

        // The key is set to the target semitone only after every item has changed, then
        // ItemsReloaded is called.
        track.setScaleSemitone(toSemitone);

        track.ItemsReloaded();
    }

    public static String recordToMelodyJson(PianoRecordItemDto pianoRecordItemDto){
        List<SongtiveMelodyItemDto> melody = new ArrayList<>();
        // Each recorded event becomes one melody item carrying its note and its delta time.
        for(RecordNoteDto item: pianoRecordItemDto.getRecord()){
            SongtiveMelodyItemDto melodyItemDto = new SongtiveMelodyItemDto();
            melodyItemDto.setNote(item.getNote());
            melodyItemDto.setTime(item.getDelta());

            // Only note-on events get velocity 120; note-off items keep their default velocity.
            if(item.isOn())
                melodyItemDto.setVelocity(120);

            // 0x90 and 0x80 are the MIDI note-on and note-off status bytes for channel 1.
            melodyItemDto.setCode(item.isOn() ? 0x90 : 0x80);

            melody.add(melodyItemDto);
        }

        String json = JsonUtils.toJson(melody);

        return json;
    }

    private static Track createDefaultTrack(){

        // The fallback track uses the default key and scale and holds four chords: a minor seventh
        // on A, then majors on F, C and F.
        Track track = new Track(160, 4);
        ChordService chordService = AppServices.getInstance().getChordService();
        track.setScaleSemitone(Semitone.Companion.getDefault());
        track.setScaleId(ScaleService.constants.getDefaultScaleId());
        track.addItem(chordService.transposeChord(
                chordService.getChordByIndex(ChordService.CONSTANTS.getMinorSeventhIndex()),
                Semitone.Companion.getA(),
                0),
                3);

        track.addItem(chordService.transposeChord(chordService.getChordByIndex(ChordService.CONSTANTS.getMajorIndex()),
                Semitone.Companion.getF(), 0), 3, 4, 1, true);

        track.addItem(chordService.transposeChord(chordService.getChordByIndex(ChordService.CONSTANTS.getMajorIndex()),
                Semitone.Companion.getC(), 0),3);

        track.addItem(chordService.transposeChord(chordService.getChordByIndex(ChordService.CONSTANTS.getMajorIndex()),
                Semitone.Companion.getF(), 0), 3, 4, 1, true);

        return track;
    }

    public static void saveLastTrack(Context context, Track track) {
        // The track is stored as a single JSON string under the key data, in its own preference
        // file separate from songsfile.
        SharedPreferences.Editor editor = context.getSharedPreferences("sequencer_last_track", Context.MODE_PRIVATE).edit();
        String jsonData = JsonUtils.toJson(track);
        editor.putString("data", jsonData);
        editor.commit();
    }

    public static Track loadLastTrack(Context context, ScaleService scaleService, ChordService chordService) {

        String jsonData = context.getSharedPreferences("sequencer_last_track", Context.MODE_PRIVATE).getString("data", null);
        Track track = null;
        if(jsonData != null){
            // Unreadable JSON is logged and treated as if no track were saved.
            try{
                track = JsonUtils.fromJson(jsonData, Track.class);
            }
            catch (Exception e){
                //return default
                track = null;
                e.printStackTrace();
            }
        }

        if(track == null){
            track = createDefaultTrack();
            // A freshly built default track gets its relative chords assigned against its scale,
            // transposed to the track's key.
            Scale transposedScale = scaleService.transposeScale(scaleService.findScaleById(track.getScaleId()), track.getScaleSemitone());
            scaleService.assignRelativeChords(track, transposedScale, chordService, null);
        }

        // A track whose scale had to be inferred is written back, so the fix-up runs only once per
        // stored track.
        if (ensureScaleSet(track)) {
            saveLastTrack(context, track);
        }
        return track;
    }

    static boolean ensureScaleSet(Track track) {
        // Scale id 0 marks a track saved without scale data.
        if (track.getScaleId() == 0) {
            TrackItem chordItem = track.findFirstChord();
            // With no chord to go on, the default key and scale are used.
            if (chordItem == null) {
                track.setScaleSemitone(Semitone.Companion.getDefault());
                track.setScaleId(ScaleService.constants.getDefaultScaleId());
                return true;
            }
            // The first chord's root becomes the key. Minor, minor seventh and minor sixth chords
            // select the minor scale; any other chord selects the default scale. A track starting
            // on A minor seventh gets key A and the minor scale.
            track.setScaleSemitone(chordItem.getChord().getSemitone());
            track.setScaleId(ScaleService.constants.getDefaultScaleId());
            if (chordItem.getChord().getChordId() == ChordService.CONSTANTS.getMinorIndex() ||
                    chordItem.getChord().getChordId() == ChordService.CONSTANTS.getMinorSeventhIndex() ||
                    chordItem.getChord().getChordId() == ChordService.CONSTANTS.getMinorSixthIndex()){
                track.setScaleId(ScaleService.constants.getMinorScaleId());
            }
            return true;
        }

        // False means the track already had a scale id and was left alone.
        return false;
    }


}
