/*
 * Creates Typefaces by copying a resource or stream into a temporary file, building the Typeface
 * from that file's path, and deleting the file in every outcome. Failure at any step gives null
 * rather than an exception. selectBest picks the font closest to a requested style and is shared
 * by matchFont.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.concurrent.ConcurrentHashMap;

import java.io.InputStream;

public class TypefaceLoader {

    public TypefaceLoader() {
        new ConcurrentHashMap<>();
    }

    public interface FontAttributes<T>
    {
        int getWeight(T font);

        boolean isItalic(T font);
    }

    /**
     * Bit 1 of style requests weight 700 instead of 400, and bit 2 requests italic. The score is
     * twice the weight gap plus 1 for an italic mismatch, so weight always outweighs slant.
     * Example: for style 3, an upright 700 scores 1 and an italic 600 scores 200, so the upright
     * font wins. Ties keep the earlier font because the comparison is strict, and an empty array
     * gives null.
     */
    public static <T> T selectBest(T[] fonts, int style, FontAttributes<T> attributes)
    {
        var targetWeight = (style & 1) == 0 ? 400 : 700;
        var isTargetItalic = (style & 2) != 0;
        var bestScore = Integer.MAX_VALUE;
        T bestMatch = null;
        for (var font : fonts)
        {
            var score = Math.abs(attributes.getWeight(font) - targetWeight) * 2;
            score += attributes.isItalic(font) == isTargetItalic ? 0 : 1;
            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    public FontFileInfo matchFont(int style, FontFileInfo[] fonts) {
        return selectBest(fonts, style, new FontFileInfoAttributes());
    }

    public Typeface createFromResource(
            Context context, Resources resources, int id, String path, int style
    ) {
        final var file = TypefaceFiles.createTempFile(context);
        // A temporary file that could not be created means no Typeface can be built, so null is
        // returned.
        if (file == null) {
            return null;
        }

        try {
            if (TypefaceFiles.copyResourceToFile(file, resources, id)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException runtimeException) {
            return null;
        } finally {
            // Runs on success and failure alike, so no temporary file is left behind.
            file.delete();
        }
    }

    public Typeface createFromFontFamily(Context context, FontFileInfo[] fonts, int style) {
        throw null;
    }

    public Typeface createFromFontInfo(Context context, FontXmlParser.FamilyEntry fontInfo, Resources resources, int id) {
        throw null;
    }

    /**
     * Follows the same temp-file steps as createFromResource, but copies from the given stream.
     */
    public Typeface createFromStream(Context context, InputStream stream) {
        final var file = TypefaceFiles.createTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (TypefaceFiles.copyStreamToFile(file, stream)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException runtimeException) {
            return null;
        } finally {
            file.delete();
        }
    }
}
