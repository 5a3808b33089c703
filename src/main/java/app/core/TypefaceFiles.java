package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

/**
 * Font file helpers (androidx.core's TypefaceCompatUtil): a fresh temp file in the cache dir, copying a raw
 * resource or a stream into it, and mapping a font URI into memory.
 */
public final class TypefaceFiles {
    private TypefaceFiles() {
    }

    /** A new, not yet existing file in the cache dir, or null when none can be made. */
    public static File createTempFile(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        return TypefaceCompatUtil.copyToFile(file, resources, id);
    }

    /** Copies the stream into the file; the stream stays open. */
    public static boolean copyStreamToFile(File file, InputStream stream) {
        return TypefaceCompatUtil.copyToFile(file, stream);
    }

    /** The font at the URI mapped read-only, or null when it cannot be opened. */
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        ByteBuffer buffer = TypefaceCompatUtil.mmap(context, null, uri);
        return buffer instanceof MappedByteBuffer ? (MappedByteBuffer) buffer : null;
    }
}
