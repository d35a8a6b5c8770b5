package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Vector icon drawing utility for Android.
 *
 * Usage:
 *   Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
 *   paint.setColor(Color.BLACK);
 *   paint.setStyle(Paint.Style.FILL);
 *   VectorIcons.drawXxx(canvas, paint);
 *
 * Each method builds its icon as a filled path in its own coordinate space.
 * Use Canvas.translate/scale/clipRect to position and size.
 */
public class VectorIcons {

    // ── Icon Drawing Methods ──────────────────────────────────────────────────

    public static void drawFlag(Canvas canvas, Paint paint) {
        // The outline spans x 0..1755 and y -293..1609, so part of the flag lies above y 0.
        // Translate by at least +293 in y or that part falls outside the canvas. A new Path is
        // built on every call.
        Path path = new Path();
        path.moveTo(1755f, 1499f);
        path.lineTo(1755f, 219f);
        path.quadTo(1755f, 162f, 1716.5f, 117.5f);
        path.quadTo(1678f, 73f, 1618.5f, 48.5f);
        path.quadTo(1559f, 24f, 1500f, 12f);
        path.quadTo(1441f, 0f, 1389.5f, 0f);
        path.quadTo(1338f, 0f, 1279.5f, 12f);
        path.quadTo(1221f, 24f, 1161.5f, 48.5f);
        path.quadTo(1102f, 73f, 1063f, 117.5f);
        path.quadTo(1024f, 162f, 1024f, 219.5f);
        path.quadTo(1024f, 277f, 1063f, 321.5f);
        path.quadTo(1102f, 366f, 1161.5f, 390.5f);
        path.quadTo(1221f, 415f, 1279.5f, 427f);
        path.quadTo(1338f, 439f, 1390f, 439f);
        path.quadTo(1510f, 439f, 1609f, 394f);
        path.lineTo(1609f, 1008f);
        path.lineTo(731f, 737f);
        path.lineTo(731f, -73f);
        path.quadTo(731f, -130f, 692.5f, -174.5f);
        path.quadTo(654f, -219f, 594.5f, -244f);
        path.quadTo(535f, -269f, 476f, -281f);
        path.quadTo(417f, -293f, 365.5f, -293f);
        path.quadTo(314f, -293f, 255.5f, -281f);
        path.quadTo(197f, -269f, 137.5f, -244f);
        path.quadTo(78f, -219f, 39f, -174.5f);
        path.quadTo(0f, -130f, 0f, -73f);
        path.quadTo(0f, -16f, 39f, 28.5f);
        path.quadTo(78f, 73f, 137.5f, 97.5f);
        path.quadTo(197f, 122f, 255.5f, 134f);
        path.quadTo(314f, 146f, 366f, 146f);
        path.quadTo(486f, 146f, 585f, 102f);
        path.lineTo(585f, 1207f);
        path.quadTo(585f, 1242f, 607f, 1271.5f);
        path.quadTo(629f, 1301f, 663f, 1312f);
        path.lineTo(1614f, 1605f);
        path.quadTo(1628f, 1610f, 1646f, 1609f);
        path.quadTo(1692f, 1609f, 1723.5f, 1577f);
        path.quadTo(1755f, 1545f, 1755f, 1499f);
        path.close();
        // This moveTo starts a new contour after close but adds no segments, so it adds no area to
        // the fill. Every icon ends the same way.
        path.moveTo(1755f, 1499f);
        // With a single closed contour, the fill type makes no visible difference. It matters only
        // where contours overlap, as in the calendar and add-circle icons.
        path.setFillType(Path.FillType.WINDING);
        // The paint's style decides the result: FILL paints the area, and STROKE outlines every
        // contour, including the hole edges.
        canvas.drawPath(path, paint);
    }

