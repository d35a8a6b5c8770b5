/*
 * Holds one key's rectangle, MIDI note, colour flag and pressed flag, which KeyboardLayout fills
 * in, draws and hit-tests.
 */
package com.solnelin.pianocompanionengine.piano.keyboard;

public class PianoKey {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public int note;

    /**
     * True if black key.
     */
    public boolean black;


    public boolean pressed = false;

    /**
     * Arguments go left, right, top, bottom, unlike Rect's left, top, right, bottom order.
     */
    void setBounds(float left,
                   float right, float top, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    protected PianoKey clone() {
        // Geometry, note and colour are copied, but pressed is not, so every copy starts released.
        PianoKey key = new PianoKey();
        key.left = this.left;
        key.right = this.right;
        key.top = this.top;
        key.bottom = this.bottom;
        key.note = this.note;
        key.black = this.black;
        return key;
    }
}
