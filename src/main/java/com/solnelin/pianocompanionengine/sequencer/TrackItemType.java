package com.solnelin.pianocompanionengine.sequencer;

/**
 * What a track item plays. Gson stores the constant names.
 */
public enum TrackItemType {
    Chord,
    Formula,
    Silence
}
