package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

// Drawing routines for vector icons; each builds one path and draws it with the caller's paint.
public class VectorIcons {

    /**
     * Rounded square, curved stroke and enclosing circle, drawn as a single path.
     */
    public static void drawRoundedFrame(Canvas canvas, Paint p) {
        // --- Inner rounded square ---
        Path inner = new Path();
        // This contour runs down its right edge first, against the direction of the circle, so
        // under the winding rule it opens a hole. Winding it the same way as the circle would fill
        // the square solid. It spans 731 to 1024 on both axes' 293-unit sides, with corner radius
        // 37.
        inner.moveTo(1024, 183); inner.lineTo(1024, 402);
        inner.quadTo(1024, 417, 1013, 428); inner.quadTo(1002, 439, 987, 439);
        inner.lineTo(768, 439); inner.quadTo(753, 439, 742, 428);
        inner.quadTo(731, 417, 731, 402); inner.lineTo(731, 183);
        inner.quadTo(731, 168, 742, 157); inner.quadTo(753, 146, 768, 146);
        inner.lineTo(987, 146); inner.quadTo(1002, 146, 1013, 157);
        inner.quadTo(1024, 168, 1024, 183); inner.close();
        inner.moveTo(1024, 183);

        // --- Curved stroke ---
        Path pipe = new Path();
        // This contour also winds against the circle, which is what leaves the stroke hollow. It
        // starts at its rightmost point, (1317, 951).
        pipe.moveTo(1317, 951); pipe.quadTo(1317, 1062, 1250, 1147.5f);
        pipe.quadTo(1183, 1233, 1084.5f, 1275); pipe.quadTo(986, 1317, 877.5f, 1317);
        pipe.quadTo(769, 1317, 671, 1275); pipe.quadTo(573, 1233, 506, 1147.5f);
        pipe.quadTo(439, 1062, 439, 951); pipe.lineTo(439, 938.5f); pipe.lineTo(439, 923.5f);
        pipe.quadTo(439, 923.5f, 440, 910.5f); pipe.quadTo(441, 897.5f, 443.5f, 897.5f);
        pipe.quadTo(446, 897.5f, 450, 888); pipe.quadTo(454, 878.5f, 460, 880);
        pipe.quadTo(466, 881.5f, 475, 878); pipe.lineTo(695, 878);
        pipe.quadTo(711, 878, 721, 888); pipe.quadTo(731, 898, 731, 914);
        pipe.quadTo(731, 928, 744, 945); pipe.quadTo(766, 980, 802, 1002);
        pipe.quadTo(838, 1024, 878, 1024); pipe.quadTo(923, 1024, 973, 999.5f);
        pipe.quadTo(1023, 975, 1023, 934); pipe.quadTo(1023, 896, 992.5f, 867.5f);
        pipe.quadTo(962, 839, 920, 817); pipe.quadTo(878, 795, 835, 769.5f);
        pipe.quadTo(792, 744, 761.5f, 697); pipe.quadTo(731, 650, 731, 585);
        pipe.lineTo(731, 572.5f); pipe.lineTo(731, 557.5f);
        pipe.quadTo(731, 557.5f, 732.5f, 544.5f); pipe.quadTo(734, 531.5f, 736, 531.5f);
        pipe.quadTo(738, 531.5f, 742, 522.5f); pipe.quadTo(746, 513.5f, 752.5f, 514.5f);
        pipe.quadTo(759, 515.5f, 768, 512); pipe.lineTo(987, 512);
        pipe.quadTo(1006, 512, 1014.5f, 524); pipe.quadTo(1023, 536, 1024, 552);
        pipe.quadTo(1025, 568, 1039.5f, 589.5f); pipe.quadTo(1054, 611, 1082, 626);
        pipe.quadTo(1151, 664, 1162, 671); pipe.quadTo(1233, 721, 1275, 794.5f);
        pipe.quadTo(1317, 868, 1317, 951); pipe.close();
        pipe.moveTo(1317, 951);

        // --- Enclosing circle ---
        Path circle = new Path();
        // The circle is centred at (877.5, 731.5) with radius 877.5. It therefore spans x 0 to
        // 1755 and y -146 to 1609, so its top 146 units lie above y = 0 unless the canvas is
        // translated.
        circle.moveTo(1755, 731.5f); circle.quadTo(1755, 493, 1637.5f, 291);
        circle.quadTo(1520, 89, 1318.5f, -28.5f); circle.quadTo(1117, -146, 878, -146);
        circle.quadTo(639, -146, 437, -28.5f); circle.quadTo(235, 89, 117.5f, 291);
        circle.quadTo(0, 493, 0, 731.5f); circle.quadTo(0, 970, 117.5f, 1172);
        circle.quadTo(235, 1374, 437, 1491.5f); circle.quadTo(639, 1609, 878, 1609);
        circle.quadTo(1117, 1609, 1318.5f, 1491.5f); circle.quadTo(1520, 1374, 1637.5f, 1172);
        circle.quadTo(1755, 970, 1755, 731.5f); circle.close();
        circle.moveTo(1755, 731.5f);

        // All contours are filled together so that their winding cuts the shapes out of the circle
        Path icon = new Path();
        // Winding counts add up regardless of order, so these three calls can be reordered without
        // changing the fill.
        icon.addPath(inner);
        icon.addPath(pipe);
        icon.addPath(circle);
        icon.setFillType(Path.FillType.WINDING);
        canvas.drawPath(icon, p);
    }