    /**
     * The outline spans x 138..1910 and y 16..1374. Each corner is rounded by a pair of quadTo
     * segments about 32 units across, e.g. from (1910, 1108.5) to (1878, 1031).
     */
    public static void drawCheckmark(Canvas canvas, Paint paint) {
        Path path = new Path();
        path.moveTo(1910f, 1108.5f);
        path.quadTo(1910f, 1063f, 1878f, 1031f);
        path.lineTo(1050f, 203f);
        path.lineTo(895f, 48f);
        path.quadTo(863f, 16f, 817f, 16f);
        path.quadTo(771f, 16f, 739f, 48f);
        path.lineTo(584f, 203f);
        path.lineTo(170f, 617f);
        path.quadTo(138f, 649f, 138f, 695f);
        path.quadTo(138f, 741f, 170f, 773f);
        path.lineTo(326f, 928f);
        path.quadTo(358f, 960f, 403.5f, 960f);
        path.quadTo(449f, 960f, 481f, 928f);
        path.lineTo(817f, 591f);
        path.lineTo(1567f, 1342f);
        path.quadTo(1599f, 1374f, 1644.5f, 1374f);
        path.quadTo(1690f, 1374f, 1722f, 1342f);
        path.lineTo(1878f, 1186f);
        path.quadTo(1910f, 1154f, 1910f, 1108.5f);
        path.close();
        path.moveTo(1910f, 1108.5f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    /**
     * The frame spans 12..100 on both axes, 88 units. To fit a 44 px box, call scale(0.5f, 0.5f)
     * and then translate(-12f, -12f). That maps 12 to 0 and 100 to 44.
     */
    public static void drawCalendar(Canvas canvas, Paint paint) {
        Path path = new Path();
        path.moveTo(90.8f, 12f);
        path.lineTo(21.1f, 12f);
        path.cubicTo(16f, 12f, 12f, 16.1f, 12f, 21.3f);
        path.lineTo(12f, 90.8f);
        path.cubicTo(12f, 95.9f, 16.1f, 100f, 21.3f, 100f);
        path.lineTo(90.8f, 100f);
        path.cubicTo(95.9f, 100f, 100f, 96f, 100f, 90.8f);
        path.lineTo(100f, 21.3f);
        path.cubicTo(100f, 16.1f, 95.9f, 12f, 90.8f, 12f);
        path.close();
        path.moveTo(90.8f, 12f);
        // These inner contours run opposite to the outer frame, so under WINDING their counts
        // cancel and they cut holes. Reversing the point order of any of them would fill it in.
        path.moveTo(21.1f, 18f);
        path.lineTo(37.2f, 18f);
        path.cubicTo(38.2f, 27.2f, 43.7f, 35.2f, 52.2f, 39.3f);
        path.lineTo(83.2f, 54.5f);
        path.cubicTo(89f, 57.4f, 92.89999f, 62.7f, 93.89999f, 69f);
        path.lineTo(18f, 69f);
        path.lineTo(18f, 21.3f);
        path.cubicTo(18f, 19.4f, 19.4f, 18f, 21.1f, 18f);
        path.close();
        path.moveTo(21.1f, 18f);
        // This hole's top edge dips to y 89 at x 23..29, 33..39 and so on up to 83..89. Those
        // seven 6-unit strips therefore stay filled and hang from the solid band at y 69..75.
        path.moveTo(90.8f, 94f);
        path.lineTo(21.3f, 94f);
        path.cubicTo(19.5f, 94f, 18f, 92.5f, 18f, 90.7f);
        path.lineTo(18f, 75f);
        path.lineTo(23f, 75f);
        path.lineTo(23f, 86f);
        path.cubicTo(23f, 87.7f, 24.3f, 89f, 26f, 89f);
        path.cubicTo(27.7f, 89f, 29f, 87.7f, 29f, 86f);
        path.lineTo(29f, 75f);
        path.lineTo(33f, 75f);
        path.lineTo(33f, 86f);
        path.cubicTo(33f, 87.7f, 34.3f, 89f, 36f, 89f);
        path.cubicTo(37.7f, 89f, 39f, 87.7f, 39f, 86f);
        path.lineTo(39f, 75f);
        path.lineTo(43f, 75f);
        path.lineTo(43f, 86f);
        path.cubicTo(43f, 87.7f, 44.3f, 89f, 46f, 89f);
        path.cubicTo(47.7f, 89f, 49f, 87.7f, 49f, 86f);
        path.lineTo(49f, 75f);
        path.lineTo(53f, 75f);
        path.lineTo(53f, 86f);
        path.cubicTo(53f, 87.7f, 54.3f, 89f, 56f, 89f);
        path.cubicTo(57.7f, 89f, 59f, 87.7f, 59f, 86f);
        path.lineTo(59f, 75f);
        path.lineTo(63f, 75f);
        path.lineTo(63f, 86f);
        path.cubicTo(63f, 87.7f, 64.3f, 89f, 66f, 89f);
        path.cubicTo(67.7f, 89f, 69f, 87.7f, 69f, 86f);
        path.lineTo(69f, 75f);
        path.lineTo(73f, 75f);
        path.lineTo(73f, 86f);
        path.cubicTo(73f, 87.7f, 74.3f, 89f, 76f, 89f);
        path.cubicTo(77.7f, 89f, 79f, 87.7f, 79f, 86f);
        path.lineTo(79f, 75f);
        path.lineTo(83f, 75f);
        path.lineTo(83f, 86f);
        path.cubicTo(83f, 87.7f, 84.3f, 89f, 86f, 89f);
        path.cubicTo(87.7f, 89f, 89f, 87.7f, 89f, 86f);
        path.lineTo(89f, 75f);
        path.lineTo(94f, 75f);
        path.lineTo(94f, 90.8f);
        path.cubicTo(94f, 92.5f, 92.5f, 94f, 90.8f, 94f);
        path.close();
        path.moveTo(90.8f, 94f);
        path.moveTo(85.8f, 49.1f);
        path.lineTo(54.8f, 33.9f);
        path.cubicTo(48.4f, 30.8f, 44.2f, 25f, 43.2f, 18f);
        path.lineTo(90.7f, 18f);
        path.cubicTo(92.5f, 18f, 94f, 19.5f, 94f, 21.3f);
        path.lineTo(94f, 55.7f);
        path.cubicTo(92f, 52.9f, 89f, 50.7f, 85.8f, 49.1f);
        path.close();
        path.moveTo(85.8f, 49.1f);
        // This pill runs the same way as the outer frame, so inside the surrounding hole its count
        // is nonzero again and it is drawn solid.
        path.moveTo(46f, 65f);
        path.lineTo(66f, 65f);
        path.cubicTo(67.7f, 65f, 69f, 63.7f, 69f, 62f);
        path.cubicTo(69f, 60.3f, 67.7f, 59f, 66f, 59f);
        path.lineTo(46f, 59f);
        path.cubicTo(44.3f, 59f, 43f, 60.3f, 43f, 62f);
        path.cubicTo(43f, 63.7f, 44.3f, 65f, 46f, 65f);
        path.close();
        path.moveTo(46f, 65f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    /**
     * The triangle spans x 500..2103 and y 350..2050. Its tip sits at y 1200, which is (350 +
     * 2050) / 2, so the shape is symmetric about that line.
     */
    public static void drawPlayButton(Canvas canvas, Paint paint) {
        Path path = new Path();
        path.moveTo(500f, 382f);
        path.lineTo(500f, 2018f);
        path.quadTo(500f, 2039f, 513f, 2044.5f);
        path.quadTo(526f, 2050f, 542f, 2037f);
        path.lineTo(2087f, 1231f);
        path.quadTo(2103f, 1218f, 2102.5f, 1200f);
        path.quadTo(2102f, 1182f, 2086f, 1169f);
        path.lineTo(542f, 362f);
        path.quadTo(526f, 350f, 513f, 355.5f);
        path.quadTo(500f, 361f, 500f, 382f);
        path.close();
        path.moveTo(500f, 382f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    /**
     * The four contours (three bars and one figure) do not overlap, so their direction has no
     * effect on the WINDING fill. The overall extent is x 0..2811, y 40..2400.
     */
    public static void drawBook(Canvas canvas, Paint paint) {
        Path path = new Path();
        path.moveTo(0f, 450f);
        path.lineTo(0f, 650f);
        path.quadTo(0f, 671f, 14.5f, 685.5f);
        path.quadTo(29f, 700f, 50f, 700f);
        path.lineTo(1063f, 700f);
        // The top bar ends in a curve from (1063, 700) back to (905, 400) instead of a square end.
        // This keeps it left of the figure, whose outline starts near x 1132.
        path.quadTo(932f, 563f, 905f, 400f);
        path.lineTo(50f, 400f);
        path.quadTo(29f, 400f, 14.5f, 414.5f);
        path.quadTo(0f, 429f, 0f, 450f);
        path.close();
        path.moveTo(0f, 450f);
        path.moveTo(0f, 1050f);
        path.lineTo(0f, 1250f);
        path.quadTo(0f, 1271f, 14.5f, 1285.5f);
        path.quadTo(29f, 1300f, 50f, 1300f);
        path.lineTo(1600f, 1300f);
        path.lineTo(1600f, 1000f);
        path.lineTo(50f, 1000f);
        path.quadTo(29f, 1000f, 14.5f, 1014.5f);
        path.quadTo(0f, 1029f, 0f, 1050f);
        path.close();
        path.moveTo(0f, 1050f);
        path.moveTo(0f, 1650f);
        path.lineTo(0f, 1850f);
        path.quadTo(0f, 1871f, 14.5f, 1885.5f);
        path.quadTo(29f, 1900f, 50f, 1900f);
        path.lineTo(1600f, 1900f);
        path.lineTo(1600f, 1600f);
        path.lineTo(50f, 1600f);
        path.quadTo(29f, 1600f, 14.5f, 1614.5f);
        path.quadTo(0f, 1629f, 0f, 1650f);
        path.close();
        path.moveTo(0f, 1650f);
        path.moveTo(1161f, 250f);
        path.quadTo(1132f, 337f, 1170f, 431.5f);
        path.quadTo(1208f, 526f, 1301f, 603.5f);
        path.quadTo(1394f, 681f, 1520f, 722f);
        path.quadTo(1557f, 733f, 1609f, 741f);
        path.quadTo(1661f, 749f, 1716f, 751.5f);
        path.quadTo(1771f, 754f, 1800f, 741f);
        path.lineTo(1800f, 2339f);
        path.quadTo(1800f, 2364f, 1818f, 2382f);
        path.quadTo(1836f, 2400f, 1861f, 2400f);
        path.lineTo(2039f, 2400f);
        path.quadTo(2064f, 2400f, 2082f, 2382f);
        path.quadTo(2100f, 2364f, 2100f, 2339f);
        path.lineTo(2100f, 2284f);
        path.quadTo(2139f, 2259f, 2222.5f, 2229.5f);
        path.quadTo(2306f, 2200f, 2389.5f, 2171.5f);
        path.quadTo(2473f, 2143f, 2557.5f, 2104.5f);
        path.quadTo(2642f, 2066f, 2704f, 2006f);
        path.quadTo(2766f, 1946f, 2785f, 1870f);
        path.quadTo(2811f, 1774f, 2796.5f, 1690f);
        path.quadTo(2782f, 1606f, 2750.5f, 1539f);
        path.quadTo(2719f, 1472f, 2672.5f, 1420.5f);
        path.quadTo(2626f, 1369f, 2587f, 1339f);
        path.quadTo(2548f, 1309f, 2519f, 1297f);
        path.quadTo(2481f, 1283f, 2477f, 1290.5f);
        path.quadTo(2473f, 1298f, 2487f, 1314f);
        path.lineTo(2501f, 1331f);
        path.quadTo(2507f, 1340f, 2516f, 1355f);
        path.quadTo(2525f, 1370f, 2544f, 1415f);
        path.quadTo(2563f, 1460f, 2572.5f, 1503.5f);
        path.quadTo(2582f, 1547f, 2576.5f, 1604.5f);
        path.quadTo(2571f, 1662f, 2542f, 1709f);
        path.quadTo(2515f, 1754f, 2454f, 1782.5f);
        path.quadTo(2393f, 1811f, 2332.5f, 1820f);
        path.quadTo(2272f, 1829f, 2203f, 1843.5f);
        path.quadTo(2134f, 1858f, 2100f, 1876f);
        path.lineTo(2100f, 461f);
        path.quadTo(2100f, 459f, 2099f, 455.5f);
        path.quadTo(2098f, 452f, 2098f, 450f);
        path.quadTo(2086f, 336f, 1984.5f, 232.5f);
        path.quadTo(1883f, 129f, 1728f, 79f);
        path.quadTo(1596f, 40f, 1480f, 47f);
        path.quadTo(1364f, 54f, 1276.5f, 108.5f);
        path.quadTo(1189f, 163f, 1161f, 250f);
        path.close();
        path.moveTo(1161f, 250f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    /**
     * The circle is centred at (878, 731.5) with radius 877.5 and spans y -146..1609, so it needs
     * a +146 y shift to show whole. The plus spans x 366..1390 and y 219..1243, centred within
     * half a unit of the same point.
     */
    public static void drawAddCircle(Canvas canvas, Paint paint) {
        Path path = new Path();
        path.moveTo(1390f, 658f);
        path.lineTo(1390f, 805f);
        path.quadTo(1390f, 835f, 1368f, 856.5f);
        path.quadTo(1346f, 878f, 1317f, 878f);
        path.lineTo(1024f, 878f);
        path.lineTo(1024f, 1170f);
        path.quadTo(1024f, 1200f, 1002.5f, 1221.5f);
        path.quadTo(981f, 1243f, 951f, 1243f);
        path.lineTo(805f, 1243f);
        path.quadTo(775f, 1243f, 753f, 1221.5f);
        path.quadTo(731f, 1200f, 731f, 1170f);
        path.lineTo(731f, 878f);
        path.lineTo(439f, 878f);
        path.quadTo(409f, 878f, 387.5f, 856f);
        path.quadTo(366f, 834f, 366f, 805f);
        path.lineTo(366f, 658f);
        path.quadTo(366f, 628f, 387.5f, 606.5f);
        path.quadTo(409f, 585f, 439f, 585f);
        path.lineTo(731f, 585f);
        path.lineTo(731f, 293f);
        path.quadTo(731f, 263f, 753f, 241f);
        path.quadTo(775f, 219f, 805f, 219f);
        path.lineTo(951f, 219f);
        path.quadTo(981f, 219f, 1002.5f, 241f);
        path.quadTo(1024f, 263f, 1024f, 293f);
        path.lineTo(1024f, 585f);
        path.lineTo(1317f, 585f);
        path.quadTo(1347f, 585f, 1368.5f, 606.5f);
        path.quadTo(1390f, 628f, 1390f, 658f);
        path.close();
        path.moveTo(1390f, 658f);
        // The circle runs opposite to the plus contour, so under WINDING the plus is cut out of
        // the disc. If the plus is reversed or dropped, the result is a plain solid disc.
        path.moveTo(1755f, 731.5f);
        path.quadTo(1755f, 493f, 1637.5f, 291f);
        path.quadTo(1520f, 89f, 1318.5f, -28.5f);
        path.quadTo(1117f, -146f, 878f, -146f);
        path.quadTo(639f, -146f, 437f, -28.5f);
        path.quadTo(235f, 89f, 117.5f, 291f);
        path.quadTo(0f, 493f, 0f, 731.5f);
        path.quadTo(0f, 970f, 117.5f, 1172f);
        path.quadTo(235f, 1374f, 437f, 1491.5f);
        path.quadTo(639f, 1609f, 878f, 1609f);
        path.quadTo(1117f, 1609f, 1318.5f, 1491.5f);
        path.quadTo(1520f, 1374f, 1637.5f, 1172f);
        path.quadTo(1755f, 970f, 1755f, 731.5f);
        path.close();
        path.moveTo(1755f, 731.5f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }
}
