package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Each method draws one icon as a single filled Path, using the coordinates exactly as written
 * with no scaling. The caller's canvas transform must map each icon's box to the target size.
 * Negative y values occur, so the transform must also translate. Nothing is cached: every call
 * builds its Path again.
 */
public class VectorIcons {

    /**
     * Draws a shape spanning x 0..1755 and y -293..1755. It has three contours: an outer outline,
     * an inner outline and a small circle. Under WINDING, the inner outline and the circle are
     * left empty because both run opposite to the outer outline. Reversing either one would fill
     * it in.
     */
    public static void drawBellIcon(Canvas canvas, Paint p) {
        // This circle has centre (1390, -73) and radius 73. It sits inside the outer outline but
        // outside the inner one, so it shows as a round gap in the filled band.
        Path pbell = new Path();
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
        // This moveTo is replaced at once by the next one, so it adds no segment.
        pbell.moveTo(1463, -73);
        // The inner outline runs right, bottom, left, top, which is clockwise on screen. This is
        // the opposite direction to the contour that starts at (1755, 806).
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
        // The outer outline runs right, top, left, bottom. Its direction must stay opposite to the
        // two contours above, or they stop being holes.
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
        // A moveTo with no segments after it opens an empty contour, which neither fill nor stroke
        // draws.
        pbell.moveTo(1755, 806);
        // The holes in this Path come from contour direction, not from this fill type. They only
        // appear when p uses a fill style; a stroke style outlines every contour instead.
        pbell.setFillType(Path.FillType.WINDING);
        canvas.drawPath(pbell, p);
    }

    /**
     * Draws a single closed contour spanning x 0..2356 and y 125..2278. It is the same outline as
     * the outer contour of drawHeartIcon, shifted 22 units left (for example, 0 becomes 22 and
     * 2356 becomes 2378). Because it is one contour, the fill type does not change the result.
     */
    public static void drawDropIcon(Canvas canvas, Paint p) {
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

    /**
     * Draws two nested contours spanning x 22..2378 and y 125..2278. The outer contour runs left,
     * bottom, right, top. The inner one, starting at (272, 1616), runs left, top, right, bottom.
     * Because they turn in opposite directions, WINDING leaves the inside empty, leaving a band
     * 250 units wide at the sides (22 to 272 and 2128 to 2378).
     */
    public static void drawHeartIcon(Canvas canvas, Paint p) {
        Path pheart = new Path();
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
        // These two straight lines form the notch at (1194, 1521) between the two rounded lobes of
        // the inner contour.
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

    /**
     * Draws a disc with centre (877.5, 731.5) and radius 877.5, built from twelve quadratic
     * segments. The disc has a rounded bar cut out of it. The bar spans x 366..1390 and y
     * 585..878, so it is centred on the disc at y 731.5. The bar runs clockwise and the disc runs
     * counterclockwise, which is what makes the bar empty under WINDING.
     */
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
        // The outer contour must turn opposite to the bar contour above; keep this order if points
        // are edited.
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

    /**
     * Draws one closed contour with no holes, spanning x 0..2048 and y -293..1756. It is a cross
     * with an arrowhead on each arm, centred near (1024, 731.5). The horizontal arm spans y
     * 585..878 and the vertical arm spans x 878..1170. Both arms are about 293 units wide.
     */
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

}
