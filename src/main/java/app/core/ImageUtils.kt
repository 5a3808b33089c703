package app.core

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import java.io.Closeable
import java.io.File

/**
 * RGBA_F16 is accepted only from API 26.
 */
internal val SUPPORTED_CONFIGS = if (Build.VERSION.SDK_INT >= 26) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

/**
 * HARDWARE bitmaps exist only from API 26; older devices use ARGB_8888.
 */
internal val DEFAULT_CONFIG: Bitmap.Config =
    if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

internal val DEFAULT_OPTIONS: HeaderSet = HeaderSet.Builder().build()

/**
 * Only checked exceptions are swallowed; runtime exceptions still propagate.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

internal fun MimeTypeMap.getMimeType(url: String?): String? {
    // Ignore null, empty, or blank URLs.
    if (url == null || url.isBlank()) {
        return null
    }

    // Remove the fragment.
    val fragmentIndex = url.indexOf('#')
    // The fragment is stripped first so a '?' inside it is not taken as the query. E.g.
    // "a/b/img.png?x=1#f" becomes "img.png", giving "png".
    val noFragmentUrl = if (fragmentIndex == -1) url else url.substring(0, fragmentIndex)

    // Remove the query parameters.
    val queryIndex = noFragmentUrl.indexOf('?')
    val noQueryUrl = if (queryIndex == -1) noFragmentUrl else noFragmentUrl.substring(0, queryIndex)

    // Remove any path elements prefixing the filename.
    val filenameStartIndex = noQueryUrl.lastIndexOf('/') + 1
    val filename = if (filenameStartIndex == 0) noQueryUrl else noQueryUrl.substring(filenameStartIndex)

    // Return the mime type or null if the file does not have an extension or the mime type is unknown.
    val fileExtension = filename.substringAfterLast('.', missingDelimiterValue = "")
    return getMimeTypeFromExtension(fileExtension)
}

internal val Context.cacheDirectory: File
    get() = checkNotNull(cacheDir ?: null) { "cacheDir == null" }.apply { mkdirs() }

/** Create or get the [ViewRequestTracker] for this [View]. */
internal val View.requestManagerOf: ViewRequestTracker
    get() = getTag(RequestTagIds.coil_request_manager) as? ViewRequestTracker ?: synchronized(this) {
        (getTag(RequestTagIds.coil_request_manager) as? ViewRequestTracker) ?: ViewRequestTracker(this).apply {
            // Registered as attach listener and cached in the tag, so later calls reuse this one
            // instance per view.
            addOnAttachStateChangeListener(this)
            setTag(RequestTagIds.coil_request_manager, this)
        }
    }

internal fun SizeDimension.pxOrElse(scale: ScaleMode): Int {
    // Non-pixel sizes map to a sentinel: MIN_VALUE for FILL, MAX_VALUE for FIT.
    return if (this is SizeDimension.Px) {
        px
    } else {
        when (scale) {
            ScaleMode.FILL -> Int.MIN_VALUE
            ScaleMode.FIT -> Int.MAX_VALUE
        }
    }
}