    /**
     * Three bars beside an outlined shape.
     */
    public static void drawListBars(Canvas canvas, Paint p) {
        Path bars = new Path();

        // Each bar is 14 wide and 6 tall with ends of radius 3. The bars sit 12 units apart, at y
        // 39, 51 and 63.
        Path b = new Path();
        b.moveTo(60f, 39f);
        b.lineTo(52f, 39f);
        b.cubicTo(50.3f, 39f, 49f, 40.3f, 49f, 42f);
        b.cubicTo(49f, 43.7f, 50.3f, 45f, 52f, 45f);
        b.lineTo(60f, 45f);
        b.cubicTo(61.7f, 45f, 63f, 43.7f, 63f, 42f);
        b.cubicTo(63f, 40.3f, 61.7f, 39f, 60f, 39f);
        b.close();
        b.moveTo(60f, 39f);
        bars.addPath(b);

        Path c = new Path();
        c.moveTo(60f, 51f);
        c.lineTo(52f, 51f);
        c.cubicTo(50.3f, 51f, 49f, 52.3f, 49f, 54f);
        c.cubicTo(49f, 55.7f, 50.3f, 57f, 52f, 57f);
        c.lineTo(60f, 57f);
        c.cubicTo(61.7f, 57f, 63f, 55.7f, 63f, 54f);
        c.cubicTo(63f, 52.3f, 61.7f, 51f, 60f, 51f);
        c.close();
        c.moveTo(60f, 51f);
        bars.addPath(c);

        // The third bar starts at x 53 instead of 49, so it is 10 wide, 4 units shorter than the
        // other two.
        Path d3 = new Path();
        d3.moveTo(60f, 63f);
        d3.lineTo(56f, 63f);
        d3.cubicTo(54.3f, 63f, 53f, 64.3f, 53f, 66f);
        d3.cubicTo(53f, 67.7f, 54.3f, 69f, 56f, 69f);
        d3.lineTo(60f, 69f);
        d3.cubicTo(61.7f, 69f, 63f, 67.7f, 63f, 66f);
        d3.cubicTo(63f, 64.3f, 61.7f, 63f, 60f, 63f);
        d3.close();
        d3.moveTo(60f, 63f);
        bars.addPath(d3);

        // This outer outline winds counterclockwise on screen. The contours below that wind the
        // other way cut holes out of it.
        Path e = new Path();
        e.moveTo(98.3f, 86.8f);
        e.lineTo(62.5f, 17.5f);
        e.cubicTo(60.9f, 14.4f, 57.8f, 12.6f, 54.3f, 12.6f);
        e.cubicTo(50.8f, 12.7f, 47.8f, 14.6f, 46.3f, 17.8f);
        e.lineTo(34.5f, 42.6f);
        e.lineTo(30.2f, 35.6f);
        e.cubicTo(31.9f, 33.1f, 32.1f, 29.7f, 30.4f, 27.0f);
        e.lineTo(27.9f, 23.1f);
        e.cubicTo(26.2f, 20.4f, 23.2f, 19.2f, 20.2f, 19.6f);
        e.lineTo(17.0f, 14.4f);
        e.cubicTo(16.1f, 13.0f, 14.3f, 12.6f, 12.9f, 13.4f);
        e.cubicTo(11.5f, 14.3f, 11.1f, 16.1f, 11.9f, 17.5f);
        e.lineTo(15.1f, 22.6f);
        e.cubicTo(13.3f, 25.1f, 13.1f, 28.5f, 14.8f, 31.3f);
        e.lineTo(17.3f, 35.2f);
        e.cubicTo(18.4f, 36.9f, 20.1f, 38.2f, 22.1f, 38.6f);
        e.cubicTo(22.7f, 38.7f, 23.3f, 38.8f, 23.8f, 38.8f);
        e.cubicTo(24.2f, 38.8f, 24.6f, 38.8f, 25.0f, 38.7f);
        e.lineTo(31.4f, 49.0f);
        e.lineTo(13.3f, 87.0f);
        e.cubicTo(12.0f, 89.8f, 12.2f, 93.1f, 13.8f, 95.7f);
        e.cubicTo(15.5f, 98.3f, 18.3f, 99.89999f, 21.5f, 99.89999f);
        e.lineTo(90.3f, 99.89999f);
        e.cubicTo(93.5f, 99.89999f, 96.4f, 98.3f, 98.0f, 95.49999f);
        e.cubicTo(99.7f, 92.9f, 99.8f, 89.6f, 98.3f, 86.8f);
        e.close();
        e.moveTo(98.3f, 86.8f);

        // This small contour winds against the outline and lies inside its left protrusion, so it
        // leaves a hole there.
        e.moveTo(22.4f, 32.1f);
        e.lineTo(22.4f, 32.1f);
        e.lineTo(19.9f, 28.2f);
        e.cubicTo(19.4f, 27.4f, 19.6f, 26.3f, 20.4f, 25.8f);
        e.cubicTo(20.7f, 25.6f, 21.0f, 25.5f, 21.3f, 25.5f);
        e.cubicTo(21.9f, 25.5f, 22.4f, 25.8f, 22.8f, 26.3f);
        e.lineTo(25.3f, 30.2f);
        e.cubicTo(25.8f, 31.0f, 25.6f, 32.1f, 24.8f, 32.6f);
        e.cubicTo(24.4f, 32.8f, 23.9f, 32.9f, 23.5f, 32.8f);
        e.cubicTo(23.0f, 32.7f, 22.7f, 32.5f, 22.4f, 32.1f);
        e.close();
        e.moveTo(22.4f, 32.1f);
        bars.addPath(e);

        // This inner outline winds against the outer one, so only the band between them stays
        // filled. Its detour around (55.9, 82.9), radius about 8.9, keeps that knob outside this
        // contour, so the knob stays filled.
        Path f = new Path();
        f.moveTo(92.9f, 92.5f);
        f.cubicTo(92.6f, 93.0f, 91.8f, 94.0f, 90.3f, 94.0f);
        f.lineTo(21.5f, 94.0f);
        f.cubicTo(20.4f, 94.0f, 19.5f, 93.5f, 18.9f, 92.6f);
        f.cubicTo(18.3f, 91.7f, 18.3f, 90.7f, 18.7f, 89.7f);
        f.lineTo(35.2f, 55.1f);
        f.lineTo(49.0f, 77.3f);
        f.cubicTo(47.8f, 78.8f, 47.0f, 80.8f, 47.0f, 82.9f);
        f.cubicTo(47.0f, 87.8f, 51.0f, 91.8f, 55.9f, 91.8f);
        f.cubicTo(60.8f, 91.8f, 64.8f, 87.8f, 64.8f, 82.9f);
        f.cubicTo(64.8f, 78.0f, 60.8f, 74.0f, 55.9f, 74.0f);
        f.cubicTo(55.3f, 74.0f, 54.7f, 74.1f, 54.1f, 74.2f);
        f.lineTo(38.3f, 48.7f);
        f.lineTo(51.7f, 20.5f);
        f.cubicTo(52.2f, 19.4f, 53.2f, 19.0f, 54.4f, 19.0f);
        f.cubicTo(54.4f, 19.0f, 54.4f, 19.0f, 54.5f, 19.0f);
        f.cubicTo(55.7f, 19.0f, 56.7f, 19.4f, 57.2f, 20.5f);
        f.lineTo(93.0f, 89.5f);
        f.cubicTo(93.7f, 90.9f, 93.2f, 92.1f, 92.9f, 92.5f);
        f.close();
        f.moveTo(92.9f, 92.5f);

        // This circle has radius 2.9 and winds against the outer outline. Inside the knob the
        // counts cancel to zero, which opens a hole in the knob's centre.
        f.moveTo(55.9f, 80.0f);
        f.cubicTo(57.5f, 80.0f, 58.8f, 81.3f, 58.8f, 82.9f);
        f.cubicTo(58.8f, 84.5f, 57.5f, 85.8f, 55.9f, 85.8f);
        f.cubicTo(54.3f, 85.8f, 53.0f, 84.5f, 53.0f, 82.9f);
        f.cubicTo(53.0f, 81.3f, 54.3f, 80.0f, 55.9f, 80.0f);
        f.close();
        f.moveTo(55.9f, 80.0f);
        bars.addPath(f);

        bars.setFillType(Path.FillType.WINDING);
        canvas.drawPath(bars, p);
    }

