/*
 * Holds one sequencer track: an ordered array of items, either chords or raw formulas, plus tempo,
 * beats per measure and scale settings. Item edits go through a copied list and a fresh array,
 * notify an optional listener, and mark the track dirty. The tempo, beats and scale-id setters
 * mark it dirty only when the value changes. Update takes another track's settings and item
 * copies, then clears dirty and sends one reload event. The scale note is a Semitone that is
 * filled lazily from the deprecated integer root when missing.
 */
package com.solnelin.pianocompanionengine.sequencer;

import com.solnelin.pianocompanionengine.FluidSynth;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.util.ArrayList;
import java.util.Arrays;

public class Track implements Cloneable{
    public Track(){
    }

    public Track(int tempo, int beatsPerMeasure){
        // Field initializers run before these assignments, so the passed values replace the
        // defaults of 0 tempo and 4 beats.
        super();
        this.tempo = tempo;
        this.beatsPerMeasure = beatsPerMeasure;
    }

    public TrackItem[] Items = new TrackItem[0];
    public int Channel;
    public int Counter = 0;
    public TrackItem currentItem;
    public int Position = 0;
    public int Ticks = 0;
    /**
     * transient keeps the listener out of serialization; null means no events are sent.
     */
    private transient OnTrackEventListener _trackEventListener;
    private int beatsPerMeasure = 4;
    private boolean isDirty;
    private boolean playOnce;
    private int scaleId;
    /**
     * @deprecated
     */
    private Integer scaleRoot;
    /**
     * Preferred scale note; while null, getScaleSemitone fills it from scaleRoot or the default.
     */
    private Semitone scaleSemitone;
    private int tempo = 0;

    private void replaceWith(ArrayList<TrackItem> items){
        this.Items = items.toArray(new TrackItem[items.size()]);
    }

    public void addItem(final Chord chord, int octave){
        // Adds the chord with duration 1, 4 repeats and no arpeggio.
        addItem(chord, octave, 1, 4, false);
    }

    public void addItem(int[] formula, int octave, int duration){
        // Builds a Formula-type item with a single repeat and appends it at the end.
        TrackItem trackItem = new TrackItem();
        trackItem.setType(TrackItemType.Formula);
        trackItem.setFormula(formula);
        trackItem.setOctave(octave);
        trackItem.setDuration(duration);
        trackItem.setRepeats(1);
        addItem(trackItem, -1);
    }

    public void addItem(final Chord chord, int octave, int duration, int repeats, boolean isArpeggio){
        // A null chord is ignored: no item, no event, and the dirty flag is untouched.
        if (chord == null) return;
        TrackItemChord trackItemChord = new TrackItemChord(chord, null, isArpeggio);
        TrackItem trackItem = new TrackItem(trackItemChord);
        trackItem.setOctave(octave);
        trackItem.setDuration(duration);
        trackItem.setRepeats(repeats);
        addItem(trackItem, -1);
    }

    public void addItem(TrackItem item, int position){
        ArrayList<TrackItem> array = getList();
        // Position -1 appends; any other value inserts there and shifts later items, so it must
        // lie in 0..size() or ArrayList.add throws before the array is replaced.
        if (position == -1){
            array.add(item);
        } else {
            array.add(position, item);
        }
        replaceWith(array);

        // ItemAdded fires only after the new array is in place, so a listener reading Items sees
        // the added item.
        if (_trackEventListener != null){
            _trackEventListener.ItemAdded(item);
        }

        setDirty(true);
    }

    public TrackItem findFirstChord(){
        if (this.Items == null) return null;
        // Returns the first item with a non-null chord, so formula items before it are skipped;
        // null when there is none.
        for(TrackItem item : this.Items){
            if (item.getChord() != null)
                return item;
        }

        return null;
    }

    public int getBeatsPerMeasure() {
        return beatsPerMeasure;
    }

    public ArrayList<TrackItem> getList(){
        return new ArrayList(Arrays.asList(this.Items));
    }

    public int getScaleId() {
        return scaleId;
    }

    /**
     * @deprecated
     */
    public Integer getScaleRoot() {
        return scaleRoot;
    }

    public Semitone getScaleSemitone(){
        // Fills the cached note on first read: with no integer root it uses the default, otherwise
        // it resolves the root as a sharp note. This path never marks the track dirty.
        if (scaleSemitone == null) {
            Integer scaleRoot = this.scaleRoot;
            if (scaleRoot == null) {
                setScaleSemitone(Semitone.Companion.getDefault());
            } else {
                setScaleSemitone(Semitone.Companion.resolveNote(scaleRoot, Accidental.Sharp));
            }
        }
        return scaleSemitone;
    }

    public int getTempo() {
        return tempo;
    }

