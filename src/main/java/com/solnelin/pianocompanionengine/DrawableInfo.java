package com.solnelin.pianocompanionengine;

import android.graphics.drawable.Drawable;

/**
 * Pairs a drawable with the width and height it should be shown at. The constructor does not set
 * padding, so it stays 0.
 */
public class DrawableInfo {
    public int width;
    public int height;
    public int padding;

    public DrawableInfo(Drawable drawable,int width,int height) {
        this.drawable = drawable;
        this.width=width;
        this.height=height;
    }


    public Drawable drawable;

}
