/*
 * Draws fixed vector icons onto an Android Canvas through static methods that share no state and
 * need no particular call order. Each method creates fresh Path objects and traces every contour
 * from hard-coded points with moveTo, lineTo, quadTo and cubicTo, closing each one. It then
 * selects the WINDING (non-zero) fill rule and makes exactly one drawPath call with the caller's
 * Paint, so colour, style and anti-aliasing come from the caller and the canvas is never
 * transformed or saved. Holes come from direction: a contour traced opposite to the one around it
 * brings the winding count back to zero, so that area stays empty. Icons built from cubic curves
 * sit within about 4 to 105 units, while those built from quadratic or straight segments span up
 * to about 2800 units and some reach negative x or y, so the caller must size and place each icon
 * with canvas transforms.
 */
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
        // The first contour is a rounded square spanning x 731 to 1024 and y 146 to 439, 293 units
        // a side. Two quadratic curves of about 37 units round each corner, for example 1024,402
        // through 1013,428 to 987,439. Its right edge runs from y 183 down to 402, which is the
        // clockwise sense on a canvas whose y grows downward. The circle below runs the other way.
        inner.moveTo(1024, 183); inner.lineTo(1024, 402);
        inner.quadTo(1024, 417, 1013, 428); inner.quadTo(1002, 439, 987, 439);
        inner.lineTo(768, 439); inner.quadTo(753, 439, 742, 428);
        inner.quadTo(731, 417, 731, 402); inner.lineTo(731, 183);
        inner.quadTo(731, 168, 742, 157); inner.quadTo(753, 146, 768, 146);
        inner.lineTo(987, 146); inner.quadTo(1002, 146, 1013, 157);
        inner.quadTo(1024, 168, 1024, 183); inner.close();
        // After close() this moveTo only records a start point with no segment after it, so it
        // adds nothing to the filled area when inner is appended to icon.
        inner.moveTo(1024, 183);

        // --- Curved stroke ---
        Path pipe = new Path();
        // The second contour starts on its right side at 1317,951 and heads down toward its lowest
        // point at y 1317, so like the square it is traced clockwise. It spans x 439 to 1317 and y
        // 512 to 1317. Its top edge lies at y 878 on the left and at y 512 on the right, and an
        // S-shaped run joins the two.
        pipe.moveTo(1317, 951); pipe.quadTo(1317, 1062, 1250, 1147.5f);
        pipe.quadTo(1183, 1233, 1084.5f, 1275); pipe.quadTo(986, 1317, 877.5f, 1317);
        pipe.quadTo(769, 1317, 671, 1275); pipe.quadTo(573, 1233, 506, 1147.5f);
        // These two straight segments both lie on x 439, first from y 951 up to 938.5 and then on
        // to 923.5, so together they trace the same edge a single segment would.
        pipe.quadTo(439, 1062, 439, 951); pipe.lineTo(439, 938.5f); pipe.lineTo(439, 923.5f);
        // The short curves from here to the straight run at y 878 round the upper-left corner of
        // this part in steps of a few units, from x 439 out to x 475.
        pipe.quadTo(439, 923.5f, 440, 910.5f); pipe.quadTo(441, 897.5f, 443.5f, 897.5f);
        pipe.quadTo(446, 897.5f, 450, 888); pipe.quadTo(454, 878.5f, 460, 880);
        pipe.quadTo(466, 881.5f, 475, 878); pipe.lineTo(695, 878);
        pipe.quadTo(711, 878, 721, 888); pipe.quadTo(731, 898, 731, 914);
        pipe.quadTo(731, 928, 744, 945); pipe.quadTo(766, 980, 802, 1002);
        pipe.quadTo(838, 1024, 878, 1024); pipe.quadTo(923, 1024, 973, 999.5f);
        pipe.quadTo(1023, 975, 1023, 934); pipe.quadTo(1023, 896, 992.5f, 867.5f);
        pipe.quadTo(962, 839, 920, 817); pipe.quadTo(878, 795, 835, 769.5f);
        pipe.quadTo(792, 744, 761.5f, 697); pipe.quadTo(731, 650, 731, 585);
        // The same two-step straight run and small corner curves recur here on x 731, from y 585
        // up to 557.5, before the straight top edge at y 512 from x 768 to 987.
        pipe.lineTo(731, 572.5f); pipe.lineTo(731, 557.5f);
        pipe.quadTo(731, 557.5f, 732.5f, 544.5f); pipe.quadTo(734, 531.5f, 736, 531.5f);
        pipe.quadTo(738, 531.5f, 742, 522.5f); pipe.quadTo(746, 513.5f, 752.5f, 514.5f);
        pipe.quadTo(759, 515.5f, 768, 512); pipe.lineTo(987, 512);
        // From the top edge the outline turns down through 1024,552 and swings out through
        // 1082,626 and 1162,671 to 1317,951. This forms the right-hand bulge that closes back at
        // the start point.
        pipe.quadTo(1006, 512, 1014.5f, 524); pipe.quadTo(1023, 536, 1024, 552);
        pipe.quadTo(1025, 568, 1039.5f, 589.5f); pipe.quadTo(1054, 611, 1082, 626);
        pipe.quadTo(1151, 664, 1162, 671); pipe.quadTo(1233, 721, 1275, 794.5f);
        pipe.quadTo(1317, 868, 1317, 951); pipe.close();
        pipe.moveTo(1317, 951);

        // --- Enclosing circle ---
        Path circle = new Path();
        // The third contour approximates a circle with twelve quadratic curves. Its x runs from 0
        // to 1755 and its y from -146 to 1609, giving centre 877.5,731.5 and radius 877.5. It
        // leaves its rightmost point upward, toward y 291, which is counterclockwise on screen.
        // Its top reaches y -146, above the canvas origin, so that band lies above y 0 unless the
        // caller translates.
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
        // Under WINDING each point's count is the sum over all contours, so the order of these
        // addPath calls does not change the result. Inside the square or the curved shape the
        // count is +1 from that contour and -1 from the circle, which sums to zero.
        icon.addPath(inner);
        icon.addPath(pipe);
        icon.addPath(circle);
        icon.setFillType(Path.FillType.WINDING);
        // The fill rule matters only when the paint's style fills. With a stroke style the three
        // contours are outlined separately instead.
        canvas.drawPath(icon, p);
    }


    /**
     * Three bars beside an outlined shape.
     */
    public static void drawListBars(Canvas canvas, Paint p) {
        // bars collects every piece. Each group of contours is built in its own Path and then
        // appended, so the final drawPath sees all contours at once and applies one fill rule to
        // them.
        Path bars = new Path();

        // Each bar is a pill 6 units tall with round ends of radius 3. A cubic whose control
        // points sit 1.7 units from the corner approximates a quarter circle of radius 3: here
        // 52,39 runs through 50.3,39 and 49,40.3 to 49,42. This first bar spans x 49 to 63 and y
        // 39 to 45.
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

        // The second bar keeps the same 14-unit width but sits 12 units lower, at y 51 to 57.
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

        // The third bar keeps its right end at x 63 but starts its left cap at x 53, so it is 10
        // units long instead of 14. Its y of 63 to 69 keeps the 12-unit spacing.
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

        // The first contour of e is the largest outline, spanning roughly x 11 to 100 and y 12.6
        // to 99.9. It starts at 98.3,86.8 and climbs its right side to 62.5,17.5, which is the
        // counterclockwise sense on a y-down canvas.
        Path e = new Path();
        e.moveTo(98.3f, 86.8f);
        e.lineTo(62.5f, 17.5f);
        e.cubicTo(60.9f, 14.4f, 57.8f, 12.6f, 54.3f, 12.6f);
        e.cubicTo(50.8f, 12.7f, 47.8f, 14.6f, 46.3f, 17.8f);
        // From 34.5,42.6 the outline detours up and left through a small rounded arm that reaches
        // near 12,15. It comes back at 31.4,49.0, so that arm is part of this same contour.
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

        // A second contour in the same Path e: a small rounded shape around x 19.4 to 25.8 and y
        // 25.5 to 32.9, lying in the arm traced above.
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

        // The first contour of f starts at 92.9,92.5 and runs leftward along y 94, the clockwise
        // sense, opposite to e's first contour; opposite senses are what WINDING needs for
        // overlapping areas to cancel. Through 49,77.3, 55.9,91.8, 64.8,82.9 and 55.9,74 its
        // outline also wraps a loop of radius about 8.9 around 55.9,82.9.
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

        // The second contour of f is a small circle of radius 2.9 (58.8 minus 55.9), centred on
        // the same point as the larger loop above.
        f.moveTo(55.9f, 80.0f);
        f.cubicTo(57.5f, 80.0f, 58.8f, 81.3f, 58.8f, 82.9f);
        f.cubicTo(58.8f, 84.5f, 57.5f, 85.8f, 55.9f, 85.8f);
        f.cubicTo(54.3f, 85.8f, 53.0f, 84.5f, 53.0f, 82.9f);
        f.cubicTo(53.0f, 81.3f, 54.3f, 80.0f, 55.9f, 80.0f);
        f.close();
        f.moveTo(55.9f, 80.0f);
        bars.addPath(f);

        // The fill rule is set only on bars. The fill types of b, c, d3, e and f play no part,
        // because only bars is drawn.
        bars.setFillType(Path.FillType.WINDING);
        canvas.drawPath(bars, p);
    }

    /**
     * Ring target icon: three concentric circles filled as one path.
     */
    public static void drawRingTarget(Canvas canvas, Paint p) {
        // Outer circle
        Path bull = new Path();
        // The outer circle is centred at 1200,1200 with radius 980, since x and y both span 220 to
        // 2180, and it uses sixteen quadratic curves. It leaves its leftmost point downward,
        // toward y 1580.5, which is the counterclockwise sense on screen.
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
        // r spans x 469 to 1932 and y 468 to 1932, for a radius of about 731.5. It leaves its
        // leftmost point upward toward y 832.5, so it is traced clockwise.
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
        // ring is a third Path. Appending bull and r here, and c later, yields one path that holds
        // all three contours under a single fill rule.
        Path ring = new Path();
        ring.addPath(bull);
        ring.addPath(r);
        // Inner disc
        Path c = new Path();
        // c is a circle of radius 380 around 1200,1200 (from 820 to 1580), starting at its
        // leftmost point and moving up, clockwise like r. The winding counts are: inside bull but
        // outside r, -1 (filled); inside r but outside c, -1+1=0 (empty); inside c, -1+1+1=+1
        // (filled). The result is a filled disc inside an empty band inside a filled ring.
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
        // The counts here are only 0 and plus or minus 1, so EVEN_ODD would fill the same areas as
        // WINDING.
        ring.setFillType(Path.FillType.WINDING);
        canvas.drawPath(ring, p);
    }

    /**
     * One contour outlines an X spanning x 126 to 1483 and y -21 to 1337. The four arms meet at
     * inner corners 805,347, 494,658, 805,969 and 1115,658, so they cross near 805,658.
     */
    public static void drawCloseCross(Canvas canvas, Paint p) {
        Path path = new Path();
        // Two quadratic curves round the outer end of each arm, for example 1451,167 around
        // 1483,199 to 1483,244.5. Straight 45-degree segments such as 1141,11 to 805,347, which
        // changes x and y by 336 each, run between the arm ends and the inner corners.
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
        // After close() this lone moveTo adds no area.
        path.moveTo(1483, 244.5f);
        // This is a single contour that does not cross itself, so the choice of fill rule does not
        // change what is filled.
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, p);
    }

    /**
     * Two separate contours each form a shaft with an arrowhead, pointing away from each other:
     * the left tip is at 21,1200 and the right tip at 2378,1200.
     */
    public static void drawExchangeArrows(Canvas canvas, Paint p) {
        Path path = new Path();
        // In the left arrow, the head's slanted edges run from 481,729 and 481,1671 to the rounded
        // tip at x 21 to 28. Its rear edge lies on x 499, and the shaft fills y 1000 to 1400 out
        // to a rounded end at x 999.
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
        // No segment follows this moveTo before the next one, so only the point 1918,729 starts
        // the second contour.
        path.moveTo(481, 729);
        // The right arrow mirrors the left one about x 1199.5: each x becomes 2399 minus x, so 481
        // maps to 1918, 999 to 1400 and the tip at 21 to 2378, while y is unchanged.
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
        // The left arrow stops at x 999 and the right one starts at x 1400, so the contours never
        // overlap and winding direction has no effect here.
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, p);
    }