    /**
     * Ring target icon: three concentric circles filled as one path.
     */
    public static void drawRingTarget(Canvas canvas, Paint p) {
        // Outer circle
        Path bull = new Path();
        // The outer circle is centred at (1200, 1200) with radius 980.
        bull.moveTo(220, 1200);
        bull.quadTo(220, 1399, 297.5f, 1580.5f);
        bull.quadTo(375, 1762, 506.5f, 1893.5f);
        bull.quadTo(638, 2025, 819.5f, 2102.5f);
        bull.quadTo(1001, 2180, 1200, 2180);
        bull.quadTo(1399, 2180, 1580.5f, 2102.5f);
        bull.quadTo(1762, 2025, 1893.5f, 1893.5f);
        bull.quadTo(2025, 1762, 2102.5f, 1580.5f);
        bull.quadTo(2180, 1399, 2180, 1200);
        bull.quadTo(2180, 1001, 2102.5f, 819.5f);
        bull.quadTo(2025, 638, 1893.5f, 506.5f);
        bull.quadTo(1762, 375, 1580.5f, 297.5f);
        bull.quadTo(1399, 220, 1200, 220);
        bull.quadTo(1001, 220, 819.5f, 297.5f);
        bull.quadTo(638, 375, 506.5f, 506.5f);
        bull.quadTo(375, 638, 297.5f, 819.5f);
        bull.quadTo(220, 1001, 220, 1200);
        bull.close();
        bull.moveTo(220, 1200);
        // Middle circle, wound the other way so it cuts a ring out of the outer one
        Path r = new Path();
        // Its radius is about 732 (1932 - 1200), so the filled ring is 248 units thick.
        r.moveTo(469, 1200);
        r.quadTo(469, 1001, 567, 832.5f);
        r.quadTo(665, 664, 833, 566);
        r.quadTo(1001, 468, 1200, 468);
        r.quadTo(1349, 468, 1484.5f, 526);
        r.quadTo(1620, 584, 1718, 682);
        r.quadTo(1816, 780, 1874, 915.5f);
        r.quadTo(1932, 1051, 1932, 1200);
        r.quadTo(1932, 1349, 1874, 1484.5f);
        r.quadTo(1816, 1620, 1718, 1718);
        r.quadTo(1620, 1816, 1484.5f, 1874);
        r.quadTo(1349, 1932, 1200, 1932);
        r.quadTo(1001, 1932, 833, 1834);
        r.quadTo(665, 1736, 567, 1567.5f);
        r.quadTo(469, 1399, 469, 1200);
        r.close();
        r.moveTo(469, 1200);
        Path ring = new Path();
        ring.addPath(bull);
        ring.addPath(r);
        // Inner disc
        Path c = new Path();
        // The disc has radius 380 and winds the same way as the middle circle. Inside it the
        // counts sum to +1 - 1 - 1 = -1, which is nonzero, so it is filled, leaving a 352-unit gap
        // to the ring. It would also be filled if wound the other way.
        c.moveTo(820, 1200);
        c.quadTo(820, 1042, 931, 931);
        c.quadTo(1042, 820, 1200, 820);
        c.quadTo(1358, 820, 1469, 931);
        c.quadTo(1580, 1042, 1580, 1200);
        c.quadTo(1580, 1358, 1469, 1469);
        c.quadTo(1358, 1580, 1200, 1580);
        c.quadTo(1042, 1580, 931, 1469);
        c.quadTo(820, 1358, 820, 1200);
        c.close();
        c.moveTo(820, 1200);
        ring.addPath(c);
        ring.setFillType(Path.FillType.WINDING);
        canvas.drawPath(ring, p);
    }

