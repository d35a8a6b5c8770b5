/*
 * Constructor accepts a context and a FluidSynth note source but does no work.
 */
package com.solnelin.pianocompanionengine.sequencer;

import android.content.Context;

import com.solnelin.pianocompanionengine.FluidSynth;

public class SequencerInitializer {
    public SequencerInitializer(Context context, FluidSynth notesSource) {
    }
}
