package com.solnelin.pianocompanionengine;

/**
 * One stored detail section: its id, whether it shows, and its index in the section list.
 */
public class SectionDescriptionDto {
    private int id;
    private boolean visible;
    private int position;

    public SectionDescriptionDto(int id, boolean visible, int position) {
        this.id = id;
        this.visible = visible;
        this.position = position;
    }

    public int getID() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getPosition() {
        return position;
    }
}