    /**
     * This is a single non-crossing contour, so the fill rule does not change the result. The
     * inner corners lie about 311 units above, below, left and right of (805, 658).
     */
    public static void drawCloseCross(Canvas canvas, Paint p) {
        Path path = new Path();
        path.moveTo(1483, 244.5f); path.quadTo(1483, 199, 1451, 167);
        path.lineTo(1296, 11); path.quadTo(1264, -21, 1218.5f, -21);
        path.quadTo(1173, -21, 1141, 11); path.lineTo(805, 347);
        path.lineTo(469, 11); path.quadTo(437, -21, 391, -21);
        path.quadTo(345, -21, 313, 11); path.lineTo(158, 167);
        path.quadTo(126, 199, 126, 244.5f); path.quadTo(126, 290, 158, 322);
        path.lineTo(494, 658); path.lineTo(158, 994);
        path.quadTo(126, 1026, 126, 1072); path.quadTo(126, 1118, 158, 1150);
        path.lineTo(313, 1305); path.quadTo(345, 1337, 391, 1337);
        path.quadTo(437, 1337, 469, 1305); path.lineTo(805, 969);
        path.lineTo(1141, 1305); path.quadTo(1173, 1337, 1218.5f, 1337);
        path.quadTo(1264, 1337, 1296, 1305); path.lineTo(1451, 1150);
        path.quadTo(1483, 1118, 1483, 1072); path.quadTo(1483, 1026, 1451, 994);
        path.lineTo(1115, 658); path.lineTo(1451, 322);
        path.quadTo(1483, 290, 1483, 244.5f); path.close();
        path.moveTo(1483, 244.5f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, p);
    }