// Vector icon drawing routines; each one builds a filled path and draws it onto the canvas.

    /**
     * Up and down arrows.
     */
    public static void drawDownloadIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // The lower contour is a shaft at x 1000 to 1400, from y 1401 to 1901, plus a head
        // spanning x 724 to 1676. Its tip at 1200,2379 has the largest y in the icon.
        path.moveTo(1050, 1401);
        path.quadTo(1036, 1401, 1024.5f, 1407.5f);
        path.quadTo(1013, 1414, 1006.5f, 1425.5f);
        path.quadTo(1000, 1437, 1000, 1451);
        path.lineTo(1000, 1901);
        path.lineTo(737, 1901);
        path.quadTo(724, 1901, 724, 1908);
        path.quadTo(724, 1913, 729, 1919);
        path.lineTo(1182, 2372);
        path.quadTo(1190, 2379, 1200, 2379);
        path.quadTo(1210, 2379, 1218, 2372);
        path.lineTo(1671, 1919);
        path.quadTo(1676, 1913, 1676, 1908);
        path.quadTo(1676, 1901, 1663, 1901);
        path.lineTo(1400, 1901);
        path.lineTo(1400, 1451);
        path.quadTo(1400, 1430, 1385.5f, 1415.5f);
        path.quadTo(1371, 1401, 1350, 1401);
        path.lineTo(1050, 1401);
        path.close();
        path.moveTo(1050, 1401);

        // The upper contour mirrors the lower one about y 1200.5: each y becomes 2401 minus y. So
        // the tip at 2379 maps to 22, the head base at 1901 to 500 and the shaft end at 1401 to
        // 1000.
        path.moveTo(1182, 29);
        path.lineTo(729, 482);
        path.quadTo(724, 488, 724, 492);
        path.quadTo(724, 500, 737, 500);
        path.lineTo(1000, 500);
        path.lineTo(1000, 950);
        path.quadTo(1000, 971, 1014.5f, 985.5f);
        path.quadTo(1029, 1000, 1050, 1000);
        path.lineTo(1350, 1000);
        path.quadTo(1371, 1000, 1385.5f, 985.5f);
        path.quadTo(1400, 971, 1400, 950);
        path.lineTo(1400, 500);
        path.lineTo(1663, 500);
        path.quadTo(1676, 500, 1676, 492);
        path.quadTo(1676, 488, 1671, 482);
        path.lineTo(1218, 29);
        path.quadTo(1210, 22, 1200, 22);
        path.quadTo(1190, 22, 1182, 29);
        path.close();
        path.moveTo(1182, 29);

        // The shafts end at y 1000 and y 1401, leaving a 401-unit gap, so the contours do not
        // overlap and the fill rule has no visible effect.
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    /**
     * Floppy disk.
     */
    public static void drawDocumentIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // Contour 1 is a plain rectangle, x 439 to 1317 and y 0 to 439, traced rightward along its
        // top edge, which is clockwise on a y-down canvas. The final lineTo already returns to the
        // start, so close() adds no length.
        path.moveTo(439, 0);
        path.lineTo(1317, 0);
        path.lineTo(1317, 439);
        path.lineTo(439, 439);
        path.lineTo(439, 0);
        path.close();
        path.moveTo(439, 0);

        // Contour 2 also starts clockwise, along y 0. It covers x 146 to 1609 and y 0 to 1463
        // minus two slots that open to its edges. One slot comes in from the top, x 293 to 1463,
        // down to y 585. The other comes in from the bottom, x 293 to 1170, up to y 878. The
        // contour also has a cut lower-right corner from 1609,1024 to 1170,1463.
        path.moveTo(1463, 0);
        path.lineTo(1609, 0);
        path.lineTo(1609, 1024);
        path.quadTo(1609, 1040, 1597.5f, 1068);
        path.quadTo(1586, 1096, 1575, 1107);
        path.lineTo(1254, 1429);
        path.quadTo(1243, 1440, 1215, 1451.5f);
        path.quadTo(1187, 1463, 1170, 1463);
        path.lineTo(1170, 987);
        path.quadTo(1170, 941, 1138, 909.5f);
        path.quadTo(1106, 878, 1061, 878);
        path.lineTo(402, 878);
        path.quadTo(356, 878, 324.5f, 910);
        path.quadTo(293, 942, 293, 987);
        path.lineTo(293, 1463);
        path.lineTo(146, 1463);
        path.lineTo(146, 0);
        path.lineTo(293, 0);
        path.lineTo(293, 475);
        path.quadTo(293, 521, 325, 553);
        path.quadTo(357, 585, 402, 585);
        path.lineTo(1353, 585);
        path.quadTo(1399, 585, 1431, 553);
        path.quadTo(1463, 521, 1463, 475);
        path.lineTo(1463, 0);
        path.close();
        path.moveTo(1463, 0);

        // Contour 3, a rounded rectangle at x 731 to 1024 and y 1024 to 1463, sits inside contour
        // 2's bottom slot. It is traced clockwise, down its right edge first.
        path.moveTo(1024, 1061);
        path.lineTo(1024, 1426);
        path.quadTo(1024, 1441, 1013, 1452);
        path.quadTo(1002, 1463, 987, 1463);
        path.lineTo(768, 1463);
        path.quadTo(753, 1463, 742, 1452);
        path.quadTo(731, 1441, 731, 1426);
        path.lineTo(731, 1061);
        path.quadTo(731, 1046, 742, 1035);
        path.quadTo(753, 1024, 768, 1024);
        path.lineTo(987, 1024);
        path.quadTo(1002, 1024, 1013, 1035);
        path.quadTo(1024, 1046, 1024, 1061);
        path.close();
        path.moveTo(1024, 1061);

        // Contour 4 is the outer body, x 0 to 1755 and y -146 to 1609, with a cut lower-right
        // corner. It climbs its right edge first, so it runs counterclockwise. Each point inside
        // one of contours 1 to 3 counts +1-1=0 and stays empty; the rest of the body counts -1 and
        // is filled.
        path.moveTo(1755, 1024);
        path.lineTo(1755, -37);
        path.quadTo(1755, -83, 1723, -114.5f);
        path.quadTo(1691, -146, 1646, -146);
        path.lineTo(110, -146);
        path.quadTo(64, -146, 32, -114);
        path.quadTo(0, -82, 0, -37);
        path.lineTo(0, 1499);
        path.quadTo(0, 1545, 32, 1577);
        path.quadTo(64, 1609, 110, 1609);
        path.lineTo(1170, 1609);
        path.quadTo(1216, 1609, 1271, 1586);
        path.quadTo(1326, 1563, 1358, 1531);
        path.lineTo(1678, 1211);
        path.quadTo(1710, 1179, 1732.5f, 1124.5f);
        path.quadTo(1755, 1070, 1755, 1024);
        path.close();
        path.moveTo(1755, 1024);

        // The cut-outs depend on these opposite senses. Reversing the point order of any one of
        // contours 1 to 3 would make its count -2 and turn it into a filled patch.
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    /**
     * Sliders icon.
     */
    public static void drawToggleIcon(Canvas canvas, Paint paint) {
        // All five contours share a 100-unit space. Rows are centred on y 26, 56 and 86, 30 units
        // apart, and each bar is 6 units tall with radius-3 ends.
        Path path = new Path();

        // This bar runs from x 12 to 42 on the row at y 26.
        path.moveTo(12, 26);
        path.cubicTo(12, 24.3f, 13.3f, 23, 15, 23);
        path.lineTo(39, 23);
        path.cubicTo(40.7f, 23, 42, 24.3f, 42, 26);
        path.cubicTo(42, 27.7f, 40.7f, 29, 39, 29);
        path.lineTo(15, 29);
        path.cubicTo(13.3f, 29, 12, 27.7f, 12, 26);
        path.close();
        path.moveTo(12, 26);

        // This bar runs from x 57 to 75 on the same row, leaving a 15-unit gap after the first
        // one.
        path.moveTo(60, 29);
        path.lineTo(72, 29);
        path.cubicTo(73.7f, 29, 75, 27.7f, 75, 26);
        path.cubicTo(75, 24.3f, 73.7f, 23, 72, 23);
        path.lineTo(60, 23);
        path.cubicTo(58.3f, 23, 57, 24.3f, 57, 26);
        path.cubicTo(57, 27.7f, 58.3f, 29, 60, 29);
        path.close();
        path.moveTo(60, 29);

        // This contour joins a vertical stem, x 79 to 85 from y 12 down to about 59, to arms that
        // reach x 100 on rows 26 and 56. It also joins an open band between radius 8 and 14 around
        // 71,56. The curves through 71,64, 63,56 and 71,48 trace the band's inner edge, and those
        // through 57,56 and 71,70 trace its outer edge.
        path.moveTo(97, 53);
        path.lineTo(85, 53);
        path.lineTo(85, 29);
        path.lineTo(97, 29);
        path.cubicTo(98.7f, 29, 100, 27.7f, 100, 26);
        path.cubicTo(100, 24.3f, 98.7f, 23, 97, 23);
        path.lineTo(85, 23);
        path.lineTo(85, 15);
        path.cubicTo(85, 13.3f, 83.7f, 12, 82, 12);
        path.cubicTo(80.3f, 12, 79, 13.3f, 79, 15);
        path.lineTo(79, 55);
        path.cubicTo(79, 55.2f, 79, 55.3f, 79.1f, 55.5f);
        path.cubicTo(79.1f, 55.7f, 79, 55.8f, 79, 56);
        path.cubicTo(79, 60.4f, 75.4f, 64, 71, 64);
        path.cubicTo(66.6f, 64, 63, 60.4f, 63, 56);
        path.cubicTo(63, 51.6f, 66.6f, 48, 71, 48);
        // The two curves from 71,48 to 71,42 form a radius-3 cap that joins the band's inner and
        // outer edges.
        path.cubicTo(72.7f, 48, 74, 46.7f, 74, 45);
        path.cubicTo(74, 43.3f, 72.7f, 42, 71, 42);
        path.cubicTo(63.3f, 42, 57, 48.3f, 57, 56);
        path.cubicTo(57, 63.7f, 63.3f, 70, 71, 70);
        path.cubicTo(77.7f, 70, 83.3f, 65.3f, 84.7f, 59);
        path.lineTo(97, 59);
        path.cubicTo(98.7f, 59, 100, 57.7f, 100, 56);
        path.cubicTo(100, 54.3f, 98.7f, 53, 97, 53);
        path.close();
        path.moveTo(97, 53);

        // This bar runs from x 12 to 42 on the row at y 56.
        path.moveTo(15, 59);
        path.lineTo(39, 59);
        path.cubicTo(40.7f, 59, 42, 57.7f, 42, 56);
        path.cubicTo(42, 54.3f, 40.7f, 53, 39, 53);
        path.lineTo(15, 53);
        path.cubicTo(13.3f, 53, 12, 54.3f, 12, 56);
        path.cubicTo(12, 57.7f, 13.3f, 59, 15, 59);
        path.close();
        path.moveTo(15, 59);

        // The last contour has the same structure one row lower and further left: a stem at x 47
        // to 53 from y 12, a band between radius 8 and about 14 around 39,86, and arms out to x 12
        // and x 100 at y 83 to 89.
        path.moveTo(97, 83);
        path.lineTo(53, 83);
        path.lineTo(53, 15);
        path.cubicTo(53, 13.3f, 51.7f, 12, 50, 12);
        path.cubicTo(48.3f, 12, 47, 13.3f, 47, 15);
        path.lineTo(47, 86);
        path.cubicTo(47, 90.4f, 43.4f, 94, 39, 94);
        path.cubicTo(34.6f, 94, 31, 90.4f, 31, 86);
        path.cubicTo(31, 81.6f, 34.6f, 78, 39, 78);
        path.cubicTo(40.7f, 78, 42, 76.7f, 42, 75);
        path.cubicTo(42, 73.3f, 40.7f, 72, 39, 72);
        path.cubicTo(32.3f, 72, 26.7f, 76.7f, 25.3f, 83);
        path.lineTo(15, 83);
        path.cubicTo(13.3f, 83, 12, 84.3f, 12, 86);
        path.cubicTo(12, 87.7f, 13.3f, 89, 15, 89);
        path.lineTo(25.3f, 89);
        path.cubicTo(26.7f, 95.3f, 32.3f, 100, 39, 100);
        path.cubicTo(45.7f, 100, 51.3f, 95.3f, 52.7f, 89);
        path.lineTo(97, 89);
        path.cubicTo(98.7f, 89, 100, 87.7f, 100, 86);
        path.cubicTo(100, 84.3f, 98.7f, 83, 97, 83);
        path.close();
        path.moveTo(97, 83);

        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    /**
     * Crosshair-like gear icon.
     */
    public static void drawGearIcon(Canvas canvas, Paint paint) {
        // Both contours share the centre 877.5,731.5; the outer one spans x 0 to 1755 and y -146
        // to 1609.
        Path path = new Path();

        // Inner contour
        path.moveTo(1368, 585);
        path.lineTo(1243, 585);
        path.quadTo(1213, 585, 1191.5f, 607);
        path.quadTo(1170, 629, 1170, 658);
        path.lineTo(1170, 805);
        path.quadTo(1170, 835, 1192, 856.5f);
        path.quadTo(1214, 878, 1243, 878);
        path.lineTo(1368, 878);
        path.quadTo(1331, 1001, 1239, 1093);
        path.quadTo(1147, 1185, 1024, 1222);
        path.lineTo(1024, 1097);
        path.quadTo(1024, 1067, 1002.5f, 1045.5f);
        path.quadTo(981, 1024, 951, 1024);
        path.lineTo(805, 1024);
        path.quadTo(775, 1024, 753, 1045.5f);
        path.quadTo(731, 1067, 731, 1097);
        path.lineTo(731, 1222);
        path.quadTo(608, 1185, 516, 1093);
        path.quadTo(424, 1001, 387, 878);
        path.lineTo(512, 878);
        path.quadTo(542, 878, 563.5f, 856);
        path.quadTo(585, 834, 585, 805);
        path.lineTo(585, 658);
        path.quadTo(585, 628, 563.5f, 606.5f);
        path.quadTo(542, 585, 512, 585);
        path.lineTo(387, 585);
        path.quadTo(424, 462, 516, 370);
        path.quadTo(608, 278, 731, 241);
        path.lineTo(731, 366);
        path.quadTo(731, 396, 753, 417.5f);
        path.quadTo(775, 439, 805, 439);
        path.lineTo(951, 439);
        path.quadTo(981, 439, 1002.5f, 417);
        path.quadTo(1024, 395, 1024, 366);
        path.lineTo(1024, 241);
        path.quadTo(1147, 278, 1239, 370);
        path.quadTo(1331, 462, 1368, 585);
        path.close();
        path.moveTo(1368, 585);

        // Outer contour
        path.moveTo(1755, 805);
        path.lineTo(1755, 658);
        path.quadTo(1755, 628, 1733.5f, 606.5f);
        path.quadTo(1712, 585, 1682, 585);
        path.lineTo(1519, 585);
        // Between tabs the outer edge curves from 1519,585 to 1024,90, while the matching inner
        // edge curves from 1368,585 to 1024,241. The ring there is therefore about 151 units
        // thick: 1519 minus 1368, or 241 minus 90.
        path.quadTo(1477, 401, 1342.5f, 267);
        path.quadTo(1208, 133, 1024, 90);
        path.lineTo(1024, -73);
        path.quadTo(1024, -103, 1002.5f, -124.5f);
        path.quadTo(981, -146, 951, -146);
        path.lineTo(805, -146);
        path.quadTo(775, -146, 753, -124.5f);
        path.quadTo(731, -103, 731, -73);
        path.lineTo(731, 90);
        path.quadTo(547, 132, 413, 266.5f);
        path.quadTo(279, 401, 237, 585);
        path.lineTo(73, 585);
        path.quadTo(43, 585, 21.5f, 607);
        path.quadTo(0, 629, 0, 658);
        path.lineTo(0, 805);
        path.quadTo(0, 835, 21.5f, 856.5f);
        path.quadTo(43, 878, 73, 878);
        path.lineTo(237, 878);
        path.quadTo(279, 1062, 413, 1196);
        path.quadTo(547, 1330, 731, 1373);
        path.lineTo(731, 1536);
        path.quadTo(731, 1566, 753, 1587.5f);
        path.quadTo(775, 1609, 805, 1609);
        path.lineTo(951, 1609);
        path.quadTo(981, 1609, 1002.5f, 1587.5f);
        path.quadTo(1024, 1566, 1024, 1536);
        path.lineTo(1024, 1373);
        path.quadTo(1208, 1331, 1342.5f, 1196.5f);
        path.quadTo(1477, 1062, 1519, 878);
        path.lineTo(1682, 878);
        path.quadTo(1712, 878, 1733.5f, 856.5f);
        path.quadTo(1755, 835, 1755, 805);
        path.close();
        path.moveTo(1755, 805);

        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    /**
     * Magnifying glass.
     */
    public static void drawSearchIcon(Canvas canvas, Paint paint) {
        Path path = new Path();

        // Lens opening
        path.moveTo(1317, 804.5f);
        path.quadTo(1317, 1016, 1166.5f, 1166.5f);
        path.quadTo(1016, 1317, 804.5f, 1317);
        path.quadTo(593, 1317, 443, 1166.5f);
        path.quadTo(293, 1016, 293, 804.5f);
        path.quadTo(293, 593, 443, 443);
        path.quadTo(593, 293, 804.5f, 293);
        path.quadTo(1016, 293, 1166.5f, 443);
        path.quadTo(1317, 593, 1317, 804.5f);
        path.close();
        path.moveTo(1317, 804.5f);

        // Lens rim and handle
        path.moveTo(1902, -146);
        path.quadTo(1902, -205, 1858.5f, -249);
        path.quadTo(1815, -293, 1755, -293);
        path.quadTo(1693, -293, 1653, -249);
        // Together with the later segment from 1467,349 to 1859,-43, this straight run forms one
        // of the handle's two long sides. Both change x and y by about 392 each, so the handle
        // runs at 45 degrees and reaches y -293, above the origin.
        path.lineTo(1261, 142);
        path.quadTo(1056, 0, 805, 0);
        path.quadTo(642, 0, 492.5f, 63.5f);
        path.quadTo(343, 127, 235, 235);
        path.quadTo(127, 343, 63.5f, 492);
        path.quadTo(0, 641, 0, 804.5f);
        path.quadTo(0, 968, 63.5f, 1117);
        path.quadTo(127, 1266, 235, 1374);
        path.quadTo(343, 1482, 492, 1545.5f);
        path.quadTo(641, 1609, 804.5f, 1609);
        path.quadTo(968, 1609, 1117, 1545.5f);
        path.quadTo(1266, 1482, 1374, 1374);
        path.quadTo(1482, 1266, 1545.5f, 1117);
        path.quadTo(1609, 968, 1609, 805);
        path.quadTo(1609, 554, 1467, 349);
        path.lineTo(1859, -43);
        path.quadTo(1902, -85, 1902, -146);
        path.close();
        path.moveTo(1902, -146);

        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }


// Draws vector icons as filled paths onto a canvas.
    public static void drawSwitch(Canvas c, Paint sharedPaint) {
        // Three rows each consist of a bar 6 units tall joined to a knob of radius 11 that has a
        // concentric hole of radius 5. The rows sit at y 29, 59 and 89, with knobs at x 89, 41 and
        // 66.
        Path p = new Path();
        // In row 1 the bar runs from its radius-3 end at x 12 to 78.4, where it meets the knob
        // around 89,29 (x 78 to 100, y 18 to 40). The contour leaves rightward along the bar's
        // lower edge, so it runs counterclockwise on screen.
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
        // The hole starts at the knob's top and moves right, which is clockwise, so the counts
        // cancel inside it. The knob therefore shows as a ring 6 units wide (11 minus 5).
        p.moveTo(89f, 24f);
        p.cubicTo(91.8f, 24f, 94f, 26.2f, 94f, 29f);
        p.cubicTo(94f, 31.8f, 91.8f, 34f, 89f, 34f);
        p.cubicTo(86.2f, 34f, 84f, 31.8f, 84f, 29f);
        p.cubicTo(84f, 26.2f, 86.2f, 24f, 89f, 24f);
        p.close();
        p.moveTo(89f, 24f);
        // Row 2 has bars on both sides of the knob around 41,59. A bar edge lies 3 units from the
        // knob's centre line, so it meets the circle sqrt(11*11 - 3*3), about 10.6 units, from the
        // centre. That is at x 30.4 and 51.6.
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
        // This is the hole for row 2's knob, again clockwise: from its bottom at 41,64 it heads
        // toward the left side.
        p.moveTo(41f, 64f);
        p.cubicTo(38.2f, 64f, 36f, 61.8f, 36f, 59f);
        p.cubicTo(36f, 56.2f, 38.2f, 54f, 41f, 54f);
        p.cubicTo(43.8f, 54f, 46f, 56.2f, 46f, 59f);
        p.cubicTo(46f, 61.8f, 43.8f, 64f, 41f, 64f);
        p.close();
        p.moveTo(41f, 64f);
        // Row 3 repeats the pattern with the knob at 66,89, where the bar meets the circle at x
        // 55.4 and 76.6, that is 66 plus or minus 10.6.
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
        // This is the clockwise hole that turns row 3's knob into a ring.
        p.moveTo(66f, 94f);
        p.cubicTo(63.2f, 94f, 61f, 91.8f, 61f, 89f);
        p.cubicTo(61f, 86.2f, 63.2f, 84f, 66f, 84f);
        p.cubicTo(68.8f, 84f, 71f, 86.2f, 71f, 89f);
        p.cubicTo(71f, 91.8f, 68.8f, 94f, 66f, 94f);
        p.close();
        p.moveTo(66f, 94f);
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, sharedPaint);
    }

    public static void drawShare(Canvas c, Paint sharedPaint) {
        // One contour outlines three discs of radius 10.4, centred at 72.4,36.5, 39.6,56.5 and
        // 72.4,76.5, joined by two slanted bands. Because it is a single contour, the filled area
        // has no holes.
        Path p = new Path();
        p.moveTo(72.4f, 66.1f);
        p.cubicTo(70.1f, 66.1f, 68f, 66.8f, 66.3f, 68.1f);
        // Each band runs between points such as 66.3,68.1 and 49.9,58.1, dropping 10 in y over
        // 16.4 in x. The short curves at x 50 and x 62 round the joints where a band meets a disc.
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
        // Contour 1 is a hook: a bar at x 65 to 71 from y 44 down to 68, ending in a band between
        // radius 8 and 14 around 57,68. A radius-3 cap from 57,54 to 57,60 closes the band's open
        // end.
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
        // Contour 2 is the outer frame, a rounded rectangle at x 12 to 100 and y 27 to 100, with a
        // dome over x 31.2 to 80.8 that rises to y 12. It leaves its start leftward along y 27,
        // which is counterclockwise.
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
        // Contour 3 lies 6 units inside contour 2 and runs leftward along its bottom, which is
        // clockwise. The region it encloses therefore counts zero, and the frame is 6 units thick.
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
        // Contour 4 is a small arch inside the dome, spanning x about 40.5 to 71 and y 24.3 to 39.
        // Its flat base lies on y 39, and a short ledge on y 33 reaches x 49.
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

    public static void drawSearch(Canvas c, Paint sharedPaint) {
        Path p = new Path();
        // The outer contour is a near-circle of radius about 40 around 55.7,56.2, with tabs out to
        // x 12 and x 100 on rows at y 38, 56 and 74, and a handle that runs down and right to
        // 100.7,101.6. Over its top it moves leftward from 89.4,35.1 to 55.7,16.5, which is
        // counterclockwise.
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
        // The handle's sides run at 45 degrees: from 77.5,89.6 to 87.2,99.3 the outline moves 9.7
        // along each axis.
        p.lineTo(87.2f, 99.3f);
        p.cubicTo(88.7f, 100.8f, 90.7f, 101.6f, 92.8f, 101.6f);
        p.cubicTo(94.89999f, 101.6f, 96.89999f, 100.8f, 98.39999f, 99.3f);
        p.cubicTo(99.89999f, 97.8f, 100.7f, 95.8f, 100.7f, 93.7f);
        p.cubicTo(100.7f, 91.5f, 99.9f, 89.6f, 98.4f, 88.1f);
        p.close();
        p.moveTo(98.4f, 88.1f);
        // This circle of radius 33.9 (from 21.8 to 89.6) starts at its left edge and moves up,
        // which is clockwise. The count inside it is therefore zero, and the outer contour is left
        // as a ring about 6 units thick.
        p.moveTo(21.8f, 56.2f);
        p.cubicTo(21.8f, 37.5f, 37f, 22.3f, 55.7f, 22.3f);
        p.cubicTo(74.4f, 22.3f, 89.60001f, 37.5f, 89.60001f, 56.2f);
        p.cubicTo(89.60001f, 74.9f, 74.4f, 90.1f, 55.7f, 90.1f);
        p.cubicTo(37f, 90.1f, 21.8f, 74.9f, 21.8f, 56.2f);
        p.close();
        p.moveTo(21.8f, 56.2f);
        // A small contour inside the handle, between 86,89.7 and 94.7,93.6, runs leftward along
        // its bottom, which is clockwise, so it cuts a slot out of the handle.
        p.moveTo(94.1f, 95.1f);
        p.cubicTo(93.4f, 95.8f, 92.1f, 95.8f, 91.3f, 95.1f);
        p.lineTo(86f, 89.7f);
        p.lineTo(88.8f, 86.89999f);
        p.lineTo(94.10001f, 92.2f);
        p.cubicTo(94.50001f, 92.6f, 94.7f, 93.1f, 94.7f, 93.6f);
        p.cubicTo(94.7f, 94.1f, 94.5f, 94.7f, 94.1f, 95.1f);
        p.close();
        p.moveTo(94.1f, 95.1f);
        // The three bars here sit inside the empty circle: x 32 to 80, 24 to 87 and 32 to 80, on
        // rows at y 38, 56 and 74. Each is traced clockwise, so its count there is 0+1 and it is
        // filled. The middle bar is 15 units wider than the other two.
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

    public static void drawStar(Canvas c, Paint sharedPaint) {
        // One contour outlines a five-pointed star symmetric about x 951, with x from 0 to 1902
        // and y from -95 to 1719. Its inner corners are 1457,557, 951,189, 445,557, 638,1152 and
        // 1264,1152. Each side pair is mirrored, for example 951 minus 506 and 951 plus 506 for
        // the pair at y 557.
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
        // This straight edge from 346,-15 to 445,557, like its mirror from 1457,557 to 1555,-15,
        // climbs 572 units in y over 99 in x.
        p.lineTo(445f, 557f);
        p.lineTo(29f, 961f);
        p.quadTo(0f, 992f, 0f, 1016f);
        p.quadTo(0f, 1058f, 64f, 1069f);
        p.lineTo(638f, 1152f);
        p.lineTo(895f, 1672f);
        // The point at 951,1719 is rounded by two quadratic curves through 917,1719 and 985,1719,
        // the same way the other tips are rounded.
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

// Static routines that each build a vector path for an icon and draw it onto a canvas with the given paint.


    public static void drawStar2(Canvas c, Paint paint) {
        // The first contour is an inner star made only of straight lines, spanning x 253 to 1649
        // and y 127 to 1455. Going from the right point at 1649,947 to the bottom point at
        // 951,1455 and on to the left point at 253,947, it runs clockwise on a y-down canvas.
        Path p = new Path();
        p.moveTo(1299, 608);
        p.lineTo(1649, 947);
        p.lineTo(1167, 1018);
        p.lineTo(951, 1455);
        p.lineTo(735, 1018);
        p.lineTo(253, 947);
        p.lineTo(602, 608);
        p.lineTo(519, 127);
        p.lineTo(951, 354);
        p.lineTo(1382, 127);
        p.close();
        // No segment joins this point to the next moveTo, so the second contour starts at
        // 1902,1016.
        p.moveTo(1299, 608);
        // The second contour repeats drawStar's outline, except that the two curves from 1557,-38
        // to 1510,-95 become a single curve. It runs counterclockwise: from the right point up to
        // the small-y tips, then to the left point, then down to 951,1719. Inside the inner star
        // the counts cancel, so only a band is filled: 264 units deep at the 951 tip (1719 minus
        // 1455) and 165 units at the top notch (354 minus 189).
        p.moveTo(1902, 1016);
        p.quadTo(1902, 991, 1872, 961);
        p.lineTo(1457, 557);
        p.lineTo(1555, -15);
        p.quadTo(1556, -23, 1557, -38);
        p.quadTo(1557, -95, 1510, -95);
        p.quadTo(1488, -95, 1464, -81);
        p.lineTo(951, 189);
        p.lineTo(438, -81);
        p.quadTo(413, -95, 392, -95);
        p.quadTo(368, -95, 356, -78.5f);
        p.quadTo(344, -62, 344, -38);
        p.quadTo(344, -31, 346, -15);
        p.lineTo(445, 557);
        p.lineTo(29, 961);
        p.quadTo(0, 992, 0, 1016);
        p.quadTo(0, 1058, 64, 1069);
        p.lineTo(638, 1152);
        p.lineTo(895, 1672);
        p.quadTo(917, 1719, 951, 1719);
        p.quadTo(985, 1719, 1007, 1672);
        p.lineTo(1264, 1152);
        p.lineTo(1838, 1069);
        p.quadTo(1902, 1058, 1902, 1016);
        p.close();
        p.moveTo(1902, 1016);
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, paint);
    }

    public static void drawRoundedRect(Canvas c, Paint paint) {
        // A single contour: a square with x and y from 500 to 1900, 1400 units a side, whose
        // corners are rounded to radius 50 by two quadratic curves each, for example 500,1850
        // through 514.5,1885.5 to 550,1900. The 500-unit margin from the origin stays empty within
        // this icon's coordinate space.
        Path p = new Path();
        p.moveTo(500, 550);
        p.lineTo(500, 1850);
        p.quadTo(500, 1871, 514.5f, 1885.5f);
        p.quadTo(529, 1900, 550, 1900);
        p.lineTo(1850, 1900);
        p.quadTo(1871, 1900, 1885.5f, 1885.5f);
        p.quadTo(1900, 1871, 1900, 1850);
        p.lineTo(1900, 550);
        p.quadTo(1900, 529, 1885.5f, 514.5f);
        p.quadTo(1871, 500, 1850, 500);
        p.lineTo(550, 500);
        p.quadTo(529, 500, 514.5f, 514.5f);
        p.quadTo(500, 529, 500, 550);
        p.close();
        p.moveTo(500, 550);
        // With one simple contour, WINDING and EVEN_ODD fill the same area.
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, paint);
    }

    public static void drawSmallGridIcon(Canvas c, Paint paint) {
        // This icon's coordinates lie between about 4 and 30, a smaller space than the 100-unit
        // icons, so it needs a larger scale factor to appear at the same size.
        Path p = new Path();
        // Contour 1 is a stem at x 24 to 26 from y 7 down to about 21.3. A flag at its top reaches
        // x 30 (y 9.6 to 14.4), and an oval foot on its left lies around x 19 to 23.5, y 21.9 to
        // 27.8. The contour descends its right edge first, which is clockwise.
        p.moveTo(30, 9.618f);
        p.lineTo(30, 13.382f);
        p.cubicTo(30, 13.934f, 29.552f, 14.382f, 29, 14.382f);
        p.cubicTo(28.837f, 14.382f, 28.683f, 14.343f, 28.547f, 14.274f);
        p.lineTo(28.553f, 14.277f);
        p.lineTo(26.211f, 13.106f);
        p.cubicTo(26.15f, 13.083f, 26.079f, 13.066f, 26.005f, 13.057f);
        p.lineTo(26, 13.056f);
        p.lineTo(26, 23.834f);
        p.cubicTo(26, 23.834f, 26, 25, 25.983f, 25);
        p.cubicTo(25.874f, 26.34f, 24.84f, 27.409f, 23.524f, 27.569f);
        p.lineTo(23.51f, 27.57f);
        p.lineTo(21.487f, 27.763f);
        p.cubicTo(21.411f, 27.772f, 21.323f, 27.777f, 21.233f, 27.777f);
        p.cubicTo(19.998f, 27.777f, 18.998f, 26.776f, 18.998f, 25.542f);
        p.cubicTo(18.998f, 25.527f, 18.998f, 25.512f, 18.998f, 25.498f);
        p.lineTo(18.998f, 25.5f);
        p.cubicTo(19.056f, 24.033f, 20.056f, 22.814f, 21.407f, 22.427f);
        p.lineTo(21.43f, 22.421f);
        p.lineTo(23.512f, 21.918f);
        p.cubicTo(23.787f, 21.839f, 23.98701f, 21.595f, 23.998f, 21.302f);
        p.lineTo(23.998f, 21.301f);
        p.lineTo(23.998f, 8.000001f);
        p.cubicTo(23.998f, 7.448001f, 24.446f, 7.000001f, 24.998f, 7.000001f);
        p.lineTo(24.998f, 7.000001f);
        p.cubicTo(24.998f, 7.000001f, 24.998f, 7.000001f, 24.998f, 7.000001f);
        p.cubicTo(25.689f, 7.000001f, 26.34f, 7.165001f, 26.916f, 7.458001f);
        p.lineTo(26.892f, 7.447001f);
        p.lineTo(29.445f, 8.723001f);
        p.cubicTo(29.775f, 8.891002f, 29.998f, 9.228002f, 29.998f, 9.617002f);
        p.lineTo(29.998f, 9.617002f);
        p.close();
        p.moveTo(30, 9.618f);
        // Contour 2 is a stem at x 9 to 11 from y 7 down to 23.8, with a foot on its left from x
        // 4. It matches contour 1's stem and foot moved 15 units left (24 to 9, 19 to 4). From its
        // top it moves left and then down x 9. It overlaps no other contour, so its direction does
        // not affect the fill.
        p.moveTo(10, 7);
        p.cubicTo(9.448f, 7.002f, 9.002f, 7.448f, 9, 8.0f);
        p.lineTo(9, 21.301f);
        p.cubicTo(8.989f, 21.595f, 8.789f, 21.839f, 8.519f, 21.917f);
        p.lineTo(8.514f, 21.918f);
        p.lineTo(6.432f, 22.421f);
        p.cubicTo(5.058f, 22.814f, 4.058f, 24.033f, 4, 25.494f);
        p.lineTo(4, 25.5f);
        p.cubicTo(4, 25.513f, 4, 25.527f, 4, 25.542f);
        p.cubicTo(4, 26.777f, 5.001f, 27.777f, 6.235f, 27.777f);
        p.cubicTo(6.324f, 27.777f, 6.413f, 27.772f, 6.499f, 27.762f);
        p.lineTo(8.511f, 27.57f);
        p.cubicTo(9.84f, 27.409f, 10.874f, 26.34f, 10.982f, 25.01f);
        p.lineTo(10.983f, 25);
        p.cubicTo(11, 25, 11, 23.834f, 11, 23.834f);
        p.lineTo(11, 8);
        p.cubicTo(10.998f, 7.448f, 10.552f, 7.002f, 10, 7);
        p.lineTo(10, 7);
        p.close();
        p.moveTo(10, 7);
        // Contour 3 is a stem at x 17 to 19 from y 4 down to 20.8, with its own foot. It matches
        // contour 1's stem and foot moved 7 units left and 3 up: the foot's lowest point
        // 21.233,27.777 becomes 14.233,24.777. It runs down its right side, which is clockwise.
        p.moveTo(19, 20.834f);
        p.cubicTo(19, 20.834f, 19, 22, 18.983f, 22);
        p.cubicTo(18.874f, 23.34f, 17.84f, 24.409f, 16.524f, 24.569f);
        p.lineTo(16.51f, 24.57f);
        p.lineTo(14.487f, 24.763f);
        p.cubicTo(14.411f, 24.772f, 14.323f, 24.777f, 14.233f, 24.777f);
        p.cubicTo(12.998f, 24.777f, 11.998f, 23.776f, 11.998f, 22.542f);
        p.cubicTo(11.998f, 22.527f, 11.998f, 22.512f, 11.998f, 22.498f);
        p.lineTo(11.998f, 22.5f);
        p.cubicTo(12.056f, 21.033f, 13.056f, 19.814f, 14.407f, 19.427f);
        p.lineTo(14.431f, 19.421f);
        p.lineTo(16.513f, 18.918f);
        p.cubicTo(16.788f, 18.839f, 16.988f, 18.595f, 16.999f, 18.302f);
        p.lineTo(16.999f, 18.301f);
        p.lineTo(16.999f, 5.000001f);
        p.cubicTo(16.999f, 4.448001f, 17.447f, 4.000001f, 17.999f, 4.000001f);
        p.cubicTo(18.551f, 4.000001f, 18.999f, 4.448001f, 18.999f, 5.000001f);
        p.lineTo(18.999f, 5.000001f);
        p.close();
        p.moveTo(19, 20.834f);
        // Contour 4 lies inside contour 3's foot, at x 14 to 17 and y 20.9 to 22.8. It first runs
        // up its right side, which is counterclockwise, so the counts cancel there and the foot
        // shows as an outline.
        p.moveTo(17, 21.834f);
        p.lineTo(16.99f, 20.869f);
        p.lineTo(14.894f, 21.368f);
        p.cubicTo(14.409f, 21.544f, 14.058f, 21.975f, 14, 22.495f);
        p.lineTo(13.999f, 22.501f);
        p.cubicTo(13.999f, 22.626f, 14.043f, 22.775f, 14.252f, 22.775f);
        p.lineTo(16.321f, 22.58f);
        p.cubicTo(16.689f, 22.515f, 16.97f, 22.211f, 16.999f, 21.837f);
        p.lineTo(16.999f, 21.834f);
        p.close();
        p.moveTo(17, 21.834f);
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, paint);
    }

    public static void drawTintedShape(Canvas c, Paint paint) {
        // One contour draws a thick circular arc that ends in an arrowhead. The outer edge is
        // centred at 877.5,731.5 with radius 877.5 (x 0 to 1755, y -146 to 1609). The inner edge
        // has radius 585 (x up to 1463, y 146 to 1317), so the band is about 292.5 units wide.
        Path p = new Path();
        p.moveTo(1755, 731.5f);
        p.quadTo(1755, 553, 1685.5f, 391);
        p.quadTo(1616, 229, 1498.5f, 111);
        p.quadTo(1381, -7, 1218.5f, -76.5f);
        p.quadTo(1056, -146, 878, -146);
        p.quadTo(673, -146, 493, -59.5f);
        p.quadTo(313, 27, 189, 184);
        // Near the upper left the band ends in a straight cut along y 585 from x 57 to 285,
        // reached through small curves at 21,541 and 319,559.
        p.quadTo(65, 341, 21, 541);
        p.quadTo(18, 557, 29, 571);
        p.quadTo(39, 585, 57, 585);
        p.lineTo(285, 585);
        p.quadTo(311, 585, 319, 559);
        p.quadTo(376, 374, 530.5f, 260);
        p.quadTo(685, 146, 878, 146);
        p.quadTo(997, 146, 1105, 192.5f);
        p.quadTo(1213, 239, 1291.5f, 318);
        p.quadTo(1370, 397, 1416.5f, 505);
        p.quadTo(1463, 613, 1463, 731.5f);
        p.quadTo(1463, 850, 1416.5f, 958);
        p.quadTo(1370, 1066, 1291.5f, 1145);
        p.quadTo(1213, 1224, 1105, 1270.5f);
        p.quadTo(997, 1317, 878, 1317);
        p.quadTo(766, 1317, 663, 1276);
        p.quadTo(560, 1235, 480, 1160);
        // From 480,1160 the outline leaves the inner arc to form the arrowhead. It goes to
        // 637,1002, rounds a corner near 653,923 to 585,878, runs a straight base along y 878 to x
        // 73 and goes down x 0 to y 1463. It then returns to the outer arc at 273,1367 by way of
        // 125,1514.
        p.lineTo(637, 1002);
        p.quadTo(672, 968, 653, 923);
        p.quadTo(634, 877, 585, 878);
        p.lineTo(73, 878);
        p.quadTo(43, 878, 21.5f, 899.5f);
        p.quadTo(0, 921, 0, 951);
        p.lineTo(0, 1463);
        p.quadTo(0, 1511, 46, 1530);
        p.quadTo(91, 1549, 125, 1514);
        p.lineTo(273, 1367);
        p.quadTo(395, 1482, 552.5f, 1545.5f);
        p.quadTo(710, 1609, 878, 1609);
        p.quadTo(1056, 1609, 1218.5f, 1539.5f);
        p.quadTo(1381, 1470, 1498.5f, 1352);
        p.quadTo(1616, 1234, 1685.5f, 1072);
        p.quadTo(1755, 910, 1755, 731.5f);
        p.close();
        p.moveTo(1755, 731.5f);
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, paint);
    }

    public static void drawLock(Canvas c, Paint paint){
        Path p = new Path();
        // Contour 1 joins a body to an arm. The body is a near-circle of radius about 32 around
        // 56.2,71.9 (x 24.2 to 88.2, y 39.9 to 103.9). The arm rises to y 7.7 and comes back down
        // to 77.1,29.7. Leaving 56.4,39.9 leftward along the body's top, the contour is traced
        // counterclockwise.
        p.moveTo(56.4f, 39.9f);
        p.cubicTo(51.9f, 39.9f, 47.7f, 40.8f, 43.8f, 42.5f);
        p.lineTo(42.7f, 33.4f);
        p.cubicTo(42.40001f, 31f, 43.10001f, 28.6f, 44.60001f, 26.6f);
        p.cubicTo(46.10001f, 24.7f, 48.30001f, 23.4f, 50.7f, 23.2f);
        p.lineTo(51.2f, 23.1f);
        p.cubicTo(56.40001f, 22.5f, 61.10001f, 26.2f, 61.8f, 31.4f);
        p.lineTo(61.8f, 31.5f);
        p.cubicTo(62f, 33.4f, 63f, 35.1f, 64.5f, 36.3f);
        p.cubicTo(66f, 37.5f, 67.9f, 38f, 69.8f, 37.8f);
        p.lineTo(70.8f, 37.7f);
        p.cubicTo(72.7f, 37.5f, 74.4f, 36.5f, 75.60001f, 35f);
        p.cubicTo(76.8f, 33.5f, 77.3f, 31.6f, 77.10001f, 29.7f);
        p.cubicTo(75.50001f, 16f, 63.2f, 6.200005f, 49.60001f, 7.700005f);
        p.cubicTo(49.60001f, 7.700005f, 49.60001f, 7.700005f, 49.50001f, 7.700005f);
        p.lineTo(49.40001f, 7.700005f);
        p.cubicTo(49.40001f, 7.700005f, 49.40001f, 7.700005f, 49.30001f, 7.700005f);
        p.cubicTo(35.50001f, 9.400004f, 25.70001f, 21.90001f, 27.30001f, 35.5f);
        p.lineTo(29.50001f, 54.3f);
        p.cubicTo(29.50001f, 54.3f, 29.50001f, 54.3f, 29.50001f, 54.3f);
        p.cubicTo(26.20001f, 59.3f, 24.20001f, 65.4f, 24.20001f, 71.9f);
        p.cubicTo(24.20001f, 89.60001f, 38.60001f, 103.9f, 56.20001f, 103.9f);
        p.cubicTo(73.90001f, 103.9f, 88.20001f, 89.5f, 88.20001f, 71.9f);
        p.cubicTo(88.5f, 54.3f, 74.1f, 39.9f, 56.4f, 39.9f);
        p.close();
        p.moveTo(56.4f, 39.9f);
        // Contour 2 spans x 32.8 to 71.4 and y 13.6 to 48 along the arm. It is traced clockwise,
        // starting from 37.5,20.8 toward 50.3,13.6, so wherever it overlaps contour 1 the counts
        // cancel under WINDING.
        p.moveTo(37.5f, 20.8f);
        p.cubicTo(40.7f, 16.8f, 45.3f, 14.3f, 50.3f, 13.6f);
        p.cubicTo(60.6f, 12.4f, 70f, 19.9f, 71.3f, 30.3f);
        p.cubicTo(71.4f, 30.7f, 71.2f, 31f, 71f, 31.2f);
        p.cubicTo(70.9f, 31.3f, 70.6f, 31.6f, 70.2f, 31.6f);
        p.lineTo(69.2f, 31.7f);
        p.cubicTo(68.8f, 31.7f, 68.5f, 31.6f, 68.3f, 31.4f);
        p.cubicTo(68.2f, 31.3f, 67.89999f, 31f, 67.89999f, 30.6f);
        p.lineTo(67.89999f, 30.5f);
        p.cubicTo(66.89999f, 22f, 59.19999f, 15.9f, 50.69999f, 16.9f);
        p.lineTo(50.19999f, 17f);
        p.cubicTo(46.19999f, 17.5f, 42.59999f, 19.5f, 39.99999f, 22.7f);
        p.cubicTo(37.39999f, 25.9f, 36.29999f, 29.9f, 36.79999f, 33.9f);
        p.lineTo(38.19999f, 45.5f);
        p.cubicTo(37.09999f, 46.3f, 35.99999f, 47.1f, 34.99999f, 48f);
        p.lineTo(33.39999f, 34.7f);
        p.cubicTo(32.8f, 29.9f, 34.2f, 24.9f, 37.5f, 20.8f);
        p.close();
        p.moveTo(37.5f, 20.8f);
        // Contour 3 is a circle of radius 26 around 56.4,72, traced clockwise from its bottom
        // toward its left. Inside it the body's count cancels, so the body becomes a ring 6 units
        // wide (32 minus 26).
        p.moveTo(56.4f, 98f);
        p.cubicTo(42f, 98f, 30.4f, 86.3f, 30.4f, 72f);
        p.cubicTo(30.4f, 57.7f, 42.1f, 46f, 56.4f, 46f);
        p.cubicTo(70.8f, 46f, 82.4f, 57.7f, 82.4f, 72f);
        p.cubicTo(82.4f, 86.3f, 70.8f, 98f, 56.4f, 98f);
        p.close();
        p.moveTo(56.4f, 98f);
        // Contours 4 and 5 lie inside that empty circle and both run clockwise, so each counts +1
        // there and is filled. Contour 4 runs from 46.7,88.3 round to 33.9,71.9 and forms a curved
        // mark along the lower left. Contour 5 starts down from 62.5,71 and forms a round head
        // around 57,71 with a stem down to y 85.
        p.moveTo(46.7f, 88.3f);
        p.cubicTo(46.1f, 89.10001f, 45.2f, 89.5f, 44.3f, 89.5f);
        p.cubicTo(43.7f, 89.5f, 43.1f, 89.3f, 42.5f, 88.9f);
        p.cubicTo(37.1f, 84.9f, 33.9f, 78.6f, 33.9f, 71.9f);
        p.cubicTo(33.9f, 70.2f, 35.2f, 68.9f, 36.9f, 68.9f);
        p.cubicTo(38.6f, 68.9f, 39.9f, 70.2f, 39.9f, 71.9f);
        p.cubicTo(39.9f, 76.7f, 42.2f, 81.2f, 46.1f, 84f);
        p.cubicTo(47.3f, 85.1f, 47.6f, 87f, 46.7f, 88.3f);
        p.close();
        p.moveTo(46.7f, 88.3f);
        p.moveTo(62.5f, 71f);
        p.cubicTo(62.5f, 72.9f, 61.5f, 74.6f, 60f, 75.6f);
        p.lineTo(60f, 82f);
        p.cubicTo(60f, 83.7f, 58.7f, 85f, 57f, 85f);
        p.cubicTo(55.3f, 85f, 54f, 83.7f, 54f, 82f);
        p.lineTo(54f, 75.6f);
        p.cubicTo(52.5f, 74.6f, 51.5f, 72.9f, 51.5f, 71f);
        p.cubicTo(51.5f, 68f, 54f, 65.5f, 57f, 65.5f);
        p.cubicTo(60f, 65.5f, 62.5f, 68f, 62.5f, 71f);
        p.close();
        p.moveTo(62.5f, 71f);
        // Contour 6 is a short curved stroke at x 74 to 86.3 and y 9.3 to 27.2, to the upper right
        // of the arm.
        p.moveTo(75f, 14.5f);
        p.cubicTo(74f, 13.2f, 74.3f, 11.3f, 75.6f, 10.3f);
        p.cubicTo(76.9f, 9.3f, 78.8f, 9.6f, 79.8f, 10.9f);
        p.cubicTo(80.6f, 12f, 81.39999f, 13.2f, 82.1f, 14.3f);
        p.cubicTo(84f, 17.6f, 85f, 20.6f, 85.8f, 23.4f);
        p.cubicTo(86.3f, 25f, 85.3f, 26.7f, 83.7f, 27.1f);
        p.cubicTo(83.39999f, 27.2f, 83.1f, 27.2f, 82.89999f, 27.2f);
        p.cubicTo(81.59999f, 27.2f, 80.39999f, 26.3f, 79.99999f, 25f);
        p.cubicTo(79.19999f, 22.2f, 78.39999f, 19.8f, 76.89999f, 17.3f);
        p.cubicTo(76.4f, 16.4f, 75.7f, 15.4f, 75f, 14.5f);
        p.close();
        p.moveTo(75f, 14.5f);

        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, paint);
    }



