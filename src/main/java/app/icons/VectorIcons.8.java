package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

// Static helpers that build icon outlines as paths and fill them onto a canvas with the given paint.
public class VectorIcons {

    /**
     * Coordinates are used as-is with no scaling, so the caller's canvas matrix must map this
     * roughly -25..2425 square onto the target. The ring is centred at (1200, 1200).
     */
    public static void drawHomeBadge(Canvas c, Paint p) {
        Path path = new Path();
        // Outer circle, radius 1225 (1200 + 1225 = 2425). It is traced left, bottom, right, top,
        // which is the opposite direction to the inner circle.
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
        // A moveTo followed directly by another moveTo draws nothing; only the second one starts a
        // contour. The same pattern after each close below is harmless.
        path.moveTo(-25, 1200);
        // Inner circle, radius 900, traced the other way round from the outer one. Under WINDING
        // the two cancel, leaving a ring 325 units wide. Reversing either circle would fill the
        // middle instead of cutting it out.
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
        // This shape sits inside the hole and runs the same way as the outer circle, so its
        // winding is non-zero and it is filled.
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
        // Every nested contour here alternates direction with the one around it, so EVEN_ODD would
        // give the same result. With WINDING, the holes depend entirely on point order.
        path.setFillType(Path.FillType.WINDING);
        c.drawPath(path, p);
    }

    public static void drawEditIcon(Canvas c, Paint p) {
        Path path = new Path();
        // This small outline lies wholly inside the body traced at (1499, 1390) and runs the
        // opposite way, so it shows as a hole in the body.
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
        // This thin diagonal strip also lies inside the body and runs opposite to it, cutting a
        // slit through it.
        path.moveTo(1517.5f, 1225);
        path.quadTo(1499, 1243, 1480, 1224);
        path.lineTo(1080, 824);
        path.quadTo(1061, 805, 1079, 786.5f);
        path.quadTo(1097, 768, 1117, 787);
        path.lineTo(1517, 1187);
        path.quadTo(1536, 1207, 1517.5f, 1225);
        path.close();
        path.moveTo(1517.5f, 1225);
        // The frame is one contour that traces the outer edge and then the inner edge back. Its
        // 146-unit band (0..146, 1463..1609) is filled without relying on other contours. The
        // right side between y 546 and the lower-right corner is left open.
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
        // The body pokes out past x 1609 through the frame's open side. It does not touch the
        // frame band.
        path.moveTo(1499, 1390);
        path.lineTo(1829, 1061);
        path.lineTo(1061, 293);
        path.lineTo(731, 293);
        path.lineTo(731, 622);
        path.close();
        path.moveTo(1499, 1390);
        // The cap stays about 103 units clear of the body, since their facing edges are x + y =
        // 3036 and x + y = 2890.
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
        // The upright and the lower diamond are joined in one outline. x runs from -31 to 2531,
        // beyond the 0..2500 span of the other points.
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
        // This chevron sits above the diamond and does not overlap the first contour.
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
        // Upper hole, traced opposite to the outer rounded rectangle at (2048, 1280), so it is cut
        // out under WINDING.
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
        // Lower hole, also opposite to the outer outline. Between the two holes a band 146 units
        // thick is left (y 293..439 at x 1024), matching the frame width.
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
        // The outer outline reaches y -146, so the icon extends above the origin.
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

    /**
     * The two contours do not overlap, so fill type and direction do not affect the result.
     */
    public static void drawFolderIcon(Canvas c, Paint p) {
        Path path = new Path();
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
}
