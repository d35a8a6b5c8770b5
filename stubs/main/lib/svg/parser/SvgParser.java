package lib.svg.parser;

import android.content.res.Resources;
import android.graphics.Picture;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Stand-in for the SVG parser library that GrandStaffView loads its clefs, accidentals and note
 * head with; that library is not served. It holds only the members GrandStaffView calls and hands
 * the parsing and drawing on to the served AndroidSVG library (com.caverock.androidsvg).
 * parseWithColors swaps one fill colour for another in the SVG text before parsing.
 */
public class SvgParser {
    private final SVG svg;

    private SvgParser(SVG svg) {
        this.svg = svg;
    }

    public static SvgParser parse(Resources resources, int rawId) {
        return fromString(readRaw(resources, rawId));
    }

    /**
     * Every use of searchColor in the SVG (written #rrggbb, any case) is drawn in replaceColor.
     */
    public static SvgParser parseWithColors(Resources resources, int rawId, int searchColor, int replaceColor) {
        String text = readRaw(resources, rawId);
        String search = toHex(searchColor);
        String replace = toHex(replaceColor);
        text = text.replaceAll("(?i)" + search, replace);
        return fromString(text);
    }

    public Picture createPicture() {
        return svg.renderToPicture();
    }

    private static String toHex(int color) {
        return String.format(Locale.US, "#%06x", color & 0xFFFFFF);
    }

    private static SvgParser fromString(String text) {
        try {
            return new SvgParser(SVG.getFromString(text));
        } catch (SVGParseException e) {
            throw new RuntimeException(e);
        }
    }

    private static String readRaw(Resources resources, int rawId) {
        try (InputStream in = resources.openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
