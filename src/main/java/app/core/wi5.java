package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import java.util.HashMap;
import java.util.Map;

/**
 * androidx.palette's Palette under its minified name: e is the dominant swatch, c the swatch chosen
 * for each target.
 */
public final class wi5 {
    public final Swatch e;
    public final Map<Target, Swatch> c = new HashMap<>();

    wi5(Palette palette) {
        e = Swatch.of(palette.getDominantSwatch());
        for (Target target : palette.getTargets()) {
            Swatch swatch = Swatch.of(palette.getSwatchForTarget(target));
            if (swatch != null) {
                c.put(target, swatch);
            }
        }
    }

    public static Builder b(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    /** Palette.Builder under its minified name: a is the bitmap, g the region sampled (null: all of it). */
    public static final class Builder {
        public Bitmap a;
        public Rect g;

        Builder(Bitmap bitmap) {
            a = bitmap;
        }

        public wi5 generate() {
            Palette.Builder builder = Palette.from(a);
            if (g != null) {
                builder.setRegion(g.left, g.top, g.right, g.bottom);
            }
            return new wi5(builder.generate());
        }
    }

    /** A swatch of the palette; d is its RGB colour. */
    public static final class Swatch {
        public final int d;

        Swatch(int rgb) {
            d = rgb;
        }

        static Swatch of(Palette.Swatch swatch) {
            return swatch == null ? null : new Swatch(swatch.getRgb());
        }
    }

    /** Palette.PaletteAsyncListener under its minified name. */
    public interface d {
        void a(wi5 palette);
    }
}
