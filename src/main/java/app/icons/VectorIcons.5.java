package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

// Static helpers that build vector icon paths and draw them onto a Canvas with a given Paint.
public class VectorIcons {

    // Document with text lines
    public static void drawDocumentIcon2(Canvas canvas, Paint paint) {
        // Coordinates span about 12 to 100 on both axes and nothing here scales them, so the
        // caller must scale or translate the canvas to fit the icon into its target bounds.
        Path p = new Path();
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
        p.moveTo(68.8f, 32.1f);
        p.lineTo(85.8f, 85.5f);
        p.lineTo(54.2f, 36.0f);
        p.lineTo(60.2f, 36.0f);
        p.cubicTo(63.6f, 36.0f, 66.7f, 34.5f, 68.8f, 32.1f);
        p.close();
        p.moveTo(68.8f, 32.1f);
        // This contour runs the opposite way to the outer outline: up the left edge, then right
        // along the top. Under WINDING it cancels the outer +1 to zero, so the body is cut out.
        // Reversing its direction would fill the page solid.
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
        // The three text bars sit inside the cut-out and run the same way as the outer outline, so
        // their winding is back at +1 and they fill. Each bar is a 6-unit-tall capsule with 3-unit
        // round ends, e.g. x 29..49, y 44..50 for the first.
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
        // Nonzero winding is what makes the contour directions above produce holes. EVEN_ODD would
        // still cut the body out, but for a different reason, and only the direction rule above
        // applies here.
        p.setFillType(Path.FillType.WINDING);
        // Whether the shape is filled or stroked is set by the caller's Paint style; the fill type
        // only affects filling.
        canvas.drawPath(p, paint);
    }

    // Mast with nested arcs radiating to both sides
    public static void drawGearIcon2(Canvas canvas, Paint paint) {
        // This icon uses a much larger coordinate space: x from -100 to 2500, y from 0 to 2526.
        // That includes a negative x, so the caller must translate as well as scale.
        Path p = new Path();
        // Every arc pair is mirrored about x = 1200 and centred on y = 1598. For example, -100 and
        // 2500 sum to 2400, as do 414 and 1986, and 949 and 1451. Keep that sum when editing one
        // side or the icon goes lopsided.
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
        // The central disc has radius about 250 around (1200, 1598). It joins a stem that widens
        // from x 1121..1279 where it leaves the disc to x 1000..1400 at y = 0.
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
        // This right-side arc mirrors the one starting at (797, 1175). Its end caps are built in
        // reverse order so the contour still closes.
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
        p.setFillType(Path.FillType.WINDING);
        canvas.drawPath(p, paint);
    }

    // Two-pronged shape on a stem with wavy marks on both sides
    public static void drawMicrophoneIcon(Canvas canvas, Paint paint) {
        // Coordinates span about 13 to 100 on x and 12 to 100 on y, with no scaling applied here.
        Path p = new Path();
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
        // The inner outline traces the U-shaped slot and stem. It is drawn as a separate contour
        // so that, under WINDING, only the band between the two outlines is filled.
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
        // Left wavy mark: an open zig-zag band with rounded ends, filled as its own contour.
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
        // Right wavy mark: roughly the left mark mirrored about x = 57, the stem's centre line.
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

}
