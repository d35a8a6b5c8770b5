package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

// Static routines that each build a vector path for an icon and draw it onto a canvas with the given paint.
public class VectorIcons {


    /**
     * Draws in raw path units with no scaling of its own, so the caller must transform the canvas
     * to fit. The outer star spans about 0..1902 by -95..1719, so its top lies above y = 0.
     */
    public static void drawStar2(Canvas c, Paint paint) {
        Path p = new Path();
        // The inner star contour runs the opposite way to the outer one that starts at (1902,
        // 1016). Under WINDING the two cancel inside, so the star is drawn as an outline rather
        // than a solid shape.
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
        p.moveTo(1299, 608);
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
        // Nonzero filling depends on contour direction. Reversing either star contour would fill
        // the middle.
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, paint);
    }

    /**
     * A single contour for a 1400 x 1400 square from 500 to 1900 with 50-unit corners. Each corner
     * is two quads meeting on the diagonal, for example (514.5, 1885.5) at the lower-left.
     */
    public static void drawRoundedRect(Canvas c, Paint paint) {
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
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, paint);
    }

    /**
     * Coordinates sit in roughly a 30 x 30 box (x 4..30, y 4..28). The canvas must be scaled to
     * the target size before calling.
     */
    public static void drawAudioIcon(Canvas c, Paint paint) {
        Path p = new Path();
        // The right note, with its stem and a flag rising to x = 30.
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
        // The left note: a stem from y = 7 down to a head that ends near y = 27.8.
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
        // The middle note, raised 3 units above the others, with its stem topping out at y = 4.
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
        // This contour lies inside the middle note's head and winds against it, so under WINDING
        // it cuts a hole and leaves that head hollow.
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

    /**
     * One closed contour: a ring centred near (878, 731.5), about 877 units out and 585 in. The
     * arrow head's square corner is at (0, 1463). The top reaches y = -146, so the caller must
     * translate the canvas.
     */
    public static void drawRefresh(Canvas c, Paint paint) {
        Path p = new Path();
        p.moveTo(1755, 731.5f);
        p.quadTo(1755, 553, 1685.5f, 391);
        p.quadTo(1616, 229, 1498.5f, 111);
        p.quadTo(1381, -7, 1218.5f, -76.5f);
        p.quadTo(1056, -146, 878, -146);
        p.quadTo(673, -146, 493, -59.5f);
        p.quadTo(313, 27, 189, 184);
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
        // The diagonal back toward the ring joins the arrow head to the inner arc. The contour
        // stays a single shape.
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

    /**
     * Coordinates span about x 24..88 and y 6..104, so the canvas must be scaled first.
     */
    public static void drawLock(Canvas c, Paint paint){
        Path p = new Path();
        // The outer silhouette: the round body plus the shackle band, traced as one contour.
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
        // This stripe lies within the shackle band and winds opposite to the silhouette, so it is
        // cut out of the shackle.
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
        // A circle of radius 26 around (56.4, 72), wound against the silhouette, so the body
        // becomes a ring with an open centre.
        p.moveTo(56.4f, 98f);
        p.cubicTo(42f, 98f, 30.4f, 86.3f, 30.4f, 72f);
        p.cubicTo(30.4f, 57.7f, 42.1f, 46f, 56.4f, 46f);
        p.cubicTo(70.8f, 46f, 82.4f, 57.7f, 82.4f, 72f);
        p.cubicTo(82.4f, 86.3f, 70.8f, 98f, 56.4f, 98f);
        p.close();
        p.moveTo(56.4f, 98f);
        // This highlight arc and the keyhole below lie inside the open centre. They wind the same
        // way as the circle, so their winding count is nonzero again and they are filled.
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
        // A short arc beside the top of the shackle, added as its own contour.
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

        // The holes and the filled inner shapes depend on contour directions under WINDING.
        // EVEN_ODD would give the same result only while the nesting depths stay as they are.
        p.setFillType(Path.FillType.WINDING);
        c.drawPath(p, paint);
    }


}
