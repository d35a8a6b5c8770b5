/*
 * A row entry for the fingering list, pairing a row type with an optional stored fingering.
 */
package com.solnelin.pianocompanionengine.scales;

import com.solnelin.pianocompanionengine.dto.ScaleFingeringDto;

public class ScaleFingeringItem {

    /**
     * -1 until the constructor sets it. The fingering adapter uses 0 for stored fingerings and 1
     * for custom input.
     */
    private int type = -1;

    public ScaleFingeringItem(int type) {
        this.type = type;
    }

    public ScaleFingeringDto getFingering() {
        return fingering;
    }

    private ScaleFingeringDto fingering;

    public int getType()
    {
        return type;
    }

    public ScaleFingeringItem(int type, ScaleFingeringDto fingering) {
        this.type = type;
        this.fingering = fingering;
    }
}