// Static helpers that build vector icon paths and draw them onto a Canvas with a given Paint.

    // Document with text lines
    public static void drawDocumentIcon2(Canvas canvas, Paint paint) {
        Path p = new Path();
        // Contour 1 is the outer rounded square, x 11.9 to 100 and y 12 to 100.1, started leftward
        // along its top, which is counterclockwise. The three straight segments on y 12, ending at
        // 60.3, 29 and 21.2, form one continuous edge.
        p.moveTo(90.8f, 12.0f);
        p.lineTo(60.3f, 12.0f);
        p.lineTo(29.0f, 12.0f);
        p.lineTo(21.2f, 12.0f);
        p.cubicTo(16.1f, 12.0f, 11.9f, 16.1f, 11.9f, 21.3f);
        p.lineTo(11.9f, 90.8f);
        p.cubicTo(11.9f, 95.9f, 16.0f, 100.1f, 21.2f, 100.1f);
        p.lineTo(90.7f, 100.1f);
        p.cubicTo(95.8f, 100.1f, 100.0f, 96.00001f, 100.0f, 90.8f);
        p.lineTo(100.0f, 21.3f);
        p.cubicTo(100.0f, 16.1f, 95.9f, 12.0f, 90.8f, 12.0f);
        p.close();
        p.moveTo(90.8f, 12.0f);
        // Contour 2 is a narrow shape along the right side, bounded by x 94, the diagonal from
        // 94,91.3 to 71.8,21.6, and y 18. It runs down x 94 first, which is clockwise, so it is
        // cut out of contour 1.
        p.moveTo(94.0f, 21.3f);
        p.lineTo(94.0f, 90.8f);
        p.cubicTo(94.0f, 91.0f, 94.0f, 91.10001f, 94.0f, 91.3f);
        p.lineTo(71.8f, 21.6f);
        p.cubicTo(71.60001f, 20.7f, 71.3f, 19.8f, 71.0f, 19.0f);
        p.lineTo(71.0f, 18.9f);
        p.cubicTo(70.9f, 18.6f, 70.8f, 18.4f, 70.6f, 18.2f);
        p.cubicTo(70.6f, 18.1f, 70.5f, 18.1f, 70.5f, 18.0f);
        p.lineTo(90.8f, 18.0f);
        p.cubicTo(92.5f, 18.0f, 94.0f, 19.5f, 94.0f, 21.3f);
        p.close();
        p.moveTo(94.0f, 21.3f);
        // Contour 3 is a three-cornered shape with corners at 68.8,32.1, 85.8,85.5 and 54.2,36. It
        // turns clockwise: the cross product of 17,53.4 (first corner to second) with -31.6,-49.5
        // (second to third) is about +846, which is positive on a y-down canvas. So it too cancels
        // contour 1 wherever it lies inside it.
        p.moveTo(68.8f, 32.1f);
        p.lineTo(85.8f, 85.5f);
        p.lineTo(54.2f, 36.0f);
        p.lineTo(60.2f, 36.0f);
        p.cubicTo(63.6f, 36.0f, 66.7f, 34.5f, 68.8f, 32.1f);
        p.close();
        p.moveTo(68.8f, 32.1f);
        // Contour 4 covers the left part inside the border, bounded on its right by the diagonal
        // from 46.3,34.7 to 84.1,94. It climbs x 18 first, which is clockwise, so it is cut out.
        p.moveTo(18.0f, 90.8f);
        p.lineTo(18.0f, 21.3f);
        p.cubicTo(18.0f, 19.5f, 19.5f, 18.0f, 21.3f, 18.0f);
        p.lineTo(29.0f, 18.0f);
        p.lineTo(60.3f, 18.0f);
        p.cubicTo(62.5f, 18.0f, 64.5f, 19.4f, 65.4f, 21.3f);
        p.lineTo(65.9f, 23.0f);
        p.cubicTo(65.9f, 23.3f, 66.0f, 23.6f, 66.0f, 23.9f);
        p.lineTo(66.0f, 24.0f);
        p.cubicTo(66.0f, 27.3f, 63.4f, 30.0f, 60.2f, 30.0f);
        p.lineTo(48.8f, 30.0f);
        p.cubicTo(47.7f, 30.0f, 46.7f, 30.6f, 46.2f, 31.6f);
        p.cubicTo(45.7f, 32.6f, 45.7f, 33.7f, 46.3f, 34.7f);
        p.lineTo(84.1f, 94.0f);
        p.lineTo(21.3f, 94.0f);
        p.cubicTo(19.5f, 94.0f, 18.0f, 92.5f, 18.0f, 90.8f);
        p.close();
        p.moveTo(18.0f, 90.8f);
        // The three line bars sit inside contour 4's empty area: x 29 to 49, 29 to 54 and 29 to
        // 60, centred on rows at y 47, 59 and 71. Each is traced counterclockwise, so it counts -1
        // there and is filled.
        p.moveTo(32.0f, 50.0f);
        p.lineTo(46.0f, 50.0f);
        p.cubicTo(47.7f, 50.0f, 49.0f, 48.7f, 49.0f, 47.0f);
        p.cubicTo(49.0f, 45.3f, 47.7f, 44.0f, 46.0f, 44.0f);
        p.lineTo(32.0f, 44.0f);
        p.cubicTo(30.3f, 44.0f, 29.0f, 45.3f, 29.0f, 47.0f);
        p.cubicTo(29.0f, 48.7f, 30.3f, 50.0f, 32.0f, 50.0f);
        p.close();
        p.moveTo(32.0f, 50.0f);
        p.moveTo(32.0f, 62.0f);
        p.lineTo(51.0f, 62.0f);
        p.cubicTo(52.7f, 62.0f, 54.0f, 60.7f, 54.0f, 59.0f);
        p.cubicTo(54.0f, 57.3f, 52.7f, 56.0f, 51.0f, 56.0f);
        p.lineTo(32.0f, 56.0f);
        p.cubicTo(30.3f, 56.0f, 29.0f, 57.3f, 29.0f, 59.0f);
        p.cubicTo(29.0f, 60.7f, 30.3f, 62.0f, 32.0f, 62.0f);
        p.close();
        p.moveTo(32.0f, 62.0f);
        p.moveTo(57.0f, 68.0f);
        p.lineTo(32.0f, 68.0f);
        p.cubicTo(30.3f, 68.0f, 29.0f, 69.3f, 29.0f, 71.0f);
        p.cubicTo(29.0f, 72.7f, 30.3f, 74.0f, 32.0f, 74.0f);
        p.lineTo(57.0f, 74.0f);
        p.cubicTo(58.7f, 74.0f, 60.0f, 72.7f, 60.0f, 71.0f);
        p.cubicTo(60.0f, 69.3f, 58.7f, 68.0f, 57.0f, 68.0f);
        p.close();
        p.moveTo(57.0f, 68.0f);
        p.setFillType(Path.FillType.WINDING);
        canvas.drawPath(p, paint);
    }

    // Mast with nested arcs radiating to both sides
    public static void drawGearIcon2(Canvas canvas, Paint paint) {
        // Five contours are arranged symmetrically about x 1200: each x on the left maps to 2400
        // minus x on the right, so -100 pairs with 2500, 414 with 1986 and 797 with 1603. Every
        // arc bends around y 1598.
        Path p = new Path();
        // The outermost left band spans x -100 to 433 and y 669 to 2526, and is 200 units thick at
        // y 1598 (from x -100 to 100). Straight ends run from 292,2526 to 433,2385 and from
        // 433,811 to 292,669. Its x goes below zero, so part of it lies left of the origin unless
        // the caller translates.
        p.moveTo(-100.0f, 1598.0f);
        p.quadTo(-100.0f, 1866.0f, 3.5f, 2106.0f);
        p.quadTo(107.0f, 2346.0f, 292.0f, 2526.0f);
        p.lineTo(433.0f, 2385.0f);
        p.quadTo(276.0f, 2232.0f, 188.0f, 2028.5f);
        p.quadTo(100.0f, 1825.0f, 100.0f, 1598.0f);
        p.quadTo(100.0f, 1371.0f, 188.0f, 1167.5f);
        p.quadTo(276.0f, 964.0f, 433.0f, 811.0f);
        p.lineTo(292.0f, 669.0f);
        p.quadTo(107.0f, 850.0f, 3.5f, 1090.0f);
        p.quadTo(-100.0f, 1330.0f, -100.0f, 1598.0f);
        p.close();
        p.moveTo(-100.0f, 1598.0f);
        // The second left band lies inside the first, spanning x 414 to 797, and is 200 units
        // thick at y 1598 (414 to 614). This leaves a 314-unit gap between the two bands (100 to
        // 414).
        p.moveTo(414.0f, 1598.0f);
        p.quadTo(414.0f, 1761.0f, 478.0f, 1906.5f);
        p.quadTo(542.0f, 2052.0f, 656.0f, 2162.0f);
        p.lineTo(797.0f, 2021.0f);
        p.quadTo(711.0f, 1939.0f, 662.5f, 1829.5f);
        p.quadTo(614.0f, 1720.0f, 614.0f, 1598.0f);
        p.quadTo(614.0f, 1475.0f, 662.5f, 1365.5f);
        p.quadTo(711.0f, 1256.0f, 797.0f, 1175.0f);
        p.lineTo(656.0f, 1033.0f);
        p.quadTo(542.0f, 1142.0f, 478.0f, 1288.5f);
        p.quadTo(414.0f, 1435.0f, 414.0f, 1598.0f);
        p.close();
        p.moveTo(414.0f, 1598.0f);
        // The centre contour is a near-circle of radius about 251 around 1200,1598 (x 949 to
        // 1451). Below it a stem widens from x 1121 to 1279 at y 1361 to x 1000 to 1400 at y 0.
        p.moveTo(949.0f, 1598.0f);
        p.quadTo(949.0f, 1701.0f, 1022.5f, 1774.5f);
        p.quadTo(1096.0f, 1848.0f, 1200.0f, 1848.0f);
        p.quadTo(1304.0f, 1848.0f, 1377.5f, 1775.0f);
        p.quadTo(1451.0f, 1702.0f, 1451.0f, 1598.0f);
        p.quadTo(1451.0f, 1516.0f, 1403.0f, 1451.0f);
        p.quadTo(1355.0f, 1386.0f, 1279.0f, 1361.0f);
        p.lineTo(1400.0f, 0.0f);
        p.lineTo(1000.0f, 0.0f);
        p.lineTo(1121.0f, 1361.0f);
        p.quadTo(1045.0f, 1386.0f, 997.0f, 1451.0f);
        p.quadTo(949.0f, 1516.0f, 949.0f, 1598.0f);
        p.close();
        p.moveTo(949.0f, 1598.0f);
        // This is the right inner band, the mirror of the contour that starts at 414,1598.
        p.moveTo(1603.0f, 1175.0f);
        p.quadTo(1689.0f, 1256.0f, 1737.5f, 1365.5f);
        p.quadTo(1786.0f, 1475.0f, 1786.0f, 1598.0f);
        p.quadTo(1786.0f, 1720.0f, 1737.5f, 1829.5f);
        p.quadTo(1689.0f, 1939.0f, 1603.0f, 2021.0f);
        p.lineTo(1744.0f, 2162.0f);
        p.quadTo(1858.0f, 2052.0f, 1922.0f, 1906.5f);
        p.quadTo(1986.0f, 1761.0f, 1986.0f, 1598.0f);
        p.quadTo(1986.0f, 1435.0f, 1922.0f, 1288.5f);
        p.quadTo(1858.0f, 1142.0f, 1744.0f, 1033.0f);
        p.close();
        p.moveTo(1603.0f, 1175.0f);
        // This is the right outer band, the mirror of the first contour, reaching x 2500.
        p.moveTo(1967.0f, 811.0f);
        p.quadTo(2124.0f, 964.0f, 2212.0f, 1167.5f);
        p.quadTo(2300.0f, 1371.0f, 2300.0f, 1598.0f);
        p.quadTo(2300.0f, 1825.0f, 2212.0f, 2028.5f);
        p.quadTo(2124.0f, 2232.0f, 1967.0f, 2385.0f);
        p.lineTo(2108.0f, 2526.0f);
        p.quadTo(2293.0f, 2346.0f, 2396.5f, 2106.0f);
        p.quadTo(2500.0f, 1866.0f, 2500.0f, 1598.0f);
        p.quadTo(2500.0f, 1330.0f, 2396.5f, 1090.0f);
        p.quadTo(2293.0f, 850.0f, 2108.0f, 669.0f);
        p.close();
        p.moveTo(1967.0f, 811.0f);
        // None of the five contours overlap, so their winding directions do not affect the fill.
        p.setFillType(Path.FillType.WINDING);
        canvas.drawPath(p, paint);
    }

    // Two-pronged shape on a stem with wavy marks on both sides
    public static void drawMicrophoneIcon(Canvas canvas, Paint paint) {
        Path p = new Path();
        // Contour 1 is the outer outline, x 33 to 80.1 and y 12 to 100. It forms two rounded posts
        // joined at the bottom, with a stem from about y 85 down to a rounded foot at y 100.
        // Leaving leftward along the top at y 12, it is traced counterclockwise.
        p.moveTo(72.1f, 12.0f);
        p.lineTo(71.1f, 12.0f);
        p.cubicTo(66.7f, 12.0f, 63.1f, 15.6f, 63.1f, 20.0f);
        p.lineTo(63.1f, 61.7f);
        p.cubicTo(63.1f, 65.3f, 60.4f, 68.3f, 57.0f, 68.5f);
        p.cubicTo(55.2f, 68.7f, 53.4f, 68.0f, 52.1f, 66.8f);
        p.cubicTo(50.7f, 65.60001f, 50.0f, 63.9f, 50.0f, 62.1f);
        p.lineTo(50.0f, 20.0f);
        p.cubicTo(50.0f, 15.6f, 46.4f, 12.0f, 42.0f, 12.0f);
        p.lineTo(41.0f, 12.0f);
        p.cubicTo(36.6f, 12.0f, 33.0f, 15.6f, 33.0f, 20.0f);
        p.lineTo(33.0f, 63.5f);
        p.cubicTo(33.0f, 73.8f, 39.5f, 82.6f, 49.0f, 85.8f);
        p.lineTo(49.0f, 92.0f);
        p.cubicTo(49.0f, 96.4f, 52.6f, 100.0f, 57.0f, 100.0f);
        p.cubicTo(61.4f, 100.0f, 65.0f, 96.4f, 65.1f, 92.0f);
        p.lineTo(65.1f, 85.4f);
        p.cubicTo(74.0f, 81.9f, 80.1f, 73.2f, 80.1f, 63.5f);
        p.lineTo(80.1f, 20.0f);
        p.cubicTo(80.1f, 15.6f, 76.5f, 12.0f, 72.1f, 12.0f);
        p.close();
        p.moveTo(72.1f, 12.0f);
        // Contour 2 runs about 6 units inside contour 1 (x 39 to 74 against 33 to 80.1). It heads
        // down and left from 74,63.5, which is clockwise, so it is cut out and only a 6-unit
        // outline remains.
        p.moveTo(74.0f, 63.5f);
        p.cubicTo(74.0f, 71.3f, 68.7f, 78.2f, 61.2f, 80.3f);
        p.cubicTo(59.9f, 80.7f, 59.0f, 81.9f, 59.0f, 83.2f);
        p.lineTo(59.0f, 92.0f);
        p.cubicTo(59.0f, 93.1f, 58.1f, 94.0f, 57.0f, 94.0f);
        p.cubicTo(55.9f, 94.0f, 55.0f, 93.1f, 55.0f, 92.0f);
        p.lineTo(55.0f, 83.5f);
        p.cubicTo(55.0f, 82.1f, 54.1f, 80.9f, 52.7f, 80.6f);
        p.cubicTo(44.7f, 78.8f, 39.0f, 71.6f, 39.0f, 63.5f);
        p.lineTo(39.0f, 20.0f);
        p.cubicTo(39.0f, 18.9f, 39.9f, 18.0f, 41.0f, 18.0f);
        p.lineTo(41.9f, 18.0f);
        p.cubicTo(43.0f, 18.0f, 43.9f, 18.9f, 43.9f, 20.0f);
        p.lineTo(43.9f, 62.1f);
        p.cubicTo(43.9f, 65.5f, 45.4f, 68.8f, 47.9f, 71.2f);
        p.cubicTo(50.5f, 73.6f, 53.8f, 74.8f, 57.3f, 74.6f);
        p.cubicTo(63.9f, 74.2f, 69.0f, 68.6f, 69.0f, 61.8f);
        p.lineTo(69.0f, 20.0f);
        p.cubicTo(69.0f, 18.9f, 69.9f, 18.0f, 71.0f, 18.0f);
        p.lineTo(72.0f, 18.0f);
        p.cubicTo(73.1f, 18.0f, 74.0f, 18.9f, 74.0f, 20.0f);
        p.lineTo(74.0f, 63.5f);
        p.close();
        p.moveTo(74.0f, 63.5f);
        // Contours 3 and 4 are wavy strokes beside the outline, at x about 13.2 to 26.5 on the
        // left and 87.2 to 99.5 on the right. Each is a single closed band built from S-shaped
        // curves, and neither reaches the x 33 to 80.1 span of the outline.
        p.moveTo(22.2f, 32.0f);
        p.lineTo(20.7f, 30.5f);
        p.cubicTo(18.7f, 28.5f, 18.7f, 25.2f, 20.7f, 23.2f);
        p.cubicTo(21.9f, 22.1f, 21.9f, 20.2f, 20.7f, 19.0f);
        p.cubicTo(19.6f, 17.8f, 17.7f, 17.8f, 16.5f, 19.0f);
        p.cubicTo(14.4f, 21.1f, 13.2f, 23.9f, 13.2f, 26.9f);
        p.cubicTo(13.2f, 29.9f, 14.4f, 32.7f, 16.5f, 34.8f);
        p.lineTo(18.0f, 36.3f);
        p.cubicTo(20.0f, 38.3f, 20.0f, 41.6f, 18.0f, 43.6f);
        p.cubicTo(15.9f, 45.7f, 14.7f, 48.5f, 14.7f, 51.5f);
        p.cubicTo(14.7f, 54.5f, 15.9f, 57.3f, 18.0f, 59.4f);
        p.cubicTo(18.6f, 60.0f, 19.3f, 60.3f, 20.1f, 60.3f);
        p.cubicTo(20.9f, 60.3f, 21.6f, 60.0f, 22.2f, 59.2f);
        p.cubicTo(23.4f, 58.10001f, 23.4f, 56.2f, 22.2f, 55.0f);
        p.cubicTo(20.2f, 53.0f, 20.2f, 49.7f, 22.2f, 47.7f);
        p.cubicTo(26.5f, 43.4f, 26.5f, 36.3f, 22.2f, 32.0f);
        p.close();
        p.moveTo(22.2f, 32.0f);
        p.moveTo(94.7f, 36.5f);
        p.lineTo(96.2f, 35.0f);
        p.cubicTo(98.3f, 32.9f, 99.5f, 30.1f, 99.5f, 27.1f);
        p.cubicTo(99.5f, 24.1f, 98.3f, 21.3f, 96.2f, 19.2f);
        p.cubicTo(95.1f, 18.0f, 93.2f, 18.0f, 92.0f, 19.2f);
        p.cubicTo(90.8f, 20.3f, 90.8f, 22.2f, 92.0f, 23.4f);
        p.cubicTo(93.0f, 24.3f, 93.5f, 25.7f, 93.5f, 27.0f);
        p.cubicTo(93.5f, 28.3f, 93.0f, 29.6f, 92.0f, 30.6f);
        p.lineTo(90.5f, 32.1f);
        p.cubicTo(88.4f, 34.2f, 87.2f, 37.0f, 87.2f, 40.0f);
        p.cubicTo(87.2f, 43.0f, 88.39999f, 45.8f, 90.5f, 47.9f);
        p.cubicTo(92.5f, 49.9f, 92.5f, 53.2f, 90.5f, 55.2f);
        p.cubicTo(89.3f, 56.3f, 89.3f, 58.2f, 90.5f, 59.4f);
        p.cubicTo(91.1f, 60.0f, 91.8f, 60.3f, 92.6f, 60.3f);
        p.cubicTo(93.4f, 60.3f, 94.1f, 60.0f, 94.7f, 59.6f);
        p.cubicTo(96.8f, 57.5f, 98.0f, 54.7f, 98.0f, 51.7f);
        p.cubicTo(98.0f, 48.7f, 96.8f, 45.9f, 94.7f, 43.8f);
        p.cubicTo(92.7f, 41.8f, 92.7f, 38.5f, 94.7f, 36.5f);
        p.close();
        p.moveTo(94.7f, 36.5f);
        p.setFillType(Path.FillType.WINDING);
        canvas.drawPath(p, paint);
    }


