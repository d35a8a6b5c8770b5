/*
 * Lists the seven modes that Mode.createMode can build and getInstance caches.
 */
package com.solnelin.pianocompanionengine.services.modes;

public enum ModeType {
    Lydian,
    Ionian,
    Mixolydian,
    Dorian,
    Aeolian,
    Phrygian,
    Locrian,
}
