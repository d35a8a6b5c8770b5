/*
 * Builds standard MIDI files from chords, recorded performances and backing tracks using the leff
 * midi library. Each add or write method appends a new MidiTrack to the shared tracks list, and
 * most of them first insert time signature, tempo and program change events at tick 0. writeFile
 * wraps every track collected so far into one file at ticksPerBeat resolution and writes it to the
 * stream passed to the constructor. addChord and addStaggeredChord only add tracks, so writeFile
 * has to be called after them, while writeRecord and writeTrackFrom call it themselves. fillTrack
 * and addTrackItem share currentTick as the running end of the backing pattern, and the write
 * methods reset it to 0 first.
 */
package com.solnelin.pianocompanionengine.services;

import android.util.Log;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.ProgramChange;
import com.leff.midi.event.meta.Tempo;
import com.leff.midi.event.meta.TimeSignature;
import com.solnelin.pianocompanionengine.AnalyticsHelper;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto;
import com.solnelin.pianocompanionengine.dto.RecordNoteDto;
import com.solnelin.pianocompanionengine.sequencer.Track;
import com.solnelin.pianocompanionengine.sequencer.TrackItem;
import com.solnelin.pianocompanionengine.sequencer.TrackItemType;
import com.solnelin.utils.ArrayHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MidiMaker {
    ArrayList<MidiTrack> tracks = new ArrayList<>();
    /**
     * MIDI resolution passed to MidiFile. addChord and addStaggeredChord use the literal 480
     * rather than this field.
     */
    int ticksPerBeat = 480;

    /**
     * Tick where the next backing-track item starts. addTrackItem advances it and fillTrack reads
     * it to decide when to stop.
     */
    private int currentTick = 0;
    FileOutputStream outputStream;

    public MidiMaker(FileOutputStream output) {

        outputStream = output;
    }

    /**
     * Sets up a 4/4 track at 120 BPM that plays the instrument from settings on channel 0, with
     * all setup events at tick 0.
     */
    private MidiTrack createDefaultTrack() {
        MidiTrack toVoices = new MidiTrack();
        tracks.add(toVoices);

        final TimeSignature event = new TimeSignature();
        // The arguments are the numerator, the denominator, MIDI clocks per metronome click and
        // 32nd notes per quarter note.
        event.setTimeSignature(4, 4, 24, 8);

        final ProgramChange programEvent = new ProgramChange(0L, 0, Settings2.getInstance().getInstrument());

        final Tempo tempoEvent = new Tempo();
        tempoEvent.setBpm(120.0F);
        toVoices.insertEvent(event);
        toVoices.insertEvent(tempoEvent);

        toVoices.insertEvent(programEvent);
        return toVoices;
    }

    public void writeFile() throws IOException {
        MidiFile midi = new MidiFile(ticksPerBeat, tracks);
        // In a type 1 file the tracks play simultaneously, so every track added to the list sounds
        // in parallel.
        midi.setType(1);

        // Write the MIDI data to the output stream

        try {

            // An IOException is logged and rethrown, so the caller sees that the write
            // failed.
            midi.writeToOutputStream(outputStream);

        } catch (IOException e) {
            Log.e("", "Could not write MIDI data", e);
            e.printStackTrace();
            throw e;
        }
    }

    public void addChord(int[] notes, int duration, int octave) {
        MidiTrack toVoices = createDefaultTrack();

        // Sorted ascending, then shifted by whole octaves as the synth path does, e.g. octave 4
        // adds 60.
        int[] midis = ArrayHelper.sort(notes);
        for (int i = 0; i < midis.length; i++) {
            midis[i] += (octave + 1) * 12;
        }

        for (int i = 0; i < midis.length; i++) {
            // Every note starts at tick 0, so the chord sounds at once. duration is in beats, e.g.
            // 2 beats becomes 960 ticks.
            toVoices.insertNote(0, midis[i], 120, 0L, duration * 480);
        }
    }

    public void writeRecord(final PianoRecordItemDto item) throws IOException {
        MidiTrack toVoices = new MidiTrack();
        tracks.add(toVoices);
        // Reset so that fillTrack lays out the backing pattern from the start of this track.
        currentTick = 0;

        final TimeSignature event = new TimeSignature();
        event.setTimeSignature(4, 4, 24, 8);

        final ProgramChange programEvent = new ProgramChange(0L, 0, Settings2.getInstance().getInstrument());

        // The backing track's tempo, else 120 BPM.
        final float bpm = item.getTrack() != null && item.getTrack().getTempo() > 0 ? item.getTrack().getTempo() : 120f;
        final Tempo tempoEvent = new Tempo();
        tempoEvent.setBpm(bpm);
        toVoices.insertEvent(event);
        toVoices.insertEvent(tempoEvent);

        toVoices.insertEvent(programEvent);

        // Milliseconds per tick: at 120 BPM and 480 ticks per beat 1.0417, so a delta of 1000
        // becomes 960.
        float duration = 60000f / bpm / ticksPerBeat;
        long lastTime = 0;

        for (RecordNoteDto note : item.getRecord()) {
            // The converted value is used as the event's absolute tick, so getDelta is treated as
            // milliseconds since the recording began. lastTime keeps the tick of the last entry in
            // the list.
            long deltaLong = (long) (note.getDelta() / duration);
            lastTime = deltaLong;
            if (note.isOn()) {
                toVoices.insertEvent(new NoteOn(deltaLong, 0, note.getNote(), 120));
            } else {
                toVoices.insertEvent(new NoteOff(deltaLong, 0, note.getNote(), 0));
            }
        }

        // One second of silence after the last note: 1000f / duration, 960 ticks at 120 BPM.
        toVoices.insertNote(0, 0, 0, lastTime, (long) (1000f / duration));

        if (item.getTrack() != null) {
            Track from = item.getTrack();
            // Starts the backing pattern at item 0 and loops it until it passes lastTime, so the
            // accompaniment covers the whole recording.
            fillTrack(from, 0, toVoices, lastTime);
        }
        writeFile();
    }

    public void addStaggeredChord(int[] notes, int duration, int octave) {
        MidiTrack toVoices = createDefaultTrack();

        int[] sorted = ArrayHelper.sort(notes);

        for (int i = 0; i < sorted.length; i++) {
            sorted[i] += (octave + 1) * 12;
        }

        for (int i = 0; i < sorted.length; i++) {
            // Note i starts i * duration beats in, so the notes play one after another without
            // overlapping. For example, duration 1 gives starts at 0, 480 and 960.
            toVoices.insertNote(0, sorted[i], 120, i * 480 * duration, duration * 480);
        }
    }

    public void writeTrack(final Track from) {
        writeTrackFrom(from, 0);
    }

    /**
     * The meter and tempo come from the track. Any exception is logged to analytics and not
     * rethrown, so the caller does not learn that writing failed.
     */
    public void writeTrackFrom(final Track from, int fromIndex) {
        try {
            MidiTrack toVoices = new MidiTrack();
            tracks.add(toVoices);

            final TimeSignature event = new TimeSignature();
            event.setTimeSignature(from.getBeatsPerMeasure(), 4, 24, 8);

            final ProgramChange programEvent = new ProgramChange(0L, 0, Settings2.getInstance().getInstrument());

            final Tempo tempoEvent = new Tempo();
            tempoEvent.setBpm((float) from.getTempo());
            toVoices.insertEvent(event);
            toVoices.insertEvent(tempoEvent);

            toVoices.insertEvent(programEvent);

            currentTick = 0;
            // A lastTime of 0 means one pass with no tick limit.
            fillTrack(from, fromIndex, toVoices, 0);
            writeFile();
        } catch (Exception e) {
            AnalyticsHelper.getInstance().logError("MidiMaker crash", e, false);
        }
    }

    /**
     * When lastTime > 0, it returns as soon as currentTick passes lastTime, even in the middle of
     * a pass. For example, items of 4 beats add 1920 ticks each, so a limit of 3000 stops after
     * the second item. The wrap-around part runs only when fromItemIndex lies inside the array and
     * there are at least two items.
     */
    private void fillTrack(Track from, int fromItemIndex, MidiTrack toVoices, long lastTime) {
        //play from the given item to the end, then wrap around to the items before it;
        //repeat until lastTime is passed when a limit is given
        int passStartTick;
        do {
            passStartTick = currentTick;
            for (int i = fromItemIndex; i < from.size(); i++) {
                addTrackItem(toVoices, i, from);

                if (lastTime > 0 && currentTick > lastTime) {
                    return;
                }
            }

            if (fromItemIndex > 0 && fromItemIndex < from.Items.length && from.Items.length > 1) {
                for (int i = 0; i < fromItemIndex; i++) {
                    addTrackItem(toVoices, i, from);

                    if (lastTime > 0 && currentTick > lastTime) {
                        return;
                    }
                }
            }
            // A pass that adds no length (no items, or only zero-length ones) never reaches
            // lastTime, so it ends here.
        } while (lastTime != 0 && currentTick > passStartTick);
    }

    private void addTrackItem(MidiTrack toVoices, int i, Track from) {
        int currentBeat = 0;
        int beats = ticksPerBeat;
        TrackItem trackItem = from.Items[i];
        // MIDI number of the item's octave base, e.g. octave 3 gives 48, to which the formula
        // semitones are added.
        int octave = (trackItem.getOctave() + 1) * 12;

        for (int j = 0; j < trackItem.getRepeats(); j++) {


            float chordDuration;

            if (trackItem.getType() != TrackItemType.Silence) {

                boolean isArpeggio = trackItem.getChord() != null && trackItem.getChord().getIsArpeggio();
                // Length in ticks of each chord note. An arpeggio splits it across the formula
                // notes, e.g. 2 beats with 3 notes gives 320 ticks each, starting at 0, 320 and
                // 640.
                chordDuration = beats * trackItem.getDuration();
                if (isArpeggio) {
                    chordDuration /= (float) trackItem.getFormula().length;
                }

                int i1 = 0;
                for (int midi : trackItem.getFormula()) {
                    // The start is currentTick plus the arpeggio offset plus j times the item's
                    // length, so each repeat follows the previous one.
                    toVoices.insertNote(0, octave + midi, 100, currentTick + i1 + (int) (j * beats * trackItem.getDuration()), (int) chordDuration);
                    if (isArpeggio) {
                        i1 += chordDuration;
                    }
                }
            } else {
                // A silent note with velocity 0 keeps the rest's length in the track.
                toVoices.insertNote(0, 0, 0, currentTick + (int) (j * beats * trackItem.getDuration()), (int) (beats * trackItem.getDuration()));
            }

            currentBeat++;

            if (currentBeat >= from.getBeatsPerMeasure()) {
                currentBeat = 0;
            }
        }

        if (trackItem.getChord() != null && trackItem.getChord().getBassSemitone() != null) {
            int bassMidi = trackItem.getChord().getBassSemitone().getValue();
            // The bass is put on channel 1, one octave below the item's octave, at velocity 70,
            // and held for all repeats.
            toVoices.insertNote(1, octave + bassMidi - 12, 70, currentTick, (int) (trackItem.getRepeats() * beats * trackItem.getDuration()));
        }

        // Moves currentTick by repeats × duration beats, e.g. 2 repeats of 1.5 beats add 1440
        // ticks. The fractional part is truncated.
        currentTick = (int) (currentTick + trackItem.getRepeats() * beats * trackItem.getDuration());
    }
}
