/*
 * Renders each icon from IconProvider at 96 pixels under Robolectric's native graphics and checks
 * its bitmap by counting pixels: enough opaque pixels to be a real shape, not so many that it
 * floods the square, and mostly in the expected colour.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Icons whose painters the factories call under other names: each must paint a shape of its
 * colour that fills a fair part of its square, not a speck or a shape drawn off the bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconProviderTest {
    private static final int SIZE = 96;

    /**
     * Needs a BitmapDrawable at least SIZE pixels on each side; any other drawable fails the cast.
     */
    private static void assertDrawsShape(String name, Drawable icon, int color) {
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        int painted = 0, inColor = 0;
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                int pixel = bitmap.getPixel(x, y);
                // Only pixels more than half opaque count as painted, so faint anti-aliased edges
                // are ignored.
                if (Color.alpha(pixel) > 128) {
                    painted++;
                    // Alpha is masked off, so only the RGB parts must match exactly.
                    if ((pixel & 0xFFFFFF) == (color & 0xFFFFFF)) inColor++;
                }
            }
        }
        int total = SIZE * SIZE;
        // With SIZE 96 the total is 9216, so the painted count must lie between 461 and 8293
        // inclusive.
        assertTrue(name + " paints " + painted + " of " + total, painted > total / 20 && painted < total * 9 / 10);
        assertTrue(name + " colour", inColor > painted / 2);
    }

    @Test
    public void mainMenuAndButtonIconsPaintTheirShapes() {
        assertDrawsShape("chord progression tile", IconProvider.chordProgressionIcon(SIZE), Color.BLACK);
        assertDrawsShape("symbols tile", IconProvider.createBlackFlippedIcon(SIZE), Color.BLACK);
        assertDrawsShape("library button", IconProvider.createInkIcon(SIZE, Color.WHITE), Color.WHITE);
        assertDrawsShape("reset", IconProvider.createDefaultDrawable(SIZE), Color.WHITE);
        assertDrawsShape("edit", IconProvider.createPlainAltIcon(SIZE), Color.WHITE);
    }
}
