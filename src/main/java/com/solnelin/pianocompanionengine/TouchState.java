/*
 * Stores one touch gesture's start and end coordinates, two flags and an AccidentalPosition as a
 * plain mutable holder. It computes nothing, so callers derive any distance or direction from the
 * getters. Values persist until a setter overwrites them, so reusing an instance for a new gesture
 * means resetting each field.
 */
package com.solnelin.pianocompanionengine;

import com.solnelin.pianocompanionengine.services.AccidentalPosition;

/**
 * Package-private, so only classes in this package can create or read it.
 */
class TouchState {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * Flags start false and coordinates start at 0. notePosition stays null until setNotePosition is
     * called, and no setter checks its argument.
     */
    private boolean dragging = false;
    private boolean locked = false;
    private AccidentalPosition notePosition;

    public TouchState() {
    }

    public float getStartY() {
        return startY;
    }

    public float getEndY() {
        return endY;
    }

    public AccidentalPosition getNotePosition() {
        return notePosition;
    }

    public float getEndX() {
        return endX;
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isLocked() {
        return locked;
    }

    public float getStartX() {
        return startX;
    }

    public void setEndX(float x) {
        endX = x;
    }

    public void setEndY(float y) {
        this.endY = y;
    }

    public void setNotePosition(AccidentalPosition notePosition) {
        this.notePosition = notePosition;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }
}