    public OnTrackEventListener getTrackEventListener() {
        return _trackEventListener;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public boolean isPlayOnce() {
        return playOnce;
    }

    public void remove(int index){
        remove(index, false);
    }

    public void remove(int index, boolean isReorder){
        ArrayList<TrackItem> array = getList();
        // The item is fetched before removal so the listener still receives it.
        TrackItem item  = array.get(index);
        array.remove(index);
        replaceWith(array);

        // isReorder true suppresses ItemRemoved, so a move or bulk clear reports no removal; dirty
        // is set in either case.
        if (isReorder == false && _trackEventListener != null){
            _trackEventListener.ItemRemoved(item);
        }

        setDirty(true);
    }

    public void removeLast() {
        // Needs at least one item; on an empty track the index is -1 and ArrayList.get throws.
        this.remove(this.Items.length - 1);
    }

    public void reorder(int oldPosition, int newPosition){
        // The item is read first, and newPosition applies to the list after removal: moving 0 to 2
        // in [A,B,C] gives [B,C] and then [B,C,A]. Listeners see only ItemAdded.
        TrackItem trackItem = Items[oldPosition];
        remove(oldPosition, true);
        addItem(trackItem,newPosition);
        String log = "replace: " + oldPosition + " to " +  newPosition;
    }

    public void reset(){
    }

    public void RemoveAll(){
        RemoveAll(false);
    }

    /**
     * Listeners get ItemsReloaded only when suppressReload is false; true suppresses it so a caller
     * can send one reload after refilling.
     */
    public void RemoveAll(boolean suppressReload) {
        // Removal goes through the reorder path, so no per-item ItemRemoved is sent.
        while (this.Items.length > 0) {
            remove(0, true);
        }

        if (suppressReload == false && _trackEventListener != null){
            _trackEventListener.ItemsReloaded();
        }
    }

    public void ItemsReloaded(){
        if (_trackEventListener != null){
            _trackEventListener.ItemsReloaded();
        }
    }

    public void Update(Track track){
        // The settings go through change-checking setters, and reading the source's scale note may
        // fill that track's own cache first.
        setScaleId(track.getScaleId());
        setScaleSemitone(track.getScaleSemitone());
        setTempo(track.getTempo());
        setBeatsPerMeasure(track.getBeatsPerMeasure());
        // Items are cleared without a reload; each appended copy still fires ItemAdded, and a
        // failed copy is rethrown unchecked.
        RemoveAll(true);
        for(TrackItem item : track.Items){
            try
            {
                addItem(item.copy(), -1);
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }

        // Dirty is cleared after all the setters and adds have set it, so the copied state counts
        // as clean; then one ItemsReloaded closes the batch.
        setDirty(false);

        ItemsReloaded();
    }

    public void setBeatsPerMeasure(int beatsPerMeasure) {
        // Dirty is set only on a real change, so setting the same value keeps a clean track clean;
        // setScaleId and setTempo follow the same rule.
        if (this.beatsPerMeasure != beatsPerMeasure){
            this.beatsPerMeasure = beatsPerMeasure;
            setDirty(true);
        }
    }

    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }

    public void setPlayOnce(boolean playOnce) {
        this.playOnce = playOnce;
    }

    public void setScale(int scaleId, Semitone scaleSemitone)
    {
        // Unlike the single setters, this leaves the track clean even after a scale change, then
        // sends ItemsReloaded.
        this.setScaleId(scaleId);
        this.setScaleSemitone(scaleSemitone);
        setDirty(false);
        ItemsReloaded();
    }

    public void setScaleId(int scaleId) {
        if (this.scaleId != scaleId){
            this.scaleId = scaleId;
            setDirty(true);
        }
    }

    /**
     * @deprecated
     */
    public void setScaleRoot(int scaleRoot) {
        // A null root always counts as a change. Only scaleRoot is stored: a scaleSemitone that is
        // already filled keeps its value.
        if (this.scaleRoot == null || this.scaleRoot != scaleRoot) {
            this.scaleRoot = scaleRoot;
            setDirty(true);
        }
    }

    public void setScaleSemitone(Semitone scaleSemitone){
        // Sets the note with no change check and no dirty flag.
        this.scaleSemitone = scaleSemitone;
    }

    public void setTempo(int tempo) {
        if (this.tempo != tempo){
            this.tempo = tempo;
            setDirty(true);
        }
    }

    public void setTrackEventListener(OnTrackEventListener trackEventListener) {
        _trackEventListener = trackEventListener;
    }

    public int size(){
        return this.Items.length;
    }

    public void tick(final FluidSynth fluidSynth){

    }

    /**
     * Callbacks for item changes; moves and RemoveAll send no ItemRemoved, and bulk changes end
     * with ItemsReloaded.
     */
    public interface OnTrackEventListener{
        public void ItemAdded(final TrackItem item);
        public void ItemsReloaded();
        public void ItemRemoved(final TrackItem item);
    }

}
