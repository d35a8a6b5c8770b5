package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

// Vector icon drawing routines; each one builds a filled path and draws it onto the canvas.
public class VectorIcons {

    /**
     * Up and down arrows.
     */
    public static void drawDownloadIcon(Canvas canvas, Paint paint) {
        // Coordinates are in the icon's own units (here about 22 to 2379), not pixels. The caller
        // must scale and translate the canvas first, because nothing here does.
        Path path = new Path();
        // Lower arrow, pointing down. The shaft spans x 1000..1400 (400 wide), the head spans x
        // 724..1676, and the tip is at (1200, 2379). Both arrows share the centre line x = 1200.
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

        // Upper arrow, a mirror of the lower one with its tip at (1200, 22). It is a separate
        // contour, so editing one arrow never moves the other.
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

        // Under WINDING, overlapping contours that run the same way merge. A contour becomes a
        // hole only when it runs opposite to the contour around it.
        path.setFillType(Path.FillType.WINDING);
        // Whether the path is filled or outlined comes from the caller's paint style; the path
        // carries no style.
        canvas.drawPath(path, paint);
    }

    /**
     * Floppy disk.
     */
    public static void drawDocumentIcon(Canvas canvas, Paint paint) {
        // The shape spans x 0..1755 and y -146..1609, so the canvas transform must also shift
        // negative y into view.
        Path path = new Path();
        path.moveTo(439, 0);
        path.lineTo(1317, 0);
        path.lineTo(1317, 439);
        path.lineTo(439, 439);
        path.lineTo(439, 0);
        path.close();
        path.moveTo(439, 0);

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

        // The outer body is added last. The three earlier contours lie inside it, and under
        // WINDING each shows as a hole only where it runs opposite to this one. Reversing the
        // point order of any of them changes whether it is filled.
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

        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }

    /**
     * Sliders icon.
     */
    public static void drawToggleIcon(Canvas canvas, Paint paint) {
        // These are cubic curves in units of roughly 12..100, unlike the quadratic paths in the
        // other icons. Matching their size needs a different canvas scale.
        Path path = new Path();

        // Each bar is 6 units thick (y 23..29) with round ends of radius 3, for example running
        // from (12, 26) to (15, 23).
        path.moveTo(12, 26);
        path.cubicTo(12, 24.3f, 13.3f, 23, 15, 23);
        path.lineTo(39, 23);
        path.cubicTo(40.7f, 23, 42, 24.3f, 42, 26);
        path.cubicTo(42, 27.7f, 40.7f, 29, 39, 29);
        path.lineTo(15, 29);
        path.cubicTo(13.3f, 29, 12, 27.7f, 12, 26);
        path.close();
        path.moveTo(12, 26);

        path.moveTo(60, 29);
        path.lineTo(72, 29);
        path.cubicTo(73.7f, 29, 75, 27.7f, 75, 26);
        path.cubicTo(75, 24.3f, 73.7f, 23, 72, 23);
        path.lineTo(60, 23);
        path.cubicTo(58.3f, 23, 57, 24.3f, 57, 26);
        path.cubicTo(57, 27.7f, 58.3f, 29, 60, 29);
        path.close();
        path.moveTo(60, 29);

        // The knob is a ring around (71, 56), with inner radius 8 (x 63..79) and outer radius 14
        // (from x 57).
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

        path.moveTo(15, 59);
        path.lineTo(39, 59);
        path.cubicTo(40.7f, 59, 42, 57.7f, 42, 56);
        path.cubicTo(42, 54.3f, 40.7f, 53, 39, 53);
        path.lineTo(15, 53);
        path.cubicTo(13.3f, 53, 12, 54.3f, 12, 56);
        path.cubicTo(12, 57.7f, 13.3f, 59, 15, 59);
        path.close();
        path.moveTo(15, 59);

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
        // Both contours are centred near (877, 731). The inner contour must stay within the outer
        // one to act as the opening.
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
        // Each tab is 293 units wide: 731..1024 for the vertical tabs and 585..878 for the
        // horizontal ones. The inner notches use the same spans, so the bars line up across the
        // opening.
        path.lineTo(1755, 658);
        path.quadTo(1755, 628, 1733.5f, 606.5f);
        path.quadTo(1712, 585, 1682, 585);
        path.lineTo(1519, 585);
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
        // The lens opening is a circle around (805, 805) with radius 512 (293..1317). It is built
        // from eight quadratic arcs, so it is close to round but not exactly.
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
        // The outer rim has a radius of about 805 (0..1609). The handle runs from (1261, 142) to
        // an end cap near (1902, -146), outside the rim's box, so the icon's bounds reach y -293.
        path.quadTo(1902, -205, 1858.5f, -249);
        path.quadTo(1815, -293, 1755, -293);
        path.quadTo(1693, -293, 1653, -249);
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

}
