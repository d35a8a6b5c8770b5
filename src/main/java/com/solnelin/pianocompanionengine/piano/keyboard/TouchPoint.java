package com.solnelin.pianocompanionengine.piano.keyboard;

/**
 * One finger on the keyboard: its position in keyboard coordinates and the index of the key it
 * holds, -1 for none.
 */
public class TouchPoint {
    public float x;
    public float y;
    public int keyIndex;

    public TouchPoint(float x, float y, int keyIndex) {
        this.x = x;
        this.y = y;
        this.keyIndex = keyIndex;
    }
}