    /**
     * These are two separate contours, mirror images about x = 1199.5 (999 + 1400 = 2399). The
     * 401-unit gap keeps them from overlapping, so the fill rule does not change the result. Each
     * shaft is 400 tall (y 1000 to 1400) and each head 952 tall (y 724 to 1676).
     */
    public static void drawExchangeArrows(Canvas canvas, Paint p) {
        Path path = new Path();
        path.moveTo(481, 729); path.lineTo(28, 1182);
        path.quadTo(21, 1190, 21, 1200); path.quadTo(21, 1210, 28, 1218);
        path.lineTo(481, 1671); path.quadTo(487, 1676, 492, 1676);
        path.quadTo(499, 1676, 499, 1663); path.lineTo(499, 1400);
        path.lineTo(949, 1400); path.quadTo(970, 1400, 984.5f, 1385.5f);
        path.quadTo(999, 1371, 999, 1350); path.lineTo(999, 1050);
        path.quadTo(999, 1029, 984.5f, 1014.5f); path.quadTo(970, 1000, 949, 1000);
        path.lineTo(499, 1000); path.lineTo(499, 737);
        path.quadTo(499, 724, 492, 724); path.quadTo(487, 724, 481, 729);
        path.close();
        path.moveTo(481, 729);
        path.moveTo(1918, 729); path.quadTo(1912, 724, 1908, 724);
        path.quadTo(1900, 724, 1900, 737); path.lineTo(1900, 1000);
        path.lineTo(1450, 1000); path.quadTo(1429, 1000, 1414.5f, 1014.5f);
        path.quadTo(1400, 1029, 1400, 1050); path.lineTo(1400, 1350);
        path.quadTo(1400, 1371, 1414.5f, 1385.5f); path.quadTo(1429, 1400, 1450, 1400);
        path.lineTo(1900, 1400); path.lineTo(1900, 1663);
        path.quadTo(1900, 1676, 1908, 1676); path.quadTo(1912, 1676, 1918, 1671);
        path.lineTo(2371, 1218); path.quadTo(2378, 1210, 2378, 1200);
        path.quadTo(2378, 1190, 2371, 1182); path.close();
        path.moveTo(1918, 729);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, p);
    }
}
