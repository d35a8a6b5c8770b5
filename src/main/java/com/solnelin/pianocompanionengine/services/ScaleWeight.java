/*
 * Pairs a scale with a float weight; the constructor sets both once and they are only read
 * afterwards.
 */
package com.solnelin.pianocompanionengine.services;

public class ScaleWeight {
    private Scale scale;
    public Scale getScale() {
        return scale;
    }
    private float weight;

    public ScaleWeight(Scale scale, float weight) {
        this.scale = scale;
        this.weight = weight;
    }

    public float getWeight() {
        return weight;
    }
}
