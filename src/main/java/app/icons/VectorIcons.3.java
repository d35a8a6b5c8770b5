package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

// Draws vector icons as filled paths onto a canvas.
public class VectorIcons {
    /**
     * Coordinates span roughly 12 to 100 on both axes, so the caller scales and translates the
     * canvas to the target size. The paint's style decides fill or stroke, and the paint is not
     * changed here. Each call allocates a new Path.
     */
    public static void drawSwitch(Canvas c, Paint sharedPaint) {
        Path p = new Path();
        p.moveTo(15f, 32f);
        p.lineTo(78.4f, 32f);
        p.cubicTo(79.7f, 36.6f, 83.9f, 40f, 89f, 40f);
        p.cubicTo(95.1f, 40f, 100f, 35.1f, 100f, 29f);
        p.cubicTo(100f, 22.9f, 95.1f, 18f, 89f, 18f);
        p.cubicTo(84f, 18f, 79.7f, 21.4f, 78.4f, 26f);
        p.lineTo(15f, 26f);
        p.cubicTo(13.3f, 26f, 12f, 27.3f, 12f, 29f);
        p.cubicTo(12f, 30.7f, 13.3f, 32f, 15f, 32f);
        p.close();
        p.moveTo(15f, 32f);
        // The knob circle runs clockwise on screen, while the bar around it runs
        // counter-clockwise. Under WINDING their directions cancel to zero, which leaves the knob
        // as a hole. Reversing either contour turns the knob solid.
        p.moveTo(89f, 24f);
        p.cubicTo(91.8f, 24f, 94f, 26.2f, 94f, 29f);
        p.cubicTo(94f, 31.8f, 91.8f, 34f, 89f, 34f);
        p.cubicTo(86.2f, 34f, 84f, 31.8f, 84f, 29f);
        p.cubicTo(84f, 26.2f, 86.2f, 24f, 89f, 24f);
        p.close();
        p.moveTo(89f, 24f);
        p.moveTo(97f, 56f);
        p.lineTo(51.6f, 56f);
        p.cubicTo(50.3f, 51.4f, 46.1f, 48f, 41f, 48f);
        p.cubicTo(35.9f, 48f, 31.7f, 51.4f, 30.4f, 56f);
        p.lineTo(15f, 56f);
        p.cubicTo(13.3f, 56f, 12f, 57.3f, 12f, 59f);
        p.cubicTo(12f, 60.7f, 13.3f, 62f, 15f, 62f);
        p.lineTo(30.4f, 62f);
        p.cubicTo(31.7f, 66.6f, 35.9f, 70f, 41f, 70f);
        p.cubicTo(46.1f, 70f, 50.3f, 66.6f, 51.6f, 62f);
        p.lineTo(97f, 62f);
        p.cubicTo(98.7f, 62f, 100f, 60.7f, 100f, 59f);
        p.cubicTo(100f, 57.3f, 98.7f, 56f, 97f, 56f);
        p.close();
        p.moveTo(97f, 56f);
        // Same rule as the first knob: this circle runs clockwise inside a counter-clockwise bar.
        p.moveTo(41f, 64f);
        p.cubicTo(38.2f, 64f, 36f, 61.8f, 36f, 59f);
        p.cubicTo(36f, 56.2f, 38.2f, 54f, 41f, 54f);
        p.cubicTo(43.8f, 54f, 46f, 56.2f, 46f, 59f);
        p.cubicTo(46f, 61.8f, 43.8f, 64f, 41f, 64f);
        p.close();
        p.moveTo(41f, 64f);
        p.moveTo(97f, 86f);
        p.lineTo(76.6f, 86f);
        p.cubicTo(75.3f, 81.4f, 71.1f, 78f, 66f, 78f);
        p.cubicTo(60.9f, 78f, 56.7f, 81.4f, 55.4f, 86f);
        p.lineTo(15f, 86f);
        p.cubicTo(13.3f, 86f, 12f, 87.3f, 12f, 89f);
        p.cubicTo(12f, 90.7f, 13.3f, 92f, 15f, 92f);
        p.lineTo(55.4f, 92f);
        p.cubicTo(56.7f, 96.6f, 60.9f, 100f, 66f, 100f);
        p.cubicTo(71.1f, 100f, 75.3f, 96.6f, 76.6f, 92f);
        p.lineTo(97f, 92f);
        p.cubicTo(98.7f, 92f, 100f, 90.7f, 100f, 89f);
        p.cubicTo(100f, 87.3f, 98.7f, 86f, 97f, 86f);
        p.close();
        p.moveTo(97f, 86f);
        p.moveTo(66f, 94f);
        p.cubicTo(63.2f, 94f, 61f, 91.8f, 61f, 89f);
        p.cubicTo(61f, 86.2f, 63.2f, 84f, 66f, 84f);
        p.cubicTo(68.8f, 84f, 71f, 86.2f, 71f, 89f);
        p.cubicTo(71f, 91.8f, 68.8f, 94f, 66f, 94f);
        p.close();
        p.moveTo(66f, 94f);
        // The holes in this icon come from contour direction, not from the fill rule. Changing to
        // EVEN_ODD would give the same result here, but only because no filled regions overlap.
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, sharedPaint);
    }

    /**
     * This is a single closed contour of three discs joined by two links. It has no holes, so
     * contour direction does not matter.
     */
    public static void drawShare(Canvas c, Paint sharedPaint) {
        Path p = new Path();
        p.moveTo(72.4f, 66.1f);
        p.cubicTo(70.1f, 66.1f, 68f, 66.8f, 66.3f, 68.1f);
        p.lineTo(49.9f, 58.1f);
        p.cubicTo(50f, 57.6f, 50f, 57.1f, 50f, 56.5f);
        p.cubicTo(50f, 55.9f, 49.9f, 55.4f, 49.9f, 54.9f);
        p.lineTo(66.3f, 44.9f);
        p.cubicTo(68f, 46.1f, 70.10001f, 46.9f, 72.4f, 46.9f);
        p.cubicTo(78.1f, 46.9f, 82.8f, 42.2f, 82.8f, 36.5f);
        p.cubicTo(82.8f, 30.8f, 78.10001f, 26.1f, 72.4f, 26.1f);
        p.cubicTo(66.7f, 26.1f, 62f, 30.8f, 62f, 36.5f);
        p.cubicTo(62f, 37f, 62.1f, 37.6f, 62.1f, 38.1f);
        p.lineTo(45.7f, 48.1f);
        p.cubicTo(44f, 46.9f, 41.9f, 46.1f, 39.6f, 46.1f);
        p.cubicTo(33.9f, 46.1f, 29.2f, 50.8f, 29.2f, 56.5f);
        p.cubicTo(29.2f, 62.2f, 33.9f, 66.9f, 39.6f, 66.9f);
        p.cubicTo(41.9f, 66.9f, 44f, 66.2f, 45.7f, 64.9f);
        p.lineTo(62.1f, 74.9f);
        p.cubicTo(62f, 75.4f, 62f, 75.9f, 62f, 76.5f);
        p.cubicTo(62f, 82.2f, 66.7f, 86.9f, 72.4f, 86.9f);
        p.cubicTo(78.10001f, 86.9f, 82.8f, 82.2f, 82.8f, 76.5f);
        p.cubicTo(82.8f, 70.8f, 78.1f, 66.1f, 72.4f, 66.1f);
        p.close();
        p.moveTo(72.4f, 66.1f);
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, sharedPaint);
    }

    public static void drawBell(Canvas c, Paint sharedPaint) {
        Path p = new Path();
        p.moveTo(68f, 44f);
        p.cubicTo(66.3f, 44f, 65f, 45.3f, 65f, 47f);
        p.lineTo(65f, 68f);
        p.cubicTo(65f, 72.4f, 61.4f, 76f, 57f, 76f);
        p.cubicTo(52.6f, 76f, 49f, 72.4f, 49f, 68f);
        p.cubicTo(49f, 63.6f, 52.6f, 60f, 57f, 60f);
        p.cubicTo(58.7f, 60f, 60f, 58.7f, 60f, 57f);
        p.cubicTo(60f, 55.3f, 58.7f, 54f, 57f, 54f);
        p.cubicTo(49.3f, 54f, 43f, 60.3f, 43f, 68f);
        p.cubicTo(43f, 75.7f, 49.3f, 82f, 57f, 82f);
        p.cubicTo(64.7f, 82f, 71f, 75.7f, 71f, 68f);
        p.lineTo(71f, 47f);
        p.cubicTo(71f, 45.3f, 69.7f, 44f, 68f, 44f);
        p.close();
        p.moveTo(68f, 44f);
        p.moveTo(90.8f, 27f);
        p.lineTo(80.8f, 27f);
        p.cubicTo(76f, 17.8f, 66.5f, 12f, 56f, 12f);
        p.cubicTo(45.5f, 12f, 36f, 17.8f, 31.2f, 27f);
        p.lineTo(21.2f, 27f);
        p.cubicTo(16.1f, 27f, 12f, 31.1f, 12f, 36.3f);
        p.lineTo(12f, 90.8f);
        p.cubicTo(12f, 95.9f, 16f, 100f, 21.2f, 100f);
        p.lineTo(90.7f, 100f);
        p.cubicTo(95.8f, 100f, 100f, 96f, 100f, 90.8f);
        p.lineTo(100f, 36.3f);
        p.cubicTo(100f, 31.1f, 95.9f, 27f, 90.8f, 27f);
        p.close();
        p.moveTo(90.8f, 27f);
        // This inner rounded rectangle runs clockwise, against the counter-clockwise outer frame,
        // so its area cancels to zero. Only the band between them fills: the outer edge at 12 and
        // the inner edge at 18 leave a 6-unit wall, and 94 to 100 leaves the same.
        p.moveTo(94f, 90.8f);
        p.cubicTo(94f, 92.60001f, 92.5f, 94f, 90.7f, 94f);
        p.lineTo(21.3f, 94f);
        p.cubicTo(19.5f, 94f, 18f, 92.6f, 18f, 90.8f);
        p.lineTo(18f, 36.3f);
        p.cubicTo(18f, 34.5f, 19.5f, 33f, 21.3f, 33f);
        p.lineTo(33.1f, 33f);
        p.cubicTo(34.3f, 33f, 35.4f, 32.3f, 35.8f, 31.2f);
        p.cubicTo(39.3f, 23.2f, 47.3f, 18f, 56f, 18f);
        p.cubicTo(64.7f, 18f, 72.7f, 23.2f, 76.2f, 31.2f);
        p.cubicTo(76.7f, 32.3f, 77.8f, 33f, 78.89999f, 33f);
        p.lineTo(90.7f, 33f);
        p.cubicTo(92.5f, 33f, 94f, 34.5f, 94f, 36.3f);
        p.lineTo(94f, 90.8f);
        p.close();
        p.moveTo(94f, 90.8f);
        // This contour lies inside the cancelled area, where winding is zero, so it fills
        // whichever way it runs.
        p.moveTo(56f, 39f);
        p.cubicTo(57.7f, 39f, 59f, 37.7f, 59f, 36f);
        p.cubicTo(59f, 34.3f, 57.7f, 33f, 56f, 33f);
        p.lineTo(49f, 33f);
        p.cubicTo(50.8f, 31.3f, 53.1f, 30.3f, 55.7f, 30.3f);
        p.cubicTo(59.9f, 30.3f, 63.5f, 33f, 64.8f, 36.9f);
        p.cubicTo(65.2f, 38.2f, 66.4f, 39f, 67.60001f, 39f);
        p.cubicTo(67.90001f, 39f, 68.2f, 38.9f, 68.50001f, 38.8f);
        p.cubicTo(70.2f, 38.2f, 70.90001f, 36.59999f, 70.40001f, 35f);
        p.cubicTo(68.30001f, 28.6f, 62.30001f, 24.3f, 55.60001f, 24.3f);
        p.cubicTo(48.80001f, 24.3f, 42.90001f, 28.59999f, 40.80001f, 35f);
        p.cubicTo(40.50001f, 35.9f, 40.70001f, 36.9f, 41.20001f, 37.7f);
        p.cubicTo(41.80001f, 38.5f, 42.70001f, 39f, 43.60001f, 39f);
        p.lineTo(56f, 39f);
        p.lineTo(56f, 39f);
        p.close();
        p.moveTo(56f, 39f);
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, sharedPaint);
    }

    /**
     * The handle reaches x 100.7 and y 101.6. A viewport ending at 100 cuts off up to 1.6 units of
     * its rounded end.
     */
    public static void drawSearch(Canvas c, Paint sharedPaint) {
        Path p = new Path();
        p.moveTo(98.4f, 88.1f);
        p.lineTo(88.8f, 78.5f);
        p.cubicTo(89.10001f, 78f, 89.4f, 77.5f, 89.7f, 77.1f);
        p.lineTo(97f, 77.1f);
        p.cubicTo(98.7f, 77.1f, 100f, 75.8f, 100f, 74.1f);
        p.cubicTo(100f, 72.4f, 98.7f, 71.1f, 97f, 71.1f);
        p.lineTo(92.7f, 71.1f);
        p.cubicTo(94.2f, 67.3f, 95.2f, 63.3f, 95.39999f, 59.1f);
        p.lineTo(97f, 59.1f);
        p.cubicTo(98.7f, 59.1f, 100f, 57.8f, 100f, 56.1f);
        p.cubicTo(100f, 54.4f, 98.7f, 53.1f, 97f, 53.1f);
        p.lineTo(95.4f, 53.1f);
        p.cubicTo(95.1f, 48.9f, 94.1f, 44.8f, 92.5f, 41.1f);
        p.lineTo(97f, 41.1f);
        p.cubicTo(98.7f, 41.1f, 100f, 39.8f, 100f, 38.1f);
        p.cubicTo(100f, 36.4f, 98.7f, 35.1f, 97f, 35.1f);
        p.lineTo(89.4f, 35.1f);
        p.cubicTo(82.3f, 23.9f, 69.9f, 16.5f, 55.7f, 16.5f);
        p.cubicTo(41.5f, 16.4f, 29f, 23.8f, 22f, 35f);
        p.lineTo(15f, 35f);
        p.cubicTo(13.3f, 35f, 12f, 36.3f, 12f, 38f);
        p.cubicTo(12f, 39.7f, 13.3f, 41f, 15f, 41f);
        p.lineTo(18.9f, 41f);
        p.cubicTo(17.3f, 44.7f, 16.4f, 48.8f, 16f, 53f);
        p.lineTo(15f, 53f);
        p.cubicTo(13.3f, 53f, 12f, 54.3f, 12f, 56f);
        p.cubicTo(12f, 57.7f, 13.3f, 59f, 15f, 59f);
        p.lineTo(15.9f, 59f);
        p.cubicTo(16.2f, 63.2f, 17.1f, 67.2f, 18.6f, 71f);
        p.lineTo(15f, 71f);
        p.cubicTo(13.3f, 71f, 12f, 72.3f, 12f, 74f);
        p.cubicTo(12f, 75.7f, 13.3f, 77f, 15f, 77f);
        p.lineTo(21.7f, 77f);
        p.cubicTo(28.7f, 88.4f, 41.3f, 96.1f, 55.7f, 96.1f);
        p.cubicTo(63.7f, 96.1f, 71.2f, 93.7f, 77.5f, 89.6f);
        p.lineTo(87.2f, 99.3f);
        p.cubicTo(88.7f, 100.8f, 90.7f, 101.6f, 92.8f, 101.6f);
        p.cubicTo(94.89999f, 101.6f, 96.89999f, 100.8f, 98.39999f, 99.3f);
        p.cubicTo(99.89999f, 97.8f, 100.7f, 95.8f, 100.7f, 93.7f);
        p.cubicTo(100.7f, 91.5f, 99.9f, 89.6f, 98.4f, 88.1f);
        p.close();
        p.moveTo(98.4f, 88.1f);
        // The lens circle runs clockwise against the counter-clockwise outer contour, cancelling
        // to leave a round hole. The radius is 33.9, from 55.7 minus 21.8.
        p.moveTo(21.8f, 56.2f);
        p.cubicTo(21.8f, 37.5f, 37f, 22.3f, 55.7f, 22.3f);
        p.cubicTo(74.4f, 22.3f, 89.60001f, 37.5f, 89.60001f, 56.2f);
        p.cubicTo(89.60001f, 74.9f, 74.4f, 90.1f, 55.7f, 90.1f);
        p.cubicTo(37f, 90.1f, 21.8f, 74.9f, 21.8f, 56.2f);
        p.close();
        p.moveTo(21.8f, 56.2f);
        // This is a clockwise slot inside the handle. It cuts a hole through the handle in the
        // same way the lens does.
        p.moveTo(94.1f, 95.1f);
        p.cubicTo(93.4f, 95.8f, 92.1f, 95.8f, 91.3f, 95.1f);
        p.lineTo(86f, 89.7f);
        p.lineTo(88.8f, 86.89999f);
        p.lineTo(94.10001f, 92.2f);
        p.cubicTo(94.50001f, 92.6f, 94.7f, 93.1f, 94.7f, 93.6f);
        p.cubicTo(94.7f, 94.1f, 94.5f, 94.7f, 94.1f, 95.1f);
        p.close();
        p.moveTo(94.1f, 95.1f);
        // The three bars sit inside the lens hole, where winding is zero, so each fills whatever
        // its direction. They fit within the circle: at y 38 the lens spans x 27.1 to 84.3, and
        // this bar runs 32 to 80.
        p.moveTo(32f, 38f);
        p.cubicTo(32f, 36.3f, 33.3f, 35f, 35f, 35f);
        p.lineTo(77f, 35f);
        p.cubicTo(78.7f, 35f, 80f, 36.3f, 80f, 38f);
        p.cubicTo(80f, 39.7f, 78.7f, 41f, 77f, 41f);
        p.lineTo(35f, 41f);
        p.cubicTo(33.3f, 41f, 32f, 39.7f, 32f, 38f);
        p.close();
        p.moveTo(32f, 38f);
        p.moveTo(84f, 59f);
        p.lineTo(27f, 59f);
        p.cubicTo(25.3f, 59f, 24f, 57.7f, 24f, 56f);
        p.cubicTo(24f, 54.3f, 25.3f, 53f, 27f, 53f);
        p.lineTo(84f, 53f);
        p.cubicTo(85.7f, 53f, 87f, 54.3f, 87f, 56f);
        p.cubicTo(87f, 57.7f, 85.7f, 59f, 84f, 59f);
        p.close();
        p.moveTo(84f, 59f);
        p.moveTo(80f, 74f);
        p.cubicTo(80f, 75.7f, 78.7f, 77f, 77f, 77f);
        p.lineTo(35f, 77f);
        p.cubicTo(33.3f, 77f, 32f, 75.7f, 32f, 74f);
        p.cubicTo(32f, 72.3f, 33.3f, 71f, 35f, 71f);
        p.lineTo(77f, 71f);
        p.cubicTo(78.7f, 71f, 80f, 72.3f, 80f, 74f);
        p.close();
        p.moveTo(80f, 74f);
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, sharedPaint);
    }

    /**
     * Coordinates run 0 to 1902 across and -95 to 1719 down, about 19 times the scale of the other
     * icons. The caller must scale and translate further, including past the negative y. The
     * single apex lies at the greatest y, so on an unflipped canvas it points down. The curves are
     * quadratic, not cubic.
     */
    public static void drawStar(Canvas c, Paint sharedPaint) {
        Path p = new Path();
        p.moveTo(1902f, 1016f);
        p.quadTo(1902f, 991f, 1872f, 961f);
        p.lineTo(1457f, 557f);
        p.lineTo(1555f, -15f);
        p.quadTo(1556f, -23f, 1557f, -38f);
        p.quadTo(1557f, -62f, 1545f, -78.5f);
        p.quadTo(1533f, -95f, 1510f, -95f);
        p.quadTo(1488f, -95f, 1464f, -81f);
        p.lineTo(951f, 189f);
        p.lineTo(438f, -81f);
        p.quadTo(413f, -95f, 392f, -95f);
        p.quadTo(368f, -95f, 356f, -78.5f);
        p.quadTo(344f, -62f, 344f, -38f);
        p.quadTo(344f, -31f, 346f, -15f);
        p.lineTo(445f, 557f);
        p.lineTo(29f, 961f);
        p.quadTo(0f, 992f, 0f, 1016f);
        p.quadTo(0f, 1058f, 64f, 1069f);
        p.lineTo(638f, 1152f);
        p.lineTo(895f, 1672f);
        p.quadTo(917f, 1719f, 951f, 1719f);
        p.quadTo(985f, 1719f, 1007f, 1672f);
        p.lineTo(1264f, 1152f);
        p.lineTo(1838f, 1069f);
        p.quadTo(1902f, 1058f, 1902f, 1016f);
        p.close();
        p.moveTo(1902f, 1016f);
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, sharedPaint);
    }
}