/**
 * Vector icons drawn as paths onto a canvas.
 */

    // Slanted page with two text lines
    public static void drawTrayIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // Contour 1 is a single outline spanning roughly x -13 to 1919 and y -146 to 1609. After
        // the outer slanted edges it doubles back from 1713,1397 through 1400,361, 1171,146 and
        // 298,0, then returns via 1800,1193 to its start. The many short curves between 11,210 and
        // 635,1602 give its left edge a stepped, wavy profile.
        path.moveTo(1873.0f, 1209.0f);
        path.quadTo(1919.0f, 1144.0f, 1894.0f, 1062.0f);
        path.lineTo(1579.0f, 26.0f);
        path.quadTo(1557.0f, -47.0f, 1491.5f, -96.5f);
        path.quadTo(1426.0f, -146.0f, 1352.0f, -146.0f);
        path.lineTo(297.0f, -146.0f);
        path.quadTo(209.0f, -146.0f, 127.5f, -85.0f);
        path.quadTo(46.0f, -24.0f, 14.0f, 65.0f);
        path.quadTo(-13.0f, 142.0f, 11.0f, 210.0f);
        path.quadTo(11.0f, 215.0f, 14.5f, 241.0f);
        path.quadTo(18.0f, 267.0f, 19.0f, 283.0f);
        path.quadTo(20.0f, 292.0f, 15.5f, 307.5f);
        path.quadTo(11.0f, 323.0f, 13.0f, 330.0f);
        path.quadTo(15.0f, 343.0f, 22.0f, 354.5f);
        path.quadTo(29.0f, 366.0f, 41.0f, 381.5f);
        path.quadTo(53.0f, 397.0f, 59.0f, 408.0f);
        path.quadTo(85.0f, 451.0f, 110.5f, 512.5f);
        path.quadTo(136.0f, 574.0f, 145.0f, 617.0f);
        path.quadTo(148.0f, 628.0f, 145.5f, 651.0f);
        path.quadTo(143.0f, 674.0f, 145.0f, 683.0f);
        path.quadTo(148.0f, 696.0f, 164.5f, 715.5f);
        path.quadTo(181.0f, 735.0f, 184.0f, 742.0f);
        path.quadTo(208.0f, 783.0f, 232.0f, 847.0f);
        path.quadTo(256.0f, 911.0f, 261.0f, 950.0f);
        path.quadTo(262.0f, 960.0f, 258.0f, 986.5f);
        path.quadTo(254.0f, 1013.0f, 258.0f, 1018.0f);
        path.quadTo(263.0f, 1033.0f, 283.5f, 1053.0f);
        path.quadTo(304.0f, 1073.0f, 309.0f, 1079.0f);
        path.quadTo(331.0f, 1109.0f, 357.5f, 1175.5f);
        path.quadTo(384.0f, 1242.0f, 389.0f, 1286.0f);
        path.quadTo(390.0f, 1295.0f, 385.5f, 1315.0f);
        path.quadTo(381.0f, 1335.0f, 383.0f, 1345.0f);
        path.quadTo(385.0f, 1354.0f, 393.0f, 1365.5f);
        path.quadTo(401.0f, 1377.0f, 413.5f, 1392.0f);
        path.quadTo(426.0f, 1407.0f, 433.0f, 1416.0f);
        path.quadTo(442.0f, 1430.0f, 452.0f, 1451.0f);
        path.quadTo(462.0f, 1472.0f, 469.5f, 1491.0f);
        path.quadTo(477.0f, 1510.0f, 487.5f, 1532.0f);
        path.quadTo(498.0f, 1554.0f, 509.5f, 1568.5f);
        path.quadTo(521.0f, 1583.0f, 540.0f, 1595.5f);
        path.quadTo(559.0f, 1608.0f, 581.0f, 1608.5f);
        path.quadTo(603.0f, 1609.0f, 635.0f, 1602.0f);
        path.lineTo(634.0f, 1599.0f);
        path.quadTo(677.0f, 1609.0f, 693.0f, 1609.0f);
        path.lineTo(1562.0f, 1609.0f);
        path.quadTo(1647.0f, 1609.0f, 1692.5f, 1545.0f);
        path.quadTo(1738.0f, 1481.0f, 1713.0f, 1397.0f);
        path.lineTo(1400.0f, 361.0f);
        path.quadTo(1359.0f, 225.0f, 1318.5f, 185.5f);
        path.quadTo(1278.0f, 146.0f, 1171.0f, 146.0f);
        path.lineTo(178.0f, 146.0f);
        path.quadTo(147.0f, 146.0f, 135.0f, 129.0f);
        path.quadTo(122.0f, 111.0f, 134.0f, 80.0f);
        path.quadTo(161.0f, 0.0f, 298.0f, 0.0f);
        path.lineTo(1353.0f, 0.0f);
        path.quadTo(1386.0f, 0.0f, 1417.0f, 17.5f);
        path.quadTo(1448.0f, 35.0f, 1457.0f, 65.0f);
        path.lineTo(1800.0f, 1193.0f);
        path.quadTo(1808.0f, 1218.0f, 1806.0f, 1258.0f);
        path.quadTo(1849.0f, 1241.0f, 1873.0f, 1209.0f);
        path.close();
        path.moveTo(1873.0f, 1209.0f);
        // Contour 2 is a slanted bar: a parallelogram from y 1170 to 1317 whose left and right
        // edges shift 24 units in x per 73 in y, for example from 657,1207 to 681,1280.
        path.moveTo(657.0f, 1207.0f);
        path.quadTo(652.0f, 1192.0f, 659.0f, 1181.0f);
        path.quadTo(666.0f, 1170.0f, 682.0f, 1170.0f);
        path.lineTo(1377.0f, 1170.0f);
        path.quadTo(1392.0f, 1170.0f, 1406.5f, 1181.0f);
        path.quadTo(1421.0f, 1192.0f, 1425.0f, 1207.0f);
        path.lineTo(1449.0f, 1280.0f);
        path.quadTo(1454.0f, 1295.0f, 1447.0f, 1306.0f);
        path.quadTo(1440.0f, 1317.0f, 1424.0f, 1317.0f);
        path.lineTo(729.0f, 1317.0f);
        path.quadTo(714.0f, 1317.0f, 700.0f, 1306.0f);
        path.quadTo(686.0f, 1295.0f, 681.0f, 1280.0f);
        path.close();
        path.moveTo(657.0f, 1207.0f);
        // Contour 3 is the same bar shifted by -95 in x and -293 in y: 657,1207 becomes 562,914,
        // and 1449,1280 becomes 1354,987.
        path.moveTo(562.0f, 914.0f);
        path.quadTo(557.0f, 899.0f, 564.0f, 888.5f);
        path.quadTo(571.0f, 878.0f, 587.0f, 878.0f);
        path.lineTo(1282.0f, 878.0f);
        path.quadTo(1297.0f, 878.0f, 1311.5f, 888.5f);
        path.quadTo(1326.0f, 899.0f, 1330.0f, 914.0f);
        path.lineTo(1354.0f, 987.0f);
        path.quadTo(1359.0f, 1002.0f, 1352.0f, 1013.0f);
        path.quadTo(1345.0f, 1024.0f, 1329.0f, 1024.0f);
        path.lineTo(634.0f, 1024.0f);
        path.quadTo(619.0f, 1024.0f, 605.0f, 1013.0f);
        path.quadTo(591.0f, 1002.0f, 586.0f, 987.0f);
        path.close();
        path.moveTo(562.0f, 914.0f);

        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    // Briefcase
    public static void drawChestIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // Contour 1 is a straight-edged rectangle, x 731 to 1317 and y 1317 to 1463, traced
        // rightward along its top, which is clockwise. It ends with a lineTo back to its start, so
        // close() adds no length.
        path.moveTo(731.0f, 1317.0f);
        path.lineTo(1317.0f, 1317.0f);
        path.lineTo(1317.0f, 1463.0f);
        path.lineTo(731.0f, 1463.0f);
        path.lineTo(731.0f, 1317.0f);
        path.close();
        path.moveTo(731.0f, 1317.0f);
        // Contour 2 is the upper section, x 0 to 2048 and y -146 to 585, with a notch at x 768 to
        // 1280 cut up from its bottom edge to y 329. It climbs its right edge first, which is
        // counterclockwise.
        path.moveTo(2048.0f, 585.0f);
        path.lineTo(2048.0f, 37.0f);
        path.quadTo(2048.0f, -38.0f, 1994.5f, -92.0f);
        path.quadTo(1941.0f, -146.0f, 1865.0f, -146.0f);
        path.lineTo(183.0f, -146.0f);
        path.quadTo(108.0f, -146.0f, 54.0f, -92.5f);
        path.quadTo(0.0f, -39.0f, 0.0f, 37.0f);
        path.lineTo(0.0f, 585.0f);
        path.lineTo(768.0f, 585.0f);
        path.lineTo(768.0f, 402.0f);
        path.quadTo(768.0f, 372.0f, 789.5f, 350.5f);
        path.quadTo(811.0f, 329.0f, 841.0f, 329.0f);
        path.lineTo(1207.0f, 329.0f);
        path.quadTo(1237.0f, 329.0f, 1258.5f, 351.0f);
        path.quadTo(1280.0f, 373.0f, 1280.0f, 402.0f);
        path.lineTo(1280.0f, 585.0f);
        path.lineTo(2048.0f, 585.0f);
        path.close();
        path.moveTo(2048.0f, 585.0f);
        // Contour 3, a rectangle at x 878 to 1170 and y 439 to 585, sits inside that notch and
        // therefore outside contour 2. It fills as a separate block with 110-unit gaps on its left
        // (768 to 878), right (1170 to 1280) and top (329 to 439).
        path.moveTo(1170.0f, 585.0f);
        path.lineTo(1170.0f, 439.0f);
        path.lineTo(878.0f, 439.0f);
        path.lineTo(878.0f, 585.0f);
        path.lineTo(1170.0f, 585.0f);
        path.close();
        path.moveTo(1170.0f, 585.0f);
        // Contour 4 is the lower section, x 0 to 2048 from y 695 to 1317, extended down to y 1609
        // over x 585 to 1463. It also climbs its right edge, which is counterclockwise. Contour 1
        // lies inside that extension with the opposite sense, so it is cut out. A 110-unit band
        // from y 585 to 695 stays empty between the two sections.
        path.moveTo(2048.0f, 1134.0f);
        path.lineTo(2048.0f, 695.0f);
        path.lineTo(0.0f, 695.0f);
        path.lineTo(0.0f, 1134.0f);
        path.quadTo(0.0f, 1209.0f, 53.5f, 1263.0f);
        path.quadTo(107.0f, 1317.0f, 183.0f, 1317.0f);
        path.lineTo(585.0f, 1317.0f);
        path.lineTo(585.0f, 1499.0f);
        path.quadTo(585.0f, 1545.0f, 617.0f, 1577.0f);
        path.quadTo(649.0f, 1609.0f, 695.0f, 1609.0f);
        path.lineTo(1353.0f, 1609.0f);
        path.quadTo(1399.0f, 1609.0f, 1431.0f, 1577.0f);
        path.quadTo(1463.0f, 1545.0f, 1463.0f, 1499.0f);
        path.lineTo(1463.0f, 1317.0f);
        path.lineTo(1865.0f, 1317.0f);
        path.quadTo(1940.0f, 1317.0f, 1994.0f, 1263.0f);
        path.quadTo(2048.0f, 1209.0f, 2048.0f, 1134.0f);
        path.close();
        path.moveTo(2048.0f, 1134.0f);

        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    // Two overlapping rounded squares
    public static void drawCopyIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // Contour 1 is an L-shaped border for the rear square. Its outer edge spans x 0 to 1800
        // and y 500 to 2300 with corner radius about 400, and its inner edge sits 200 units in. It
        // stops at y 1900 on the right and at x 400 near the top, leaving 100-unit gaps to the
        // front square. It runs down its left side first, which is counterclockwise.
        path.moveTo(0.0f, 900.0f);
        path.lineTo(0.0f, 1900.0f);
        path.quadTo(0.0f, 2066.0f, 117.5f, 2183.0f);
        path.quadTo(235.0f, 2300.0f, 400.0f, 2300.0f);
        path.lineTo(1400.0f, 2300.0f);
        path.quadTo(1566.0f, 2300.0f, 1683.0f, 2183.0f);
        path.quadTo(1800.0f, 2066.0f, 1800.0f, 1900.0f);
        path.lineTo(1600.0f, 1900.0f);
        path.lineTo(1600.0f, 2000.0f);
        path.quadTo(1600.0f, 2041.0f, 1570.5f, 2070.5f);
        path.quadTo(1541.0f, 2100.0f, 1500.0f, 2100.0f);
        path.lineTo(300.0f, 2100.0f);
        path.quadTo(259.0f, 2100.0f, 229.5f, 2070.5f);
        path.quadTo(200.0f, 2041.0f, 200.0f, 2000.0f);
        path.lineTo(200.0f, 800.0f);
        path.quadTo(200.0f, 759.0f, 229.5f, 729.5f);
        path.quadTo(259.0f, 700.0f, 300.0f, 700.0f);
        path.lineTo(400.0f, 700.0f);
        path.lineTo(400.0f, 500.0f);
        path.quadTo(235.0f, 500.0f, 117.5f, 617.0f);
        path.quadTo(0.0f, 734.0f, 0.0f, 900.0f);
        path.close();
        path.moveTo(0.0f, 900.0f);
        // Contour 2 is the front square, x 500 to 2300 and y 0 to 1800 with corner radius about
        // 400. It is also started down its left side, counterclockwise.
        path.moveTo(500.0f, 400.0f);
        path.lineTo(500.0f, 1400.0f);
        path.quadTo(500.0f, 1566.0f, 617.5f, 1683.0f);
        path.quadTo(735.0f, 1800.0f, 900.0f, 1800.0f);
        path.lineTo(1900.0f, 1800.0f);
        path.quadTo(2066.0f, 1800.0f, 2183.0f, 1683.0f);
        path.quadTo(2300.0f, 1566.0f, 2300.0f, 1400.0f);
        path.lineTo(2300.0f, 400.0f);
        path.quadTo(2300.0f, 234.0f, 2183.0f, 117.0f);
        path.quadTo(2066.0f, 0.0f, 1900.0f, 0.0f);
        path.lineTo(900.0f, 0.0f);
        path.quadTo(735.0f, 0.0f, 617.5f, 117.0f);
        path.quadTo(500.0f, 234.0f, 500.0f, 400.0f);
        path.close();
        path.moveTo(500.0f, 400.0f);
        // Contour 3 spans x 700 to 2100 and y 200 to 1600 with corner radius 100. It moves up its
        // left side from 700,300, which is clockwise, so the counts cancel inside it and the front
        // square is left as a 200-unit border.
        path.moveTo(700.0f, 300.0f);
        path.quadTo(700.0f, 259.0f, 729.5f, 229.5f);
        path.quadTo(759.0f, 200.0f, 800.0f, 200.0f);
        path.lineTo(2000.0f, 200.0f);
        path.quadTo(2041.0f, 200.0f, 2070.5f, 229.5f);
        path.quadTo(2100.0f, 259.0f, 2100.0f, 300.0f);
        path.lineTo(2100.0f, 1500.0f);
        path.quadTo(2100.0f, 1541.0f, 2070.5f, 1570.5f);
        path.quadTo(2041.0f, 1600.0f, 2000.0f, 1600.0f);
        path.lineTo(800.0f, 1600.0f);
        path.quadTo(759.0f, 1600.0f, 729.5f, 1570.5f);
        path.quadTo(700.0f, 1541.0f, 700.0f, 1500.0f);
        path.lineTo(700.0f, 300.0f);
        path.close();
        path.moveTo(700.0f, 300.0f);

        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    // Lines joined by rings, like connected nodes
    public static void drawBulletListIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // Contour 1 is one outline combining several parts. It has two stems: x 44 to 50 from y 13
        // to about 87, and x 83 to 89 from y 27 to 101. It has arms on rows at y 27, 57 and 87,
        // and four open bands between radius 8 and about 14 around 75,27, 75,57, 36,57 and 36,87.
        // It starts down the right stem at 89,60.
        path.moveTo(89.0f, 60.0f);
        path.lineTo(89.0f, 84.0f);
        path.lineTo(97.0f, 84.0f);
        path.cubicTo(98.7f, 84.0f, 100.0f, 85.3f, 100.0f, 87.0f);
        path.cubicTo(100.0f, 88.7f, 98.7f, 90.0f, 97.0f, 90.0f);
        path.lineTo(89.0f, 90.0f);
        path.lineTo(89.0f, 98.0f);
        path.cubicTo(89.0f, 99.7f, 87.7f, 101.0f, 86.0f, 101.0f);
        path.cubicTo(84.3f, 101.0f, 83.0f, 99.7f, 83.0f, 98.0f);
        path.lineTo(83.0f, 57.0f);
        path.cubicTo(83.0f, 52.6f, 79.4f, 49.0f, 75.0f, 49.0f);
        path.cubicTo(70.6f, 49.0f, 67.0f, 52.6f, 67.0f, 57.0f);
        path.cubicTo(67.0f, 61.4f, 70.6f, 65.0f, 75.0f, 65.0f);
        path.cubicTo(76.7f, 65.0f, 78.0f, 66.3f, 78.0f, 68.0f);
        path.cubicTo(78.0f, 69.7f, 76.7f, 71.0f, 75.0f, 71.0f);
        // A band meets a 6-unit row at about sqrt(14*14 - 3*3), or 13.7 units, from the band's
        // centre line. For the band around 75,57 that is x 61.3, where the arm along y 60 begins.
        path.cubicTo(68.3f, 71.0f, 62.7f, 66.3f, 61.3f, 60.0f);
        path.lineTo(50.0f, 60.0f);
        path.lineTo(50.0f, 84.0f);
        path.lineTo(76.0f, 84.0f);
        path.cubicTo(77.7f, 84.0f, 79.0f, 85.3f, 79.0f, 87.0f);
        path.cubicTo(79.0f, 88.7f, 77.7f, 90.0f, 76.0f, 90.0f);
        path.lineTo(49.7f, 90.0f);
        path.cubicTo(48.3f, 96.3f, 42.7f, 101.0f, 36.0f, 101.0f);
        path.cubicTo(29.3f, 101.0f, 23.7f, 96.3f, 22.3f, 90.0f);
        path.lineTo(15.0f, 90.0f);
        path.cubicTo(13.3f, 90.0f, 12.0f, 88.7f, 12.0f, 87.0f);
        path.cubicTo(12.0f, 85.3f, 13.3f, 84.0f, 15.0f, 84.0f);
        path.lineTo(22.4f, 84.0f);
        path.cubicTo(23.8f, 77.8f, 29.4f, 73.2f, 36.0f, 73.2f);
        path.cubicTo(37.7f, 73.2f, 39.0f, 74.5f, 39.0f, 76.2f);
        path.cubicTo(39.0f, 77.89999f, 37.7f, 79.2f, 36.0f, 79.2f);
        path.cubicTo(31.6f, 79.2f, 28.0f, 82.8f, 28.0f, 87.1f);
        path.cubicTo(28.0f, 91.5f, 31.6f, 95.1f, 36.0f, 95.1f);
        path.cubicTo(40.4f, 95.1f, 44.0f, 91.5f, 44.0f, 87.1f);
        path.lineTo(44.0f, 68.5f);
        path.cubicTo(41.7f, 70.1f, 39.0f, 71.0f, 36.0f, 71.0f);
        path.cubicTo(29.3f, 71.0f, 23.7f, 66.3f, 22.3f, 60.0f);
        path.lineTo(15.0f, 60.0f);
        path.cubicTo(13.3f, 60.0f, 12.0f, 58.7f, 12.0f, 57.0f);
        path.cubicTo(12.0f, 55.3f, 13.3f, 54.0f, 15.0f, 54.0f);
        path.lineTo(22.3f, 54.0f);
        path.cubicTo(23.7f, 47.7f, 29.3f, 43.0f, 36.0f, 43.0f);
        path.cubicTo(37.7f, 43.0f, 39.0f, 44.3f, 39.0f, 46.0f);
        path.cubicTo(39.0f, 47.7f, 37.7f, 49.0f, 36.0f, 49.0f);
        path.cubicTo(31.6f, 49.0f, 28.0f, 52.6f, 28.0f, 57.0f);
        path.cubicTo(28.0f, 61.4f, 31.6f, 65.0f, 36.0f, 65.0f);
        path.cubicTo(40.4f, 65.0f, 44.0f, 61.4f, 44.0f, 57.0f);
        path.lineTo(44.0f, 16.0f);
        path.cubicTo(44.0f, 14.3f, 45.3f, 13.0f, 47.0f, 13.0f);
        path.cubicTo(48.7f, 13.0f, 50.0f, 14.3f, 50.0f, 16.0f);
        path.lineTo(50.0f, 54.0f);
        path.lineTo(61.3f, 54.0f);
        path.cubicTo(62.7f, 47.7f, 68.3f, 43.0f, 75.0f, 43.0f);
        path.cubicTo(78.0f, 43.0f, 80.7f, 43.9f, 83.0f, 45.5f);
        path.lineTo(83.0f, 27.0f);
        path.cubicTo(83.0f, 22.6f, 79.4f, 19.0f, 75.0f, 19.0f);
        path.cubicTo(70.6f, 19.0f, 67.0f, 22.6f, 67.0f, 27.0f);
        path.cubicTo(67.0f, 31.4f, 70.6f, 35.0f, 75.0f, 35.0f);
        path.cubicTo(76.7f, 35.0f, 78.0f, 36.3f, 78.0f, 38.0f);
        path.cubicTo(78.0f, 39.7f, 76.7f, 41.0f, 75.0f, 41.0f);
        path.cubicTo(68.3f, 41.0f, 62.7f, 36.3f, 61.3f, 30.0f);
        path.lineTo(57.0f, 30.0f);
        path.cubicTo(55.3f, 30.0f, 54.0f, 28.7f, 54.0f, 27.0f);
        path.cubicTo(54.0f, 25.3f, 55.3f, 24.0f, 57.0f, 24.0f);
        path.lineTo(61.3f, 24.0f);
        path.cubicTo(62.7f, 17.7f, 68.3f, 13.0f, 75.0f, 13.0f);
        path.cubicTo(81.7f, 13.0f, 87.3f, 17.7f, 88.7f, 24.0f);
        path.lineTo(97.0f, 24.0f);
        path.cubicTo(98.7f, 24.0f, 100.0f, 25.3f, 100.0f, 27.0f);
        path.cubicTo(100.0f, 28.7f, 98.7f, 30.0f, 97.0f, 30.0f);
        path.lineTo(89.0f, 30.0f);
        path.lineTo(89.0f, 54.0f);
        path.lineTo(97.0f, 54.0f);
        path.cubicTo(98.7f, 54.0f, 100.0f, 55.3f, 100.0f, 57.0f);
        path.cubicTo(100.0f, 58.7f, 98.7f, 60.0f, 97.0f, 60.0f);
        path.lineTo(89.0f, 60.0f);
        path.close();
        path.moveTo(89.0f, 60.0f);
        // Contour 2 is a separate bar, x 12 to 40 on the row at y 27, kept apart from the stem at
        // x 44.
        path.moveTo(15.0f, 30.0f);
        path.lineTo(37.0f, 30.0f);
        path.cubicTo(38.7f, 30.0f, 40.0f, 28.7f, 40.0f, 27.0f);
        path.cubicTo(40.0f, 25.3f, 38.7f, 24.0f, 37.0f, 24.0f);
        path.lineTo(15.0f, 24.0f);
        path.cubicTo(13.3f, 24.0f, 12.0f, 25.3f, 12.0f, 27.0f);
        path.cubicTo(12.0f, 28.7f, 13.3f, 30.0f, 15.0f, 30.0f);
        path.close();
        path.moveTo(15.0f, 30.0f);

        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

