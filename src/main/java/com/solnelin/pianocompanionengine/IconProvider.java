/*
 * Builds square icon drawables by painting shapes from VectorIcons onto a new bitmap for each
 * call. Most factories follow one path: createBitmap makes a transparent square,
 * createFlippedCanvas or a wrapper maps a fixed design grid onto the pixel size,
 * createDefaultPaint supplies a paint that is then recoloured, one VectorIcons call draws, and
 * toDrawable wraps the bitmap with the application's resources. Painter-based factories pass the
 * drawing as an IconPainter to the shared IconRenderer, which applies a 112-unit unflipped layout.
 * The text icons draw on a 24-unit grid, and getCircleBackground returns a GradientDrawable
 * instead of a bitmap. The only shared state is the static renderer and defaultColor, and
 * toDrawable needs BaseApplication.holder to supply a context.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.icons.VectorIcons;

import java.util.Hashtable;

public class IconProvider {
    /**
     * Callback that receives a canvas already transformed to the design grid and a paint already
     * coloured; an implementation may change the paint colour before drawing, as the colour-taking
     * factories do.
     */
    private interface IconPainter {
        void draw(Canvas canvas, Paint paint);
    }

    /**
     * Both render overloads produce the same layout: 112 design units mapped onto size pixels, no
     * offset and no flip.
     */
    static class IconRenderer {
        public IconRenderer() {
            new Hashtable<>();
        }

        /**
         * Forwards to the five-argument form with opaque black, so a painter that sets no colour
         * of its own draws black.
         */
        public BitmapDrawable render(IconPainter painter, String cacheKey, int size, boolean flipVertically) {
            return render(painter, cacheKey, size, Color.argb(255, 0, 0, 0), flipVertically);
        }

        public BitmapDrawable render(IconPainter painter, String cacheKey, int size, int color,
                                     boolean flipVertically) {
            Bitmap bitmap = IconProvider.createBitmap(size);
            // With size 56 the scale is 56 / 112 = 0.5, so design point (112, 112) lands at pixel
            // (56, 56), the bottom-right corner, with y growing downward.
            Canvas canvas = IconProvider.createFlippedCanvas(bitmap, size, 0, 0, 112, flipVertically);
            Paint paint = IconProvider.createDefaultPaint();
            // The colour is set before the painter runs, so a painter that calls setColor itself
            // overrides it; scaleLookupColorIcon and the other colour-taking painters rely on this
            // order.
            paint.setColor(color);
            painter.draw(canvas, paint);
            return IconProvider.toDrawable(bitmap);
        }
    }

    /**
     * IconRenderer declares no fields, so this one shared instance carries nothing from one render
     * call to the next.
     */
    static IconRenderer renderer = new IconRenderer();
    /**
     * Opaque white, static and not final; it is read on each call, so assigning a new value
     * changes only icons created afterwards, not drawables already returned.
     */
    static int defaultColor = Color.rgb(255, 255, 255);

    public static BitmapDrawable createFlippedIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        // Y is flipped, the drawing is shifted 2 px right, and 2600 units span the size: 52 px
        // gives a scale of 0.02.
        Canvas canvas = createFlippedCanvas(bitmap, dimension, 2, 0, 2600, true);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawRingTarget(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createPlainIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawRingIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createCenteredIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        // Integer division happens before the float conversion, so a size of 96 gives an offset of
        // 9 px, not 9.6; createScaledCanvas divides by 8f instead and keeps the fraction.
        float offset = dimension / 10;
        Canvas canvas = createFlippedCanvas(bitmap, dimension, offset, offset, 2800, true);
        Paint paint = createDefaultPaint();
        paint.setColor(Color.argb(255, 255, 255, 255));
        VectorIcons.drawExchangeArrows(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createCenteredWhiteIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        float offset = dimension / 10;
        // Same transform as createCenteredIcon; only the shape differs.
        Canvas canvas = createFlippedCanvas(bitmap, dimension, offset, offset, 2800, true);
        Paint paint = createDefaultPaint();
        paint.setColor(Color.argb(255, 255, 255, 255));
        VectorIcons.drawDownloadIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createBlackIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(Color.argb(255, 0, 0, 0));
        // Same shape and padded layout as createOffsetIcon, fixed to opaque black.
        VectorIcons.drawSearchIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable reverseStaffSearchIcon(final int dimension) {
        // Drawn through the shared renderer, so the shape sits on the 112-unit unflipped grid
        // rather than the 2500-unit flipped grid of createScaledCanvas.
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawSearch(canvas, paint);
            }
        }, "ReverseStaffSearch", dimension, false);
    }

    public static BitmapDrawable createColoredIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawDocumentIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable scaleLookupIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawToggleIcon(canvas, paint);
            }
        }, "ScaleLookup", dimension, false);
    }

    public static BitmapDrawable createBasicIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        // No setColor here, so the shape keeps the opaque black from createDefaultPaint, unlike
        // the neighbouring factories that apply defaultColor.
        VectorIcons.drawTrayIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createOutlineIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawBellIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createStrokeIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawTrayIcon2(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable settingsIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawSwitch(canvas, paint);
            }
        }, "Settings", dimension, false);
    }

    public static BitmapDrawable shareIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawShare(canvas, paint);
            }
        }, "Share", dimension, false);
    }

    public static BitmapDrawable createHashIcon(int dimension) {
        // A white "#" on a transparent background, via createTextIcon.
        return createTextIcon("#", dimension);
    }

    public static BitmapDrawable createDefaultColorIcon(int dimension) {
        // Uses the unpadded two-argument overload, with defaultColor read at call time.
        return createPlainAltIcon(dimension, defaultColor);
    }

    public static Drawable createBlackFlippedIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        // No flip and no offset, with only 32 design units: a size of 64 gives a scale of 2.
        Canvas canvas = createFlippedCanvas(bitmap, dimension, 0, 0, 32, false);
        Paint paint = createDefaultPaint();
        paint.setColor(Color.argb(255, 0, 0, 0));
        VectorIcons.drawSmallGridIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static Drawable createDefaultDrawable(int dimension) {
        return createColoredIcon3(dimension, defaultColor);
    }

    public static BitmapDrawable createWhiteIcon(int dimension) {
        // Opaque white through createLabelledIcon, so it shares that method's 112-unit unflipped
        // layout.
        return createLabelledIcon(dimension, Color.argb(255, 255, 255, 255));
    }

    public static BitmapDrawable createFilledIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawArrowIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createSmallIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        // Zero offsets give the flipped 2500-unit grid with no padding, unlike createScaledCanvas,
        // which pads by an eighth of the size.
        Canvas canvas = createTranslatedCanvas(bitmap, dimension, 0, 0);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawCloudDownloadIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable userLibraryIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawDocumentIcon2(canvas, paint);
            }
        }, "UserLibrary", dimension, false);
    }

    public static BitmapDrawable createFlippedBlackIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        // Same transform as createFlippedIcon, but black and with a different shape.
        Canvas canvas = createFlippedCanvas(bitmap, dimension, 2, 0, 2600, true);
        Paint paint = createDefaultPaint();
        paint.setColor(Color.argb(255, 0, 0, 0));
        VectorIcons.drawGearIcon2(canvas, paint);
        return toDrawable(bitmap);
    }

    public static Bitmap createBitmap(int size) {
        // ARGB_8888 keeps an alpha channel and a new bitmap starts fully transparent, so pixels
        // the shape does not cover stay see-through; a size of zero or less makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    private static BitmapDrawable toDrawable(Bitmap bitmap) {
        // Every bitmap factory ends here, so BaseApplication.holder must already hold a context
        // before the first icon is requested.
        Context context = BaseApplication.holder.getContext();
        // Passing the app's Resources lets BitmapDrawable take its target density from the display
        // metrics.
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static BitmapDrawable createAltIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawAddCircle(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createBlackAltIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(Color.argb(255, 0, 0, 0));
        // Same as createAltIcon except the colour; createColoredQuizIcon draws the same shape in
        // any colour.
        VectorIcons.drawAddCircle(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createPaintedIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawCloseCross(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable chordLookupIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawMenuIcon(canvas, paint);
            }
        }, "ChordLookup", dimension, false);
    }

    public static BitmapDrawable createShadowIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        // Integer division again: a size of 100 gives a 12 px offset, not 12.5.
        float offset = dimension / 8;
        Canvas canvas = createFlippedCanvas(bitmap, dimension, offset, offset, 2600, true);
        Paint paint = createDefaultPaint();
        paint.setColor(Color.argb(255, 0, 0, 0));
        VectorIcons.drawCopyIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createTintedTile(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        // Caller-supplied colour on the unpadded flipped grid.
        Canvas canvas = createTranslatedCanvas(bitmap, dimension, 0, 0);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawDropIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createTintedIcon(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createTranslatedCanvas(bitmap, dimension, 0, 0);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawHeartIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable circleOfFifthsIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawSettingsIcon(canvas, paint);
            }
        }, "CircleOfFifths", dimension, false);
    }

    public static BitmapDrawable createOffsetIcon(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawSearchIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable scaleLookupColorIcon(final int dimension, final int color) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // Runs after render has set opaque black, so this caller colour is the one used.
                paint.setColor(color);
                VectorIcons.drawToggleIcon(canvas, paint);
            }
        }, "ScaleLookup" + color, dimension, false);
    }

    public static BitmapDrawable createGreyIcon(int dimension) {
        // A fixed grey through createShadedIcon and its unflipped 2550-unit layout.
        return createShadedIcon(dimension, Color.rgb(90, 89, 91));
    }

    /**
     * The edit icon (pencil on a box) in the default color; the two-argument form draws the stop
     * square.
     */
    public static BitmapDrawable createPlainAltIcon(int dimension) {
        return createPlainShapeIcon(dimension);
    }

    public static BitmapDrawable createPlainAltIcon(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        // Unpadded, unlike the one-argument overload, whose createPlainShapeIcon uses
        // createScaledCanvas.
        Canvas canvas = createTranslatedCanvas(bitmap, dimension, 0, 0);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawRoundedRect(canvas, paint);
        return toDrawable(bitmap);
    }

    public static Drawable createBlackIconDrawable(int dimension) {
        // Opaque black through createStarIcon's padded layout.
        return createStarIcon(dimension, Color.argb(255, 0, 0, 0));
    }

    /**
     * Uses the same 112-unit unflipped transform as IconRenderer.render, drawn directly rather
     * than through a painter.
     */
    static BitmapDrawable createLabelledIcon(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createFlippedCanvas(bitmap, dimension, 0, 0, 112, false);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawLock(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createInkIcon(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawChestIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable fullVersionIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawBell(canvas, paint);
            }
        }, "FullVersion", dimension, Color.rgb(255, 182, 0), false);
    }

    public static BitmapDrawable createBoldIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawRoundedFrame(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createRoundIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawFolderIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createBorderIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawCheckmark(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable pianoIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawCalendar(canvas, paint);
            }
        }, "Piano", dimension, false);
    }

    public static BitmapDrawable defaultKeyIcon(final int dimension) {
        // Play-button shape on the unpadded grid, in defaultColor as read at call time.
        return createTintedIcon2(dimension, defaultColor);
    }

    public static BitmapDrawable createSlimIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawFlag(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable orangeLabelIcon(int dimension) {
        // Shares createLabelledIcon with createWhiteIcon; only the colour differs.
        return createLabelledIcon(dimension, Color.argb(255, 255, 162, 26));
    }

    public static Drawable quizIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawListBars(canvas, paint);
            }
        }, "Quiz", dimension, false);
    }

    public static Canvas createScaledCanvas(Bitmap bitmap, float dimension) {
        // Pads by an eighth of the size on both axes in pixels, then fits 2500 units: a size of 96
        // gives a 12 px pad and a scale of 0.0384, so design (0, 0) lands at pixel (12, 84) and y
        // grows upward.
        return createFlippedCanvas(bitmap, dimension, dimension / 8f, dimension / 8f, 2500, true);
    }

    public static BitmapDrawable createChordLookupColorIcon(final int dimension, final int color) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                paint.setColor(color);
                // Overrides render's default black, as in scaleLookupColorIcon.
                VectorIcons.drawMenuIcon(canvas, paint);
            }
        }, "ChordLookup" + color, dimension, false);
    }

    public static Drawable createStarIcon(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawStar(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createTintedIcon2(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        // Unpadded flipped grid with the caller's colour.
        Canvas canvas = createTranslatedCanvas(bitmap, dimension, 0, 0);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawPlayButton(canvas, paint);
        return toDrawable(bitmap);
    }

    /**
     * Pencil on a box (edit).
     */
    public static BitmapDrawable createPlainShapeIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawPlainShape(canvas, paint);
        return toDrawable(bitmap);
    }

    public static Canvas createTranslatedCanvas(Bitmap bitmap, float dimension, float xOffset, float yOffset) {
        // Offsets are in pixels and are applied after the flip, so on this flipped canvas a
        // positive yOffset moves the drawing up the bitmap.
        return createFlippedCanvas(bitmap, dimension, xOffset, yOffset, 2500, true);
    }

    public static BitmapDrawable createContextTextIcon(Context context, int dimension) {
        // A "#" on the white disc of createLabelledAppIcon.
        return createLabelledAppIcon(context, "#", dimension);
    }

    // Optionally flips the y-axis, then maps design units onto the bitmap size.
    public static Canvas createFlippedCanvas(Bitmap bitmap, float dimension, float xOffset, float yOffset, float designSize, boolean flipVertically) {
        // The canvas writes straight into the bitmap, so everything drawn through it ends up in
        // the returned drawable.
        Canvas canvas = new Canvas(bitmap);
        if (flipVertically) {
            // Translating before mirroring gives bitmap y = dimension - y, putting design y = 0 on
            // the bottom edge; mirroring first would push every positive y above the top edge.
            canvas.translate(0.0f, dimension);
            canvas.scale(1.0f, -1.0f);
        }
        // The translation comes before the design scale, so offsets are in pixels and do not
        // change with designSize.
        canvas.translate(xOffset, yOffset);
        // For example 48 / 112 ≈ 0.43, or 52 / 2600 = 0.02; one scale serves both axes, so shapes
        // keep their proportions.
        float scale = dimension / designSize;
        canvas.scale(scale, scale);
        return canvas;
    }

    public static Drawable createAccentIcon(int dimension) {
        // A fixed tan colour, the same one createToggleIcon uses for its selected state, through
        // createColoredQuizIcon.
        return createColoredQuizIcon(dimension, Color.argb(255, 210, 161, 87));
    }

    public static Drawable chordProgressionColorIcon(final int dimension, final int color) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                paint.setColor(color);
                VectorIcons.drawBulletListIcon(canvas, paint);
            }
        }, "ChordProgression" + color, dimension, false);
    }

    public static BitmapDrawable createShadedIcon(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        // One pixel of offset on each axis, 2550 units and no flip, so y grows downward here.
        Canvas canvas = createFlippedCanvas(bitmap, dimension, 1, 1, 2550, false);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawHomeBadge(canvas, paint);
        return toDrawable(bitmap);
    }

    public static Drawable createTintedDrawable(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawMoveIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static Drawable createPaintedDrawable(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        VectorIcons.drawStar2(canvas, paint);
        return toDrawable(bitmap);
    }

    public static Drawable chordProgressionIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawBulletListIcon(canvas, paint);
            }
        }, "ChordProgression", dimension, false);
    }

    public static Drawable createSlantedIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        // The grid is mapped onto 80% of the size, with yOffset equal to the full size; for a size
        // of 100 the mapping size is 80 and the scale is 0.032, so bitmap y = -20 - 0.032·y,
        // putting design (0, 0) at pixel (0, -20), and only design y from -625 to -3750 falls on
        // rows 0 to 100.
        Canvas canvas = createTranslatedCanvas(bitmap, dimension - ((int) (dimension * .2)), 0, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawBook(canvas, paint);
        return toDrawable(bitmap);
    }

    public static Drawable createBlackCenteredIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        // Integer eighth of the size as the pixel offset, with 2800 units and a flip.
        float offset = dimension / 8;
        Canvas canvas = createFlippedCanvas(bitmap, dimension, offset, offset, 2800, true);
        Paint paint = createDefaultPaint();
        paint.setColor(Color.argb(255, 0, 0, 0));
        VectorIcons.drawRouteIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createInvertedIcon(int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        VectorIcons.drawHomeIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    /**
     * The down arrow in a circle, in the given color (the progression list's download button).
     */
    public static BitmapDrawable getDownloadIcon(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        // Same drawing call and padded layout as createInvertedIcon, with the caller's colour
        // instead of defaultColor.
        VectorIcons.drawHomeIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    /**
     * A filled circle of the given diameter in pixels, as the background of a round button.
     */
    public static Drawable getCircleBackground(int size, int color) {
        GradientDrawable circle = new GradientDrawable();
        // An OVAL fills whatever bounds it is given, so it is round only while those bounds stay
        // square.
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        // Sets the intrinsic width and height, which layouts read when they size the view to its
        // background.
        circle.setSize(size, size);
        return circle;
    }

    public static Drawable getDefaultPlaceholder(int dimension) {
        // Opaque black through createPaintedDrawable.
        return createPaintedDrawable(dimension, Color.argb(255, 0, 0, 0));
    }

    public static BitmapDrawable createTextBIcon(int dimension) {
        // A white "b" via createTextIcon.
        return createTextIcon("b", dimension);
    }

    public static Paint createDefaultPaint() {
        Paint paint = new Paint();
        // Fill, opaque black and antialiasing are the defaults every factory starts from;
        // antialiasing smooths shape edges at small pixel sizes.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(255, 0, 0, 0));
        paint.setAntiAlias(true);
        return paint;
    }

    public static BitmapDrawable createToggleIcon(int dimension, boolean selected) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        // Selected gives tan, rgb(210, 161, 87); otherwise opaque white.
        paint.setColor(selected ? Color.rgb(210, 161, 87) : Color.argb(255, 255, 255, 255));
        VectorIcons.drawGearIcon(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable aboutIcon(final int dimension) {
        return renderer.render(new IconPainter() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                VectorIcons.drawMicrophoneIcon(canvas, paint);
            }
        }, "About", dimension, false);
    }

    public static BitmapDrawable createAppIcon(Context context, int dimension) {
        // A "b" on the white disc of createLabelledAppIcon.
        return createLabelledAppIcon(context, "b", dimension);
    }

    public static BitmapDrawable createLabelledAppIcon(Context context, String label, int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        // A plain canvas with no flip, so y grows downward, unlike the createFlippedCanvas grids.
        Canvas canvas = new Canvas(bitmap);

        // The original points were based on a 24x24 size we need to scale based on the new size
        float scale = dimension / 24.0f;
        canvas.scale(scale, scale);

        Paint paint = createDefaultPaint();
        paint.setColor(defaultColor);
        paint.setStyle(Paint.Style.FILL);
        // On the 24-unit grid the disc spans 4 to 22 on both axes; at a size of 48 the scale is 2,
        // giving centre (26, 26) and a radius of 18 px.
        canvas.drawCircle(13, 13, 9, paint);

        Paint paint1 = createDefaultPaint();
        paint1.setColor(Color.argb(255, 0, 0, 0));
        paint1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Text size is in canvas units and is scaled by the canvas matrix: 14 units at scale 2
        // renders 28 px tall.
        paint1.setTextSize(14);
        // (8, 18) is the left end of the text baseline, so the glyphs sit above y = 18, inside the
        // disc.
        canvas.drawText(label, 8, 18, paint1);
        return toDrawable(bitmap);
    }


    public static BitmapDrawable createTextIcon(String label, int dimension) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = new Canvas(bitmap);

        // The original points were based on a 24x24 size we need to scale based on the new size
        float scale = dimension / 24.0f;
        canvas.scale(scale, scale);


        createDefaultPaint();
        Paint paint2 = createDefaultPaint();
        // White text with no disc behind it, on the transparent bitmap, placed the same way as in
        // createLabelledAppIcon.
        paint2.setColor(Color.argb(255, 255, 255, 255));
        paint2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint2.setTextSize(14);
        canvas.drawText(label, 8, 18, paint2);
        return toDrawable(bitmap);
    }

    public static Drawable createColoredQuizIcon(int dimension, int color) {
        Bitmap bitmap = createBitmap(dimension);
        Canvas canvas = createScaledCanvas(bitmap, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(color);
        // Same shape and padded layout as createAltIcon, in the caller's colour.
        VectorIcons.drawAddCircle(canvas, paint);
        return toDrawable(bitmap);
    }

    public static BitmapDrawable createBlackTintIcon(int dimension, int tint) {
        Bitmap b = createBitmap(dimension);
        // Same 112-unit unflipped layout and shape as settingsIcon, drawn directly in the caller's
        // tint.
        Canvas canvas = createFlippedCanvas(b, dimension, 0, 0, 112, false);
        Paint paint = createDefaultPaint();
        paint.setColor(tint);
        VectorIcons.drawSwitch(canvas, paint);
        return toDrawable(b);
    }

    public static Drawable createColoredIcon3(int dimension, int tint) {
        Bitmap b = createBitmap(dimension);
        // Padded flipped grid in the caller's tint; createDefaultDrawable passes defaultColor.
        Canvas canvas = createScaledCanvas(b, dimension);
        Paint paint = createDefaultPaint();
        paint.setColor(tint);
        VectorIcons.drawTintedShape(canvas, paint);
        return toDrawable(b);
    }
}
