package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Vector icons drawn as paths onto a canvas.
 */
public class VectorIcons {

    // Slanted page with two text lines
    public static void drawSlantedPageIcon(Canvas canvas, Paint paint) {
        // Coordinates run from about -13 to 1919 in x and -146 to 1609 in y. Nothing here scales
        // or translates them, so the caller's canvas matrix must map them. On an untransformed
        // canvas, the part above y = 0 is clipped.
        Path path = new Path();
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
        // The contour now doubles back inside its own outer edge. The strip between y = 0 and y =
        // 146 gets winding zero and stays unfilled, which separates the page face from the filled
        // band down at y = -146.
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
        // Each text bar runs toward larger x along its smaller-y edge, while the page runs the
        // other way round. Because they wind in opposite directions, WINDING cuts the bars out as
        // holes; reversing the point order of either contour fills them in.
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

        // Fill type only matters when the paint fills. A STROKE paint traces each contour's edge
        // instead, so the holes show as outlines.
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    // Briefcase
    public static void drawBriefcaseIcon(Canvas canvas, Paint paint) {
        // Spans 0..2048 in x and -146..1609 in y, with the same need for a caller transform. This
        // handle cutout runs toward larger x and then larger y, opposite to the body contour
        // starting at 2048, 1134. WINDING therefore makes it the hole x 731..1317, y 1317..1463.
        Path path = new Path();
        path.moveTo(731.0f, 1317.0f);
        path.lineTo(1317.0f, 1317.0f);
        path.lineTo(1317.0f, 1463.0f);
        path.lineTo(731.0f, 1463.0f);
        path.lineTo(731.0f, 1317.0f);
        path.close();
        path.moveTo(731.0f, 1317.0f);
        // In the lower body, the top edge dips to y = 329 between x = 768 and x = 1280. This
        // leaves a notch that the clasp rectangle sits in.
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
        // The clasp is 292 wide (878..1170) and 146 tall (439..585) and lies inside the notch. It
        // is filled on its own rather than cut out.
        path.moveTo(1170.0f, 585.0f);
        path.lineTo(1170.0f, 439.0f);
        path.lineTo(878.0f, 439.0f);
        path.lineTo(878.0f, 585.0f);
        path.lineTo(1170.0f, 585.0f);
        path.close();
        path.moveTo(1170.0f, 585.0f);
        // Upper body and handle. The 110-unit band between y = 585 and this contour's edge at y =
        // 695 stays empty, separating it from the lower body.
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
        // Spans 0..2300 on both axes.
        Path path = new Path();
        // Only the visible part of the back square is drawn: a 200-wide band with its outer edge
        // at 0 and inner edge at 200. It stops at x = 400 and y = 1900, which is 100 units short
        // of the front square's edges at x = 500 and y = 1800, so a gap shows where the squares
        // would overlap.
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
        // This inner contour winds opposite to the outer one above it, so WINDING cuts it out.
        // That leaves the front square as a 200-wide ring: 500..700 and 2100..2300 in x, 0..200
        // and 1600..1800 in y.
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
    public static void drawNodesIcon(Canvas canvas, Paint paint) {
        // Uses a much smaller unit than the other icons, with x about 12..100 and y about 13..101.
        // A transform sized for the others draws this one roughly twenty times smaller.
        Path path = new Path();
        path.moveTo(89.0f, 60.0f);
        path.lineTo(89.0f, 84.0f);
        path.lineTo(97.0f, 84.0f);
        // Round cap of radius 3, half the 6-unit line width. The control offset 1.7 is about 0.55
        // × 3, which keeps the quarter close to circular.
        path.cubicTo(98.7f, 84.0f, 100.0f, 85.3f, 100.0f, 87.0f);
        path.cubicTo(100.0f, 88.7f, 98.7f, 90.0f, 97.0f, 90.0f);
        path.lineTo(89.0f, 90.0f);
        path.lineTo(89.0f, 98.0f);
        path.cubicTo(89.0f, 99.7f, 87.7f, 101.0f, 86.0f, 101.0f);
        path.cubicTo(84.3f, 101.0f, 83.0f, 99.7f, 83.0f, 98.0f);
        path.lineTo(83.0f, 57.0f);
        // Inner arc of the ring centred on (75, 57) with radius 8. The control offset 4.4 = 0.55 ×
        // 8 gives a near-circular quarter, and the outer arcs reach radius 14, one line width
        // further out.
        path.cubicTo(83.0f, 52.6f, 79.4f, 49.0f, 75.0f, 49.0f);
        path.cubicTo(70.6f, 49.0f, 67.0f, 52.6f, 67.0f, 57.0f);
        path.cubicTo(67.0f, 61.4f, 70.6f, 65.0f, 75.0f, 65.0f);
        // This hook of radius 3 leaves the ring open at the bottom, so the ring is part of the
        // single outline rather than a closed circle.
        path.cubicTo(76.7f, 65.0f, 78.0f, 66.3f, 78.0f, 68.0f);
        path.cubicTo(78.0f, 69.7f, 76.7f, 71.0f, 75.0f, 71.0f);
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
        // A separate short bar spanning x 12..40 and y 24..30. It is not joined to the main
        // contour.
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
}