/**
 * Векторные иконки, рисуемые контурами на Canvas
 */
    
    /**
     * Рисует иконку из горизонтальных линий с кольцами
     * @param canvas Canvas для рисования
     * @param paint Paint для настройки стиля (цвет)
     */
    public static void drawMenuIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // Rows are centred on y 26, 56 and 86, each bar 6 units tall with radius-3 ends drawn by
        // cubics whose control points sit 1.7 units from the corners. Row 1 has two bars, x 73 to
        // 100 here and x 12 to 58 next, 15 units apart.
        path.moveTo(76, 29);
        path.lineTo(97, 29);
        path.cubicTo(98.7f, 29, 100, 27.7f, 100, 26);
        path.cubicTo(100, 24.3f, 98.7f, 23, 97, 23);
        path.lineTo(76, 23);
        path.cubicTo(74.3f, 23, 73, 24.3f, 73, 26);
        path.cubicTo(73, 27.7f, 74.3f, 29, 76, 29);
        path.close();
        path.moveTo(76, 29);
        path.moveTo(15, 29);
        path.lineTo(55, 29);
        path.cubicTo(56.7f, 29, 58, 27.7f, 58, 26);
        path.cubicTo(58, 24.3f, 56.7f, 23, 55, 23);
        path.lineTo(15, 23);
        path.cubicTo(13.3f, 23, 12, 24.3f, 12, 26);
        path.cubicTo(12, 27.7f, 13.3f, 29, 15, 29);
        path.close();
        path.moveTo(15, 29);
        // Row 2's separate piece is only its right bar, x 73 to 100. Its left part belongs to the
        // last contour.
        path.moveTo(97, 53);
        path.lineTo(76, 53);
        path.cubicTo(74.3f, 53, 73, 54.3f, 73, 56);
        path.cubicTo(73, 57.7f, 74.3f, 59, 76, 59);
        path.lineTo(97, 59);
        path.cubicTo(98.7f, 59, 100, 57.7f, 100, 56);
        path.cubicTo(100, 54.3f, 98.7f, 53, 97, 53);
        path.close();
        path.moveTo(97, 53);
        // The last contour joins a stem at x 63 to 69, running from y 11 to 89, to two open bands
        // between radius 8 and 14 around 55,56 and 55,86. It also includes the left bars of rows 2
        // and 3 out to x 12 and row 3's right bar out to x 100.
        path.moveTo(97, 83);
        path.lineTo(69, 83);
        path.lineTo(69, 14);
        path.cubicTo(69, 12.3f, 67.7f, 11, 66, 11);
        path.cubicTo(64.3f, 11, 63, 12.3f, 63, 14);
        path.lineTo(63, 56);
        path.cubicTo(63, 60.4f, 59.4f, 64, 55, 64);
        path.cubicTo(50.6f, 64, 47, 60.4f, 47, 56);
        path.cubicTo(47, 51.6f, 50.6f, 48, 55, 48);
        path.cubicTo(56.7f, 48, 58, 46.7f, 58, 45);
        path.cubicTo(58, 43.3f, 56.7f, 42, 55, 42);
        path.cubicTo(48.3f, 42, 42.7f, 46.7f, 41.3f, 53);
        path.lineTo(15, 53);
        path.cubicTo(13.3f, 53, 12, 54.3f, 12, 56);
        path.cubicTo(12, 57.7f, 13.3f, 59, 15, 59);
        path.lineTo(41.3f, 59);
        path.cubicTo(42.7f, 65.3f, 48.3f, 70, 55, 70);
        path.cubicTo(58, 70, 60.7f, 69.1f, 63, 67.5f);
        path.lineTo(63, 86);
        path.cubicTo(63, 90.4f, 59.4f, 94, 55, 94);
        path.cubicTo(50.6f, 94, 47, 90.4f, 47, 86);
        path.cubicTo(47, 81.6f, 50.6f, 78, 55, 78);
        path.cubicTo(56.7f, 78, 58, 76.7f, 58, 75);
        path.cubicTo(58, 73.3f, 56.7f, 72, 55, 72);
        path.cubicTo(48.3f, 72, 42.7f, 76.7f, 41.3f, 83);
        path.lineTo(15, 83);
        path.cubicTo(13.3f, 83, 12, 84.3f, 12, 86);
        path.cubicTo(12, 87.7f, 13.3f, 89, 15, 89);
        path.lineTo(41.3f, 89);
        path.cubicTo(42.7f, 95.3f, 48.3f, 100, 55, 100);
        path.cubicTo(61.7f, 100, 67.3f, 95.3f, 68.7f, 89);
        path.cubicTo(68.8f, 89, 68.89999f, 89, 69, 89);
        path.lineTo(97, 89);
        path.cubicTo(98.7f, 89, 100, 87.7f, 100, 86);
        path.cubicTo(100, 84.3f, 98.7f, 83, 97, 83);
        path.close();
        path.moveTo(97, 83);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }
    
    /**
     * Рисует иконку стрелки в круге
     * @param canvas Canvas для рисования
     * @param paint Paint для настройки стиля (цвет)
     */
    public static void drawHomeIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // The first contour is an arrow whose rounded tip is at 878,140.5, with a head spanning x
        // 288 to 1467 and a shaft at x 731 to 1024 reaching down to y 1317. From 1467,730 it moves
        // down its right side, which is clockwise.
        path.moveTo(1467, 730);
        path.quadTo(1467, 761, 1447, 782);
        path.lineTo(1343, 886);
        path.quadTo(1322, 907, 1291.5f, 906.5f);
        path.quadTo(1261, 906, 1240, 886);
        path.lineTo(1024, 670);
        path.lineTo(1024, 1243);
        path.quadTo(1024, 1273, 1002.5f, 1295);
        path.quadTo(981, 1317, 951, 1317);
        path.lineTo(805, 1317);
        path.quadTo(775, 1317, 753, 1295);
        path.quadTo(731, 1273, 731, 1243);
        path.lineTo(731, 670);
        path.lineTo(515, 886);
        path.quadTo(493, 908, 463.5f, 907.5f);
        path.quadTo(434, 907, 413, 886);
        path.lineTo(309, 782);
        path.quadTo(288, 761, 288, 730);
        path.quadTo(288, 699, 309, 679);
        // The head's slanted edges run at 45 degrees: from 309,679 to 722,265 and on to 826,161, x
        // and y change by equal amounts.
        path.lineTo(722, 265);
        path.lineTo(826, 161);
        path.quadTo(847, 140, 878, 140.5f);
        path.quadTo(909, 141, 929, 161);
        path.lineTo(1033, 265);
        path.lineTo(1447, 679);
        path.quadTo(1467, 699, 1467, 730);
        path.close();
        path.moveTo(1467, 730);
        // The second contour is the circle also used in drawRoundedFrame, centred at 877.5,731.5
        // with radius 877.5. It leaves its rightmost point upward, which is counterclockwise, so
        // the arrow counts zero and shows as a cut-out.
        path.moveTo(1755, 731.5f);
        path.quadTo(1755, 493, 1637.5f, 291);
        path.quadTo(1520, 89, 1318.5f, -28.5f);
        path.quadTo(1117, -146, 878, -146);
        path.quadTo(639, -146, 437, -28.5f);
        path.quadTo(235, 89, 117.5f, 291);
        path.quadTo(0, 493, 0, 731.5f);
        path.quadTo(0, 970, 117.5f, 1172);
        path.quadTo(235, 1374, 437, 1491.5f);
        path.quadTo(639, 1609, 878, 1609);
        path.quadTo(1117, 1609, 1318.5f, 1491.5f);
        path.quadTo(1520, 1374, 1637.5f, 1172);
        path.quadTo(1755, 970, 1755, 731.5f);
        path.close();
        path.moveTo(1755, 731.5f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }
    
    /**
     * Рисует иконку стрелки в круге (обратное направление)
     * @param canvas Canvas для рисования
     * @param paint Paint для настройки стиля (цвет)
     */
    public static void drawArrowIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // This arrow mirrors drawHomeIcon's about y 731.5: y becomes 1463 minus y, so the tip at
        // 140.5 moves to 1322.5 and the shaft end at 1317 moves to 146, while x stays the same. It
        // moves down its right side from 1467,732.5, which is clockwise, so it is cut out of the
        // circle.
        path.moveTo(1467, 732.5f);
        path.quadTo(1467, 763, 1447, 784);
        path.lineTo(1033, 1198);
        path.lineTo(929, 1302);
        path.quadTo(908, 1323, 877.5f, 1322.5f);
        path.quadTo(847, 1322, 826, 1302);
        path.lineTo(722, 1198);
        path.lineTo(309, 784);
        path.quadTo(288, 763, 288, 732.5f);
        path.quadTo(288, 702, 309, 681);
        path.lineTo(413, 577);
        path.quadTo(434, 556, 464.5f, 556.5f);
        path.quadTo(495, 557, 515, 577);
        path.lineTo(731, 793);
        path.lineTo(731, 219);
        path.quadTo(731, 189, 753, 167.5f);
        path.quadTo(775, 146, 805, 146);
        path.lineTo(951, 146);
        path.quadTo(981, 146, 1002.5f, 168);
        path.quadTo(1024, 190, 1024, 219);
        path.lineTo(1024, 793);
        path.lineTo(1240, 577);
        path.quadTo(1262, 555, 1291.5f, 555);
        path.quadTo(1321, 555, 1343, 577);
        path.lineTo(1447, 681);
        path.quadTo(1467, 702, 1467, 732.5f);
        path.close();
        path.moveTo(1467, 732.5f);
        path.moveTo(1755, 731.5f);
        path.quadTo(1755, 493, 1637.5f, 291);
        path.quadTo(1520, 89, 1318.5f, -28.5f);
        path.quadTo(1117, -146, 878, -146);
        path.quadTo(639, -146, 437, -28.5f);
        path.quadTo(235, 89, 117.5f, 291);
        path.quadTo(0, 493, 0, 731.5f);
        path.quadTo(0, 970, 117.5f, 1172);
        path.quadTo(235, 1374, 437, 1491.5f);
        path.quadTo(639, 1609, 878, 1609);
        path.quadTo(1117, 1609, 1318.5f, 1491.5f);
        path.quadTo(1520, 1374, 1637.5f, 1172);
        path.quadTo(1755, 970, 1755, 731.5f);
        path.close();
        path.moveTo(1755, 731.5f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }
    
    /**
     * Рисует круглую иконку с делениями
     * @param canvas Canvas для рисования
     * @param paint Paint для настройки стиля (цвет)
     */
    public static void drawSettingsIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // Contour 1 is a near-circle of radius about 48.3 around 56,56.7 (x 7.7 to 104.3, y 8.4 to
        // 105). It runs from its top toward its left side, which is counterclockwise.
        path.moveTo(56, 8.4f);
        path.cubicTo(29.4f, 8.4f, 7.7f, 30.1f, 7.7f, 56.7f);
        path.cubicTo(7.7f, 70, 13.1f, 82, 21.7f, 90.7f);
        path.cubicTo(21.8f, 90.8f, 21.8f, 90.89999f, 21.9f, 90.89999f);
        path.cubicTo(22, 90.99999f, 22.1f, 91.09999f, 22.2f, 91.09999f);
        path.cubicTo(30.9f, 99.7f, 42.9f, 105, 56, 105);
        path.cubicTo(82.6f, 105, 104.3f, 83.3f, 104.3f, 56.7f);
        path.cubicTo(104.3f, 30.1f, 82.6f, 8.4f, 56, 8.4f);
        path.close();
        path.moveTo(56, 8.4f);
        // Eight wedge contours follow. Each lies between an inner edge at radius about 28 and an
        // outer edge at about 42; for this one, 83.5 minus 56 and 98.1 minus 56. Every wedge is
        // traced clockwise and so cut out of contour 1. The wedges stop at y 54 and 60 beside the
        // horizontal line and at x 53 and 59 beside the vertical one, leaving 6-unit spokes.
        path.moveTo(87.7f, 84.6f);
        path.lineTo(77.4f, 74.3f);
        path.cubicTo(80.7f, 70.3f, 82.9f, 65.4f, 83.5f, 60);
        path.lineTo(98.1f, 60);
        path.cubicTo(97.4f, 69.4f, 93.6f, 77.9f, 87.7f, 84.6f);
        path.close();
        path.moveTo(87.7f, 84.6f);
        // This is the left-hand wedge below y 60, spanning x 13.8 to 34.4, the mirror of the one
        // just above.
        path.moveTo(13.8f, 60);
        path.lineTo(28.4f, 60);
        path.cubicTo(29, 65.3f, 31.2f, 70.2f, 34.4f, 74.1f);
        path.lineTo(24.1f, 84.5f);
        path.cubicTo(18.3f, 77.8f, 14.6f, 69.3f, 13.8f, 60);
        path.close();
        path.moveTo(13.8f, 60);
        path.moveTo(23.9f, 29.2f);
        path.lineTo(34.3f, 39.6f);
        path.cubicTo(31.1f, 43.6f, 29, 48.6f, 28.5f, 54);
        path.lineTo(13.8f, 54);
        path.cubicTo(14.4f, 44.6f, 18.1f, 36, 23.9f, 29.2f);
        path.close();
        path.moveTo(23.9f, 29.2f);
        // The central contour starts at the bottom of a circle of radius about 21.7 around 56,56.7
        // and moves left, clockwise, so its main area is cut out too. On the right it turns inward
        // down x 64 and back out up x 70.1, looping round a band between radius 8 (64 minus 56)
        // and about 14 (70.1 minus 56) around 56,56.9.
        path.moveTo(56, 78.4f);
        path.cubicTo(44, 78.4f, 34.3f, 68.7f, 34.3f, 56.7f);
        path.cubicTo(34.3f, 44.7f, 44, 35, 56, 35);
        path.cubicTo(58.8f, 35, 61.5f, 35.5f, 64, 36.5f);
        path.lineTo(64, 56.6f);
        path.cubicTo(64, 56.7f, 64, 56.8f, 64, 56.9f);
        path.cubicTo(64, 61.3f, 60.4f, 64.89999f, 56, 64.89999f);
        path.cubicTo(51.6f, 64.89999f, 48, 61.3f, 48, 56.89999f);
        path.cubicTo(48, 52.49999f, 51.6f, 48.89999f, 56, 48.89999f);
        path.cubicTo(57.7f, 48.89999f, 59, 47.59999f, 59, 45.89999f);
        path.cubicTo(59, 44.19999f, 57.7f, 42.89999f, 56, 42.89999f);
        path.cubicTo(48.2f, 42.89999f, 41.9f, 49.19999f, 41.9f, 56.99999f);
        path.cubicTo(41.9f, 64.79999f, 48.2f, 71.1f, 56, 71.1f);
        path.cubicTo(63.7f, 71.1f, 70, 64.9f, 70.1f, 57.2f);
        path.cubicTo(70.1f, 57.2f, 70.1f, 57.2f, 70.1f, 57.1f);
        path.lineTo(70.1f, 40.1f);
        path.cubicTo(74.8f, 44.1f, 77.8f, 50, 77.8f, 56.7f);
        path.cubicTo(77.7f, 68.7f, 68, 78.4f, 56, 78.4f);
        path.close();
        path.moveTo(56, 78.4f);
        path.moveTo(73.4f, 35.2f);
        path.cubicTo(69.4f, 31.9f, 64.4f, 29.8f, 59, 29.2f);
        path.lineTo(59, 14.5f);
        path.cubicTo(68.4f, 15.2f, 77, 18.9f, 83.8f, 24.8f);
        path.lineTo(73.4f, 35.2f);
        path.close();
        path.moveTo(73.4f, 35.2f);
        path.moveTo(53, 29.2f);
        path.cubicTo(47.5f, 29.8f, 42.5f, 32, 38.4f, 35.3f);
        path.lineTo(28.1f, 25);
        path.cubicTo(34.8f, 19, 43.5f, 15.2f, 53, 14.5f);
        path.lineTo(53, 29.2f);
        path.close();
        path.moveTo(53, 29.2f);
        path.moveTo(38.7f, 78.4f);
        path.cubicTo(42.7f, 81.6f, 47.6f, 83.7f, 53, 84.3f);
        path.lineTo(53, 98.9f);
        path.cubicTo(43.6f, 98.2f, 35.1f, 94.5f, 28.4f, 88.7f);
        path.lineTo(38.7f, 78.4f);
        path.close();
        path.moveTo(38.7f, 78.4f);
        path.moveTo(59, 84.3f);
        path.cubicTo(64.3f, 83.7f, 69.1f, 81.7f, 73.1f, 78.5f);
        path.lineTo(83.5f, 88.9f);
        path.cubicTo(76.8f, 94.6f, 68.3f, 98.3f, 59, 99);
        path.lineTo(59, 84.3f);
        path.close();
        path.moveTo(59, 84.3f);
        path.moveTo(83.6f, 54);
        path.cubicTo(83.1f, 48.5f, 80.9f, 43.5f, 77.7f, 39.5f);
        path.lineTo(88, 29.1f);
        path.cubicTo(93.8f, 35.9f, 97.6f, 44.5f, 98.2f, 54);
        path.lineTo(83.6f, 54);
        path.close();
        path.moveTo(83.6f, 54);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }
    
    /**
     * Рисует иконку облака со стрелкой
     * @param canvas Canvas для рисования
     * @param paint Paint для настройки стиля (цвет)
     */
    public static void drawCloudDownloadIcon(Canvas canvas, Paint paint) {
        Path path = new Path();
        // Contour 1 is the cloud outline, x 16 to 2481 and y 500 to 2086, starting down its left
        // side, which is counterclockwise. Its edge at y 500 is broken by a V-shaped notch from x
        // 523 to 1878 that dips to 1199,1260.
        path.moveTo(16, 892);
        path.quadTo(16, 1030, 102, 1138);
        path.quadTo(188, 1246, 318, 1275);
        path.quadTo(314, 1308, 314, 1350);
        path.quadTo(314, 1500, 372.5f, 1636);
        path.quadTo(431, 1772, 529.5f, 1870.5f);
        path.quadTo(628, 1969, 764, 2027.5f);
        path.quadTo(900, 2086, 1050, 2086);
        path.quadTo(1271, 2086, 1451.5f, 1966.5f);
        path.quadTo(1632, 1847, 1720, 1653);
        path.quadTo(1809, 1681, 1900, 1681);
        path.quadTo(2058, 1681, 2192, 1601);
        path.quadTo(2326, 1521, 2403.5f, 1385.5f);
        path.quadTo(2481, 1250, 2481, 1091);
        path.quadTo(2481, 931, 2408.5f, 796);
        path.quadTo(2336, 661, 2206.5f, 580.5f);
        path.quadTo(2077, 500, 1920, 500);
        path.lineTo(1878, 500);
        path.quadTo(1880, 500, 1876.5f, 523.5f);
        path.quadTo(1873, 547, 1862.5f, 579);
        path.quadTo(1852, 611, 1838, 629);
        path.lineTo(1344, 1189);
        path.quadTo(1289, 1260, 1199, 1260);
        path.quadTo(1158, 1260, 1121, 1242.5f);
        path.quadTo(1084, 1225, 1062, 1195);
        path.lineTo(560, 624);
        path.quadTo(547, 608, 537.5f, 577);
        path.quadTo(528, 546, 524.5f, 523);
        path.quadTo(521, 500, 523, 500);
        path.lineTo(400, 500);
        path.quadTo(242, 500, 129, 616);
        path.quadTo(16, 732, 16, 892);
        path.close();
        path.moveTo(16, 892);
        // Contour 2 is an arrow: a shaft at x 1000 to 1400 from y about -100 to 500, and a head
        // from x 700 to 1703 at y 500 narrowing to its tip at 1199,1100. It sits in the notch, and
        // at x 1199 its tip stops 160 units short of the notch bottom at 1260. Its shaft reaches y
        // -100, above the origin.
        path.moveTo(702.5f, 509.5f);
        path.quadTo(699, 518, 706, 526);
        path.lineTo(1184, 1092);
        path.quadTo(1190, 1100, 1199, 1100);
        path.quadTo(1211, 1100, 1217, 1091);
        path.lineTo(1695, 526);
        path.quadTo(1703, 517, 1699.5f, 508.5f);
        path.quadTo(1696, 500, 1685, 500);
        path.lineTo(1400, 500);
        path.lineTo(1399, -62);
        path.quadTo(1399, -100, 1360, -100);
        path.lineTo(1041, -99);
        path.quadTo(1000, -99, 1000, -61);
        path.lineTo(1000, 500);
        path.lineTo(716, 501);
        path.quadTo(706, 501, 702.5f, 509.5f);
        path.close();
        path.moveTo(702.5f, 509.5f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

// Static helpers that build icon outlines as paths and fill them onto a canvas with the given paint.

    public static void drawHomeBadge(Canvas c, Paint p) {
        Path path = new Path();
        // Contour 1 is a circle of radius 1225 around 1200,1200 (x and y from -25 to 2425), built
        // from twenty-four quadratic curves and started down its left side, which is
        // counterclockwise. It extends 25 units past the origin on both axes.
        path.moveTo(-25, 1200);
        path.quadTo(-25, 1366, 19, 1525);
        path.quadTo(63, 1684, 142, 1818);
        path.quadTo(221, 1952, 334.5f, 2065.5f);
        path.quadTo(448, 2179, 582, 2258);
        path.quadTo(716, 2337, 875, 2381);
        path.quadTo(1034, 2425, 1200, 2425);
        path.quadTo(1366, 2425, 1525, 2381);
        path.quadTo(1684, 2337, 1818.5f, 2258);
        path.quadTo(1953, 2179, 2066, 2065.5f);
        path.quadTo(2179, 1952, 2258, 1818);
        path.quadTo(2337, 1684, 2381, 1525);
        path.quadTo(2425, 1366, 2425, 1200);
        path.quadTo(2425, 1034, 2381, 875);
        path.quadTo(2337, 716, 2258, 581.5f);
        path.quadTo(2179, 447, 2066, 334);
        path.quadTo(1953, 221, 1818.5f, 142);
        path.quadTo(1684, 63, 1525, 19);
        path.quadTo(1366, -25, 1200, -25);
        path.quadTo(1034, -25, 875, 19);
        path.quadTo(716, 63, 582, 142);
        path.quadTo(448, 221, 334.5f, 334);
        path.quadTo(221, 447, 142, 581.5f);
        path.quadTo(63, 716, 19, 875);
        path.quadTo(-25, 1034, -25, 1200);
        path.close();
        path.moveTo(-25, 1200);
        // Contour 2 has radius 900 (from 300 to 2100) and leaves its left point upward, which is
        // clockwise. It empties the centre and leaves a ring 325 units wide.
        path.moveTo(300, 1200);
        path.quadTo(300, 1017, 371.5f, 850.5f);
        path.quadTo(443, 684, 563.5f, 563.5f);
        path.quadTo(684, 443, 850.5f, 371.5f);
        path.quadTo(1017, 300, 1200, 300);
        path.quadTo(1383, 300, 1549.5f, 371.5f);
        path.quadTo(1716, 443, 1836.5f, 563.5f);
        path.quadTo(1957, 684, 2028.5f, 850.5f);
        path.quadTo(2100, 1017, 2100, 1200);
        path.quadTo(2100, 1383, 2028.5f, 1549.5f);
        path.quadTo(1957, 1716, 1836.5f, 1836.5f);
        path.quadTo(1716, 1957, 1549.5f, 2028.5f);
        path.quadTo(1383, 2100, 1200, 2100);
        path.quadTo(1017, 2100, 850.5f, 2028.5f);
        path.quadTo(684, 1957, 563.5f, 1836.5f);
        path.quadTo(443, 1716, 371.5f, 1549.5f);
        path.quadTo(300, 1383, 300, 1200);
        path.close();
        path.moveTo(300, 1200);
        // Contour 3 is a pointed shape with its apex near 1196.5,506, a base along y 1300 from x
        // 605 to 1787, and a block at x 900 to 1500 down to y 1797. It moves rightward along its
        // lower edges, which is counterclockwise, so inside the empty centre it counts -1 and is
        // filled.
        path.moveTo(605, 1284);
        path.quadTo(609, 1300, 624, 1300);
        path.lineTo(900, 1300);
        path.lineTo(900, 1747);
        path.quadTo(900, 1767, 914.5f, 1782);
        path.quadTo(929, 1797, 950, 1797);
        path.lineTo(1450, 1797);
        path.quadTo(1471, 1797, 1485.5f, 1782);
        path.quadTo(1500, 1767, 1500, 1747);
        path.lineTo(1500, 1300);
        path.lineTo(1769, 1300);
        path.quadTo(1783, 1300, 1787, 1285);
        path.quadTo(1791, 1270, 1782, 1259);
        path.lineTo(1218, 516);
        path.quadTo(1209, 505, 1196.5f, 506);
        path.quadTo(1184, 507, 1175, 519);
        path.lineTo(610, 1257);
        path.quadTo(601, 1268, 605, 1284);
        path.close();
        path.moveTo(605, 1284);
        path.setFillType(Path.FillType.WINDING);
        c.drawPath(path, p);
    }

    public static void drawPlainShape(Canvas c, Paint p) {
        // Contour 1 is a small shape with corners at 1015,402, 1147,535, 974,709 and 841,576, plus
        // a stepped corner at 841,512, 951,512 and 951,402. It is traced clockwise.
        Path path = new Path();
        path.moveTo(1015, 402);
        path.lineTo(1147, 535);
        path.lineTo(974, 709);
        path.lineTo(841, 576);
        path.lineTo(841, 512);
        path.lineTo(951, 512);
        path.lineTo(951, 402);
        path.lineTo(1015, 402);
        path.close();
        path.moveTo(1015, 402);
        // Contour 2 is a thin bar with rounded ends running at 45 degrees from near 1079,786 to
        // 1517,1225. Its long sides lie on y = x - 256 and y = x - 330, which are 74 divided by
        // sqrt 2, about 52 units, apart.
        path.moveTo(1517.5f, 1225);
        path.quadTo(1499, 1243, 1480, 1224);
        path.lineTo(1080, 824);
        path.quadTo(1061, 805, 1079, 786.5f);
        path.quadTo(1097, 768, 1117, 787);
        path.lineTo(1517, 1187);
        path.quadTo(1536, 1207, 1517.5f, 1225);
        path.close();
        path.moveTo(1517.5f, 1225);
        // Contour 3 is a frame with outer x and y from 0 to 1609 and corner radius about 329, and
        // an inner edge from 146 to 1463. It is a single outline that stays open on its right side
        // between about y 580 and 1520. It climbs its right edge first, which is counterclockwise.
        path.moveTo(1609, 546);
        path.lineTo(1609, 329);
        path.quadTo(1609, 193, 1512.5f, 96.5f);
        path.quadTo(1416, 0, 1280, 0);
        path.lineTo(329, 0);
        path.quadTo(193, 0, 96.5f, 96.5f);
        path.quadTo(0, 193, 0, 329);
        path.lineTo(0, 1280);
        path.quadTo(0, 1416, 96.5f, 1512.5f);
        path.quadTo(193, 1609, 329, 1609);
        path.lineTo(1280, 1609);
        path.quadTo(1352, 1609, 1414, 1581);
        path.quadTo(1431, 1573, 1434, 1554);
        path.quadTo(1437, 1535, 1424, 1521);
        path.lineTo(1368, 1465);
        path.quadTo(1352, 1449, 1331, 1456);
        path.quadTo(1305, 1463, 1280, 1463);
        path.lineTo(329, 1463);
        path.quadTo(254, 1463, 200, 1409);
        path.quadTo(146, 1355, 146, 1280);
        path.lineTo(146, 329);
        path.quadTo(146, 254, 200, 200);
        path.quadTo(254, 146, 329, 146);
        path.lineTo(1280, 146);
        path.quadTo(1355, 146, 1409, 200);
        path.quadTo(1463, 254, 1463, 329);
        path.lineTo(1463, 473);
        path.quadTo(1463, 488, 1473, 498);
        path.lineTo(1546, 571);
        path.quadTo(1563, 588, 1586, 579);
        path.quadTo(1609, 570, 1609, 546);
        path.close();
        path.moveTo(1609, 546);
        // Contour 4 is a 45-degree band with corners at 1499,1390, 1829,1061, 1061,293, 731,293
        // and 731,622, traced counterclockwise. Contours 1 and 2 lie inside it and run the other
        // way, so they are cut out of it.
        path.moveTo(1499, 1390);
        path.lineTo(1829, 1061);
        path.lineTo(1061, 293);
        path.lineTo(731, 293);
        path.lineTo(731, 622);
        path.close();
        path.moveTo(1499, 1390);
        // Contour 5, between 1573,1463 and 2039,1316, runs parallel to contour 4's lower-right
        // edge. That edge lies on x + y = 2889, and contour 5's facing edge lies on x + y = 3036,
        // so they are 147 divided by sqrt 2, about 104 units, apart.
        path.moveTo(2007, 1239);
        path.lineTo(1902, 1134);
        path.lineTo(1573, 1463);
        path.lineTo(1678, 1568);
        path.quadTo(1710, 1600, 1755.5f, 1600);
        path.quadTo(1801, 1600, 1833, 1568);
        path.lineTo(2007, 1394);
        path.quadTo(2039, 1362, 2039, 1316.5f);
        path.quadTo(2039, 1271, 2007, 1239);
        path.close();
        path.moveTo(2007, 1239);
        path.setFillType(Path.FillType.WINDING);
        c.drawPath(path, p);
    }

    public static void drawRouteIcon(Canvas c, Paint p) {
        Path path = new Path();
        // Contour 1 joins a tapered post, x 0 to 400 from y 200 down to about 1363, to a diamond
        // spanning x -31 to 2531 and y 927 to 2059. The post's top edge dips to 200,398 between
        // its corners at y 200.
        path.moveTo(0, 200);
        path.lineTo(0, 600);
        path.lineTo(100, 900);
        path.lineTo(100, 1200);
        path.quadTo(100, 1254, 145, 1283);
        path.lineTo(263, 1363);
        path.lineTo(-31, 1493);
        path.lineTo(1250, 2059);
        path.lineTo(2531, 1493);
        path.lineTo(1250, 927);
        path.lineTo(480, 1267);
        path.lineTo(300, 1146);
        path.lineTo(300, 900);
        path.lineTo(400, 600);
        path.lineTo(400, 200);
        path.lineTo(200, 398);
        path.close();
        path.moveTo(0, 200);
        // Contour 2 is a chevron band. Its upper edge runs from 500,700 to 1250,368 to 2000,700,
        // and its lower edge from 500,1094 to 1250,763 to 2000,1094, so it is 395 units deep at
        // the centre.
        path.moveTo(1250, 368);
        path.lineTo(500, 700);
        path.lineTo(500, 1094);
        path.lineTo(1250, 763);
        path.lineTo(2000, 1094);
        path.lineTo(2000, 700);
        path.close();
        path.moveTo(1250, 368);
        path.setFillType(Path.FillType.WINDING);
        c.drawPath(path, p);
    }

    public static void drawTrayIcon2(Canvas c, Paint p) {
        Path path = new Path();
        // Contour 1 is the upper inner region, x 146 to 1902, from y 0 down to a lower edge that
        // reaches y 914 at the sides and rises to 1024,293 in the middle. It goes down its right
        // edge first, which is clockwise.
        path.moveTo(1902, 37);
        path.lineTo(1902, 914);
        path.quadTo(1865, 873, 1823, 839);
        path.quadTo(1517, 604, 1336, 453);
        path.quadTo(1278, 404, 1241.5f, 376.5f);
        path.quadTo(1205, 349, 1142.5f, 321);
        path.quadTo(1080, 293, 1025, 293);
        path.lineTo(1024, 293);
        path.lineTo(1023, 293);
        path.quadTo(968, 293, 905.5f, 321);
        path.quadTo(843, 349, 806.5f, 376);
        path.quadTo(770, 403, 712, 453);
        path.quadTo(531, 604, 225, 839);
        path.quadTo(183, 873, 146, 914);
        path.lineTo(146, 37);
        path.quadTo(146, 22, 157, 11);
        path.quadTo(168, 0, 183, 0);
        path.lineTo(1865, 0);
        path.quadTo(1880, 0, 1891, 11);
        path.quadTo(1902, 22, 1902, 37);
        path.close();
        path.moveTo(1902, 37);
        // Contour 2 is the lower inner region, x 146 to 1902, from a matching peaked edge at
        // 1024,439 down to y 1317. It runs leftward along its bottom, which is also clockwise.
        path.moveTo(1902, 1238);
        path.lineTo(1902, 1250.5f);
        path.lineTo(1902, 1266);
        path.quadTo(1902, 1266, 1901.5f, 1280.5f);
        path.quadTo(1901, 1295, 1898, 1294.5f);
        path.quadTo(1895, 1294, 1891.5f, 1305);
        path.quadTo(1888, 1316, 1881, 1314);
        path.quadTo(1874, 1312, 1865, 1317);
        path.lineTo(183, 1317);
        path.quadTo(168, 1317, 157, 1306);
        path.quadTo(146, 1295, 146, 1280);
        path.quadTo(146, 1088, 314, 955);
        path.quadTo(535, 781, 773, 593);
        path.quadTo(780, 587, 813, 559);
        path.quadTo(846, 531, 865.5f, 516.5f);
        path.quadTo(885, 502, 916, 480.5f);
        path.quadTo(947, 459, 973.5f, 449);
        path.quadTo(1000, 439, 1023, 439);
        path.lineTo(1024, 439);
        path.lineTo(1025, 439);
        path.quadTo(1048, 439, 1074.5f, 449);
        path.quadTo(1101, 459, 1132, 480.5f);
        path.quadTo(1163, 502, 1182.5f, 516.5f);
        path.quadTo(1202, 531, 1235.5f, 559);
        path.quadTo(1269, 587, 1275, 593);
        path.quadTo(1513, 782, 1734, 955);
        path.quadTo(1796, 1004, 1849, 1087.5f);
        path.quadTo(1902, 1171, 1902, 1238);
        path.close();
        path.moveTo(1902, 1238);
        // Contour 3 is the outer rounded rectangle, x 0 to 2048 and y -146 to 1463, climbing its
        // right edge first, which is counterclockwise. Contours 1 and 2 are therefore cut out.
        // This leaves a 146-unit border and a 146-unit diagonal band between the two peaked edges
        // (293 to 439 at x 1024).
        path.moveTo(2048, 1280);
        path.lineTo(2048, 37);
        path.quadTo(2048, -38, 1994.5f, -92);
        path.quadTo(1941, -146, 1865, -146);
        path.lineTo(183, -146);
        path.quadTo(108, -146, 54, -92.5f);
        path.quadTo(0, -39, 0, 37);
        path.lineTo(0, 1280);
        path.quadTo(0, 1355, 53.5f, 1409);
        path.quadTo(107, 1463, 183, 1463);
        path.lineTo(1865, 1463);
        path.quadTo(1940, 1463, 1994, 1409);
        path.quadTo(2048, 1355, 2048, 1280);
        path.close();
        path.moveTo(2048, 1280);
        path.setFillType(Path.FillType.WINDING);
        c.drawPath(path, p);
    }

    public static void drawFolderIcon(Canvas c, Paint p) {
        Path path = new Path();
        // Contour 1 is a slanted panel, x 83 to 2147 and y 0 to 731. Its straight sides run from
        // 1728,139 to 2112,592 and from 119,139 to 503,592, and its flat bottom edge lies on y 731
        // from x 805 to 2048.
        path.moveTo(2147, 667);
        path.quadTo(2147, 632, 2112, 592);
        path.lineTo(1728, 139);
        path.quadTo(1679, 81, 1590.5f, 40.5f);
        path.quadTo(1502, 0, 1426, 0);
        path.lineTo(183, 0);
        path.quadTo(144, 0, 113.5f, 15);
        path.quadTo(83, 30, 83, 64);
        path.quadTo(83, 99, 119, 139);
        path.lineTo(503, 592);
        path.quadTo(552, 650, 640.5f, 690.5f);
        path.quadTo(729, 731, 805, 731);
        path.lineTo(2048, 731);
        path.quadTo(2087, 731, 2117, 716);
        path.quadTo(2147, 701, 2147, 667);
        path.close();
        path.moveTo(2147, 667);
        // Contour 2 spans x 0 to 1755 and y about 227 to 1609. Its top edge lies on y 878 from x
        // 805 to 1755, 147 units below the first contour's bottom at y 731. Its slanted edge from
        // 392,687 to 7,234 runs beside contour 1's edge from 503,592 to 119,139. Its left part, x
        // 0 to 878, reaches y 1609, while the rest ends at y 1317.
        path.moveTo(1755, 1061);
        path.lineTo(1755, 878);
        path.lineTo(805, 878);
        path.quadTo(698, 878, 580, 823.5f);
        path.quadTo(462, 769, 392, 687);
        path.lineTo(7, 234);
        path.lineTo(1, 227);
        path.quadTo(1, 232, 0.5f, 241.5f);
        path.quadTo(0, 251, 0, 256);
        path.lineTo(0, 1353);
        path.quadTo(0, 1458, 75.5f, 1533.5f);
        path.quadTo(151, 1609, 256, 1609);
        path.lineTo(622, 1609);
        path.quadTo(727, 1609, 802.5f, 1533.5f);
        path.quadTo(878, 1458, 878, 1353);
        path.lineTo(878, 1317);
        path.lineTo(1499, 1317);
        path.quadTo(1604, 1317, 1679.5f, 1241.5f);
        path.quadTo(1755, 1166, 1755, 1061);
        path.close();
        path.moveTo(1755, 1061);
        path.setFillType(Path.FillType.WINDING);
        c.drawPath(path, p);
    }


    public static void drawBellIcon(Canvas canvas, Paint p) {
        Path pbell = new Path();
        // Contour 1 is a circle of radius 73 around 1390,-73 (x 1317 to 1463, y -146 to 0), traced
        // clockwise down its right side.
        pbell.moveTo(1463, -73);
        pbell.quadTo(1463, -43, 1441, -21.5f);
        pbell.quadTo(1419, 0, 1389.5f, 0);
        pbell.quadTo(1360, 0, 1338.5f, -21.5f);
        pbell.quadTo(1317, -43, 1317, -73);
        pbell.quadTo(1317, -103, 1338.5f, -124.5f);
        pbell.quadTo(1360, -146, 1389.5f, -146);
        pbell.quadTo(1419, -146, 1441, -124.5f);
        pbell.quadTo(1463, -103, 1463, -73);
        pbell.close();
        pbell.moveTo(1463, -73);
        // Contour 2 is the inner region, x 146 to 1609 and y 146 to 1609. From 1609,800 it moves
        // down and left, and along y 146 it runs rightward, so it is clockwise.
        pbell.moveTo(1609, 800);
        pbell.quadTo(1609, 1016, 1418, 1016);
        pbell.quadTo(1388, 1016, 1354, 1010);
        pbell.quadTo(1336, 1044, 1294.5f, 1064.5f);
        pbell.quadTo(1253, 1085, 1210.5f, 1085);
        pbell.quadTo(1168, 1085, 1131, 1064);
        pbell.quadTo(1074, 1125, 995, 1125);
        pbell.quadTo(966, 1125, 931.5f, 1113.5f);
        pbell.quadTo(897, 1102, 878, 1085);
        pbell.lineTo(878, 1463);
        pbell.quadTo(878, 1522, 834.5f, 1565.5f);
        pbell.quadTo(791, 1609, 731, 1609);
        pbell.quadTo(673, 1609, 629, 1564.5f);
        pbell.quadTo(585, 1520, 585, 1463);
        pbell.lineTo(585, 805);
        pbell.quadTo(562, 805, 529.5f, 822);
        pbell.quadTo(497, 839, 467, 859.5f);
        pbell.quadTo(437, 880, 389.5f, 897);
        pbell.quadTo(342, 914, 293, 914);
        pbell.quadTo(216, 914, 181, 863.5f);
        pbell.quadTo(146, 813, 146, 731);
        pbell.quadTo(146, 704, 305, 629);
        pbell.quadTo(355, 602, 379, 586);
        pbell.quadTo(452, 540, 545, 458);
        pbell.quadTo(638, 377, 666, 343);
        pbell.quadTo(731, 264, 731, 183);
        pbell.lineTo(731, 146);
        pbell.lineTo(1463, 146);
        pbell.lineTo(1463, 183);
        pbell.quadTo(1463, 265, 1499.5f, 373.5f);
        pbell.quadTo(1536, 482, 1572.5f, 594.5f);
        pbell.quadTo(1609, 707, 1609, 800);
        pbell.close();
        pbell.moveTo(1609, 800);
        // Contour 3 is the outer outline, x 0 to 1755 and y -293 to 1755, climbing from 1755,806
        // first, which is counterclockwise. Contours 1 and 2 lie inside it and count zero there,
        // so the result is an outline 146 units thick (for example, right edges at x 1609 and
        // 1755) with a round hole near the top.
        pbell.moveTo(1755, 806);
        pbell.quadTo(1755, 654, 1677, 438);
        pbell.quadTo(1610, 251, 1609, 183);
        pbell.lineTo(1609, -146);
        pbell.quadTo(1609, -207, 1566, -250);
        pbell.quadTo(1523, -293, 1463, -293);
        pbell.lineTo(731, -293);
        pbell.quadTo(670, -293, 627.5f, -250);
        pbell.quadTo(585, -207, 585, -146);
        pbell.lineTo(585, 183);
        pbell.quadTo(585, 194, 580, 207.5f);
        pbell.quadTo(575, 221, 564, 234.5f);
        pbell.quadTo(553, 248, 543.5f, 260);
        pbell.quadTo(534, 272, 518, 287.5f);
        pbell.quadTo(502, 303, 493.5f, 311);
        pbell.quadTo(485, 319, 469, 332.5f);
        pbell.quadTo(453, 346, 449, 349);
        pbell.quadTo(364, 423, 302, 463);
        pbell.quadTo(278, 478, 231, 500.5f);
        pbell.quadTo(184, 523, 148.5f, 542.5f);
        pbell.quadTo(113, 562, 76.5f, 589);
        pbell.quadTo(40, 616, 20, 652);
        pbell.quadTo(0, 688, 0, 731);
        pbell.quadTo(0, 874, 76.5f, 967.5f);
        pbell.quadTo(153, 1061, 293, 1061);
        pbell.quadTo(371, 1061, 439, 1035);
        pbell.lineTo(439, 1463);
        pbell.quadTo(439, 1582, 526, 1668.5f);
        pbell.quadTo(613, 1755, 730, 1755);
        pbell.quadTo(850, 1755, 937, 1669);
        pbell.quadTo(1024, 1583, 1024, 1463);
        pbell.lineTo(1024, 1270);
        pbell.quadTo(1095, 1265, 1160, 1227);
        pbell.quadTo(1184, 1230, 1209, 1231);
        pbell.quadTo(1324, 1231, 1413, 1162);
        pbell.quadTo(1572, 1163, 1663.5f, 1065);
        pbell.quadTo(1755, 967, 1755, 806);
        pbell.close();
        pbell.moveTo(1755, 806);
        pbell.setFillType(Path.FillType.WINDING);
        canvas.drawPath(pbell, p);
    }

    public static void drawDropIcon(Canvas canvas, Paint p) {
        // One contour outlines a shape symmetric about x 1178, with 0 mapping to 2356. It has a
        // point at 1178,125 and two rounded lobes that meet at 1178,1969 and reach y about 2274
        // near x 631 and 1736. As a single contour, it fills solid.
        Path pdroplets = new Path();
        pdroplets.moveTo(0, 1616);
        pdroplets.quadTo(0, 1719, 34.5f, 1817.5f);
        pdroplets.quadTo(69, 1916, 128, 1995);
        pdroplets.quadTo(187, 2074, 268, 2135.5f);
        pdroplets.quadTo(349, 2197, 439.5f, 2233);
        pdroplets.quadTo(530, 2269, 630.5f, 2273.5f);
        pdroplets.quadTo(731, 2278, 826, 2250.5f);
        pdroplets.quadTo(921, 2223, 1013.5f, 2151.5f);
        pdroplets.quadTo(1106, 2080, 1178, 1969);
        pdroplets.quadTo(1255, 2080, 1350, 2151.5f);
        pdroplets.quadTo(1445, 2223, 1541, 2250.5f);
        pdroplets.quadTo(1637, 2278, 1736.5f, 2273.5f);
        pdroplets.quadTo(1836, 2269, 1925.5f, 2233);
        pdroplets.quadTo(2015, 2197, 2094.5f, 2135.5f);
        pdroplets.quadTo(2174, 2074, 2231.5f, 1995);
        pdroplets.quadTo(2289, 1916, 2322.5f, 1817.5f);
        pdroplets.quadTo(2356, 1719, 2356, 1616);
        pdroplets.quadTo(2356, 1527, 2318, 1434.5f);
        pdroplets.quadTo(2280, 1342, 2209.5f, 1249.5f);
        pdroplets.quadTo(2139, 1157, 2050.5f, 1063.5f);
        pdroplets.quadTo(1962, 970, 1850.5f, 861.5f);
        pdroplets.quadTo(1739, 753, 1631, 645.5f);
        pdroplets.quadTo(1523, 538, 1400, 399);
        pdroplets.quadTo(1277, 260, 1178, 125);
        pdroplets.quadTo(1079, 260, 956, 399);
        pdroplets.quadTo(833, 538, 725, 645.5f);
        pdroplets.quadTo(617, 753, 505.5f, 861.5f);
        pdroplets.quadTo(394, 970, 305.5f, 1063.5f);
        pdroplets.quadTo(217, 1157, 146.5f, 1249.5f);
        pdroplets.quadTo(76, 1342, 38, 1434.5f);
        pdroplets.quadTo(0, 1527, 0, 1616);
        pdroplets.close();
        pdroplets.moveTo(0, 1616);
        pdroplets.setFillType(Path.FillType.WINDING);
        canvas.drawPath(pdroplets, p);
    }

    public static void drawHeartIcon(Canvas canvas, Paint p) {
        Path pheart = new Path();
        // Contour 1 is drawDropIcon's outline moved 22 units right: every x is 22 larger and every
        // y is unchanged, so the meeting point 1178,1969 becomes 1200,1969. It leaves 22,1616
        // downward, which is counterclockwise.
        pheart.moveTo(22, 1616);
        pheart.quadTo(22, 1719, 56.5f, 1817.5f);
        pheart.quadTo(91, 1916, 150, 1995);
        pheart.quadTo(209, 2074, 290, 2135.5f);
        pheart.quadTo(371, 2197, 461.5f, 2233);
        pheart.quadTo(552, 2269, 652.5f, 2273.5f);
        pheart.quadTo(753, 2278, 848, 2250.5f);
        pheart.quadTo(943, 2223, 1035.5f, 2151.5f);
        pheart.quadTo(1128, 2080, 1200, 1969);
        pheart.quadTo(1277, 2080, 1372, 2151.5f);
        pheart.quadTo(1467, 2223, 1563, 2250.5f);
        pheart.quadTo(1659, 2278, 1758.5f, 2273.5f);
        pheart.quadTo(1858, 2269, 1947.5f, 2233);
        pheart.quadTo(2037, 2197, 2116.5f, 2135.5f);
        pheart.quadTo(2196, 2074, 2253.5f, 1995);
        pheart.quadTo(2311, 1916, 2344.5f, 1817.5f);
        pheart.quadTo(2378, 1719, 2378, 1616);
        pheart.quadTo(2378, 1527, 2340, 1434.5f);
        pheart.quadTo(2302, 1342, 2231.5f, 1249.5f);
        pheart.quadTo(2161, 1157, 2072.5f, 1063.5f);
        pheart.quadTo(1984, 970, 1872.5f, 861.5f);
        pheart.quadTo(1761, 753, 1653, 645.5f);
        pheart.quadTo(1545, 538, 1422, 399);
        pheart.quadTo(1299, 260, 1200, 125);
        pheart.quadTo(1101, 260, 978, 399);
        pheart.quadTo(855, 538, 747, 645.5f);
        pheart.quadTo(639, 753, 527.5f, 861.5f);
        pheart.quadTo(416, 970, 327.5f, 1063.5f);
        pheart.quadTo(239, 1157, 168.5f, 1249.5f);
        pheart.quadTo(98, 1342, 60, 1434.5f);
        pheart.quadTo(22, 1527, 22, 1616);
        pheart.close();
        pheart.moveTo(22, 1616);
        pheart.moveTo(272, 1616);
        pheart.quadTo(272, 1571, 299.5f, 1513.5f);
        pheart.quadTo(327, 1456, 362, 1406.5f);
        pheart.quadTo(397, 1357, 471, 1276.5f);
        pheart.quadTo(545, 1196, 595, 1146);
        pheart.quadTo(645, 1096, 745, 998);
        pheart.quadTo(1032, 719, 1200, 526);
        pheart.quadTo(1349, 698, 1657, 1001);
        pheart.quadTo(1727, 1069, 1764, 1106);
        pheart.quadTo(1801, 1143, 1859.5f, 1203);
        pheart.quadTo(1918, 1263, 1949.5f, 1299.5f);
        pheart.quadTo(1981, 1336, 2021, 1386);
        pheart.quadTo(2061, 1436, 2080.5f, 1471.5f);
        pheart.quadTo(2100, 1507, 2114, 1545.5f);
        pheart.quadTo(2128, 1584, 2128, 1616);
        pheart.quadTo(2128, 1701, 2092, 1778);
        pheart.quadTo(2056, 1855, 1998.5f, 1908);
        pheart.quadTo(1941, 1961, 1869.5f, 1992.5f);
        pheart.quadTo(1798, 2024, 1727, 2024);
        pheart.quadTo(1542, 2024, 1406, 1826);
        pheart.lineTo(1194, 1521);
        pheart.lineTo(991, 1832);
        pheart.quadTo(865, 2024, 684, 2024);
        pheart.quadTo(611, 2024, 537.5f, 1992.5f);
        pheart.quadTo(464, 1961, 405, 1908);
        pheart.quadTo(346, 1855, 309, 1778);
        pheart.quadTo(272, 1701, 272, 1616);
        pheart.close();
        pheart.moveTo(272, 1616);
        pheart.setFillType(Path.FillType.WINDING);
        canvas.drawPath(pheart, p);
    }

    public static void drawRingIcon(Canvas canvas, Paint p) {
        Path pring = new Path();
        pring.moveTo(1390, 658);
        pring.lineTo(1390, 805);
        pring.quadTo(1390, 835, 1368, 856.5f);
        pring.quadTo(1346, 878, 1317, 878);
        pring.lineTo(439, 878);
        pring.quadTo(409, 878, 387.5f, 856);
        pring.quadTo(366, 834, 366, 805);
        pring.lineTo(366, 658);
        pring.quadTo(366, 628, 387.5f, 606.5f);
        pring.quadTo(409, 585, 439, 585);
        pring.lineTo(1317, 585);
        pring.quadTo(1347, 585, 1368.5f, 606.5f);
        pring.quadTo(1390, 628, 1390, 658);
        pring.close();
        pring.moveTo(1390, 658);
        pring.moveTo(1755, 731.5f);
        pring.quadTo(1755, 493, 1637.5f, 291);
        pring.quadTo(1520, 89, 1318.5f, -28.5f);
        pring.quadTo(1117, -146, 878, -146);
        pring.quadTo(639, -146, 437, -28.5f);
        pring.quadTo(235, 89, 117.5f, 291);
        pring.quadTo(0, 493, 0, 731.5f);
        pring.quadTo(0, 970, 117.5f, 1172);
        pring.quadTo(235, 1374, 437, 1491.5f);
        pring.quadTo(639, 1609, 878, 1609);
        pring.quadTo(1117, 1609, 1318.5f, 1491.5f);
        pring.quadTo(1520, 1374, 1637.5f, 1172);
        pring.quadTo(1755, 970, 1755, 731.5f);
        pring.close();
        pring.moveTo(1755, 731.5f);
        pring.setFillType(Path.FillType.WINDING);
        canvas.drawPath(pring, p);
    }

    public static void drawMoveIcon(Canvas canvas, Paint p) {
        Path pmove = new Path();
        pmove.moveTo(2048, 731.5f);
        pmove.quadTo(2048, 702, 2026, 680);
        pmove.lineTo(1734, 387);
        pmove.quadTo(1712, 365, 1682.5f, 365.5f);
        pmove.quadTo(1653, 366, 1631, 387.5f);
        pmove.quadTo(1609, 409, 1609, 439);
        pmove.lineTo(1609, 585);
        pmove.lineTo(1170, 585);
        pmove.lineTo(1170, 146);
        pmove.lineTo(1317, 146);
        pmove.quadTo(1347, 146, 1368.5f, 124.5f);
        pmove.quadTo(1390, 103, 1390, 73);
        pmove.quadTo(1390, 43, 1368, 22);
        pmove.lineTo(1075, -271);
        pmove.quadTo(1053, -293, 1023.5f, -293);
        pmove.quadTo(994, -293, 973, -271);
        pmove.lineTo(680, 22);
        pmove.quadTo(658, 44, 658, 73.5f);
        pmove.quadTo(658, 103, 680, 124.5f);
        pmove.quadTo(702, 146, 731, 146);
        pmove.lineTo(878, 146);
        pmove.lineTo(878, 585);
        pmove.lineTo(439, 585);
        pmove.lineTo(439, 439);
        pmove.quadTo(439, 409, 417, 387.5f);
        pmove.quadTo(395, 366, 365.5f, 366);
        pmove.quadTo(336, 366, 314, 387);
        pmove.lineTo(22, 680);
        pmove.quadTo(0, 702, 0, 731.5f);
        pmove.quadTo(0, 761, 22, 783);
        pmove.lineTo(314, 1075);
        pmove.quadTo(336, 1097, 365.5f, 1097);
        pmove.quadTo(395, 1097, 417, 1075.5f);
        pmove.quadTo(439, 1054, 439, 1024);
        pmove.lineTo(439, 878);
        pmove.lineTo(878, 878);
        pmove.lineTo(878, 1317);
        pmove.lineTo(731, 1317);
        pmove.quadTo(701, 1317, 679.5f, 1338.5f);
        pmove.quadTo(658, 1360, 658, 1389.5f);
        pmove.quadTo(658, 1419, 680, 1441);
        pmove.lineTo(973, 1734);
        pmove.quadTo(995, 1756, 1024.5f, 1755.5f);
        pmove.quadTo(1054, 1755, 1075, 1734);
        pmove.lineTo(1368, 1441);
        pmove.quadTo(1390, 1419, 1390, 1389.5f);
        pmove.quadTo(1390, 1360, 1368, 1338.5f);
        pmove.quadTo(1346, 1317, 1317, 1317);
        pmove.lineTo(1170, 1317);
        pmove.lineTo(1170, 878);
        pmove.lineTo(1609, 878);
        pmove.lineTo(1609, 1024);
        pmove.quadTo(1609, 1054, 1631, 1075.5f);
        pmove.quadTo(1653, 1097, 1682.5f, 1097);
        pmove.quadTo(1712, 1097, 1734, 1075);
        pmove.lineTo(2026, 783);
        pmove.quadTo(2048, 761, 2048, 731.5f);
        pmove.close();
        pmove.moveTo(2048, 731.5f);
        pmove.setFillType(Path.FillType.WINDING);
        canvas.drawPath(pmove, p);
    }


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

    // ── Icon Drawing Methods ──────────────────────────────────────────────────

    public static void drawFlag(Canvas canvas, Paint paint) {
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
        path.moveTo(1755f, 1499f);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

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

    public static void drawBook(Canvas canvas, Paint paint) {
        Path path = new Path();
        path.moveTo(0f, 450f);
        path.lineTo(0f, 650f);
        path.quadTo(0f, 671f, 14.5f, 685.5f);
        path.quadTo(29f, 700f, 50f, 700f);
        path.lineTo(1063f, 700f);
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
