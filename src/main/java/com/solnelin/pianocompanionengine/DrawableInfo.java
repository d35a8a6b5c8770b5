package com.solnelin.pianocompanionengine;

import android.graphics.drawable.Drawable;

/**
 * Pairs a drawable with the string ids of its description and of its icon text. The constructor
 * does not set imageResId, so it stays 0.
 */
public class DrawableInfo {
    public int descriptionId;
    public int iconTextId;
    public int imageResId;

    public DrawableInfo(Drawable drawable,int descriptionId,int iconTextId) {
        this.drawable = drawable;
        this.descriptionId=descriptionId;
        this.iconTextId=iconTextId;
    }


    public Drawable drawable;

}
