package app.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Векторные иконки, рисуемые контурами на Canvas
 */
public class VectorIcons {
    
    /**
     * Рисует иконку из горизонтальных линий с кольцами
     * @param canvas Canvas для рисования
     * @param paint Paint для настройки стиля (цвет)
     */
    public static void drawMenuIcon(Canvas canvas, Paint paint) {
        // Coordinates lie in a space about 100 units wide. The size on screen comes only from the
        // canvas matrix.
        Path path = new Path();
        // Each bar is a pill: straight edges at y 23 and y 29, closed by half-circle ends of
        // radius 3. This one spans x 73..100 around y 26.
        path.moveTo(76, 29);
        path.lineTo(97, 29);
        path.cubicTo(98.7f, 29, 100, 27.7f, 100, 26);
        path.cubicTo(100, 24.3f, 98.7f, 23, 97, 23);
        path.lineTo(76, 23);
        path.cubicTo(74.3f, 23, 73, 24.3f, 73, 26);
        path.cubicTo(73, 27.7f, 74.3f, 29, 76, 29);
        path.close();
        // A moveTo right after close() adds no segment. The next moveTo sets where the following
        // contour starts.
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
        path.moveTo(97, 53);
        path.lineTo(76, 53);
        path.cubicTo(74.3f, 53, 73, 54.3f, 73, 56);
        path.cubicTo(73, 57.7f, 74.3f, 59, 76, 59);
        path.lineTo(97, 59);
        path.cubicTo(98.7f, 59, 100, 57.7f, 100, 56);
        path.cubicTo(100, 54.3f, 98.7f, 53, 97, 53);
        path.close();
        path.moveTo(97, 53);
        // This single contour draws the bottom bar together with a vertical stem at x 63..69,
        // starting from y 11. It also draws two rings around (55, 56) and (55, 86), each with
        // inner radius 8 and outer radius 14, for example 56 - 42 = 14.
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
        // The contours outline solid shapes, so the paint's style decides whether they are filled
        // or only traced.
        canvas.drawPath(path, paint);
    }
    
    /**
     * Рисует иконку стрелки в круге
     * @param canvas Canvas для рисования
     * @param paint Paint для настройки стиля (цвет)
     */
    public static void drawHomeIcon(Canvas canvas, Paint paint) {
        // Coordinates lie in a space about 1755 units across. Nothing here scales them, so the
        // canvas matrix alone sets the icon size.
        Path path = new Path();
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
        path.lineTo(722, 265);
        path.lineTo(826, 161);
        path.quadTo(847, 140, 878, 140.5f);
        path.quadTo(909, 141, 929, 161);
        path.lineTo(1033, 265);
        path.lineTo(1447, 679);
        path.quadTo(1467, 699, 1467, 730);
        path.close();
        path.moveTo(1467, 730);
        // The disc is centred at (877.5, 731.5) with radius 877.5, so it spans y from -146 to
        // 1609. Drawn at the origin, its top 146 units fall above the canvas unless the canvas is
        // translated.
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
        // The arrow contour runs clockwise on screen and the circle runs counterclockwise, so
        // under WINDING their winding numbers cancel inside the arrow and it is cut out of the
        // disc. Reversing either contour would fill the arrow solid.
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
        // Same disc as in drawHomeIcon: centre (877.5, 731.5), radius 877.5, reaching y = -146.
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
        // As in drawHomeIcon, the arrow and the circle run in opposite directions, so WINDING
        // leaves the arrow as a hole in the disc.
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }
    
    /**
     * Рисует круглую иконку с делениями
     * @param canvas Canvas для рисования
     * @param paint Paint для настройки стиля (цвет)
     */
    public static void drawSettingsIcon(Canvas canvas, Paint paint) {
        // The dial is centred at (56, 56.7) with radius 48.3, since 104.3 - 56 = 48.3 and 56 - 7.7
        // = 48.3.
        Path path = new Path();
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
        path.moveTo(87.7f, 84.6f);
        path.lineTo(77.4f, 74.3f);
        path.cubicTo(80.7f, 70.3f, 82.9f, 65.4f, 83.5f, 60);
        path.lineTo(98.1f, 60);
        path.cubicTo(97.4f, 69.4f, 93.6f, 77.9f, 87.7f, 84.6f);
        path.close();
        path.moveTo(87.7f, 84.6f);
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
        // The inner ring has radius 21.7 around the dial centre, since 78.4 - 56.7 = 21.7. Its
        // hook around (56, 56.9) has radius 8.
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
        // The outer circle runs counterclockwise and the tick wedges run clockwise, so WINDING
        // cuts the wedges out of the disc. A new wedge must keep that direction to show as a gap.
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
    }
    
    /**
     * Рисует иконку облака со стрелкой
     * @param canvas Canvas для рисования
     * @param paint Paint для настройки стиля (цвет)
     */
    public static void drawCloudDownloadIcon(Canvas canvas, Paint paint) {
        // Coordinates span x 16..2481 and y -100..2086 with the arrow included. Nothing here
        // scales them, so the canvas matrix alone sets the icon size.
        Path path = new Path();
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
        // The cloud's lower edge is cut by a notch from x 523 to 1878 that reaches y 1260. The
        // arrowhead, with its tip at y 1100, sits inside that notch without touching it, so the
        // two contours do not overlap.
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
        path.moveTo(702.5f, 509.5f);
        path.quadTo(699, 518, 706, 526);
        path.lineTo(1184, 1092);
        path.quadTo(1190, 1100, 1199, 1100);
        path.quadTo(1211, 1100, 1217, 1091);
        path.lineTo(1695, 526);
        path.quadTo(1703, 517, 1699.5f, 508.5f);
        path.quadTo(1696, 500, 1685, 500);
        path.lineTo(1400, 500);
        // The shaft runs from y 500 down to about y -100, past the cloud's lower edge at y 500.
        // This gives the icon negative coordinates.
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
}
