package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Minified name of Coil's image request, as the app's image helpers build it: a(context) gives a builder whose
 * fields are the request's settings, and b is the listener of a request.
 */
class ac3(val request: ImageRequest) {

    /** Told when a load starts (b) and when it fails (a); onCancel and onSuccess for the other outcomes. */
    interface b {
        fun a(request: ac3, result: a42) {}

        fun b(request: ac3) {}

        fun onCancel() {}

        fun onSuccess() {}
    }

    /**
     * The settings of a request: c the data (a URL), h the bitmap config, r whether hardware bitmaps are allowed,
     * u and v the memory and disk cache policies, H/I, F/G and D/E the placeholder, error and fallback images
     * (resource id or drawable), e the listener.
     */
    class Builder(private val context: Context) {
        @JvmField var c: Any? = null
        @JvmField var h: Bitmap.Config? = null
        @JvmField var r: Boolean = true
        @JvmField var u: CachePolicy? = null
        @JvmField var v: CachePolicy? = null
        @JvmField var H: Int? = null
        @JvmField var I: Drawable? = null
        @JvmField var F: Int? = null
        @JvmField var G: Drawable? = null
        @JvmField var D: Int? = null
        @JvmField var E: Drawable? = null
        @JvmField var e: b? = null
        private var target: ImageView? = null
        private var crossfade = false

        /** Loads into the view. */
        fun c(view: ImageView) {
            target = view
        }

        fun b(enabled: Boolean) {
            crossfade = enabled
        }

        /** The request these settings make. */
        fun a(): ac3 {
            val builder = ImageRequest.Builder(context).data(c).crossfade(crossfade).allowHardware(r)
            target?.let { builder.target(it) }
            h?.let { builder.bitmapConfig(it) }
            u?.let { builder.memoryCachePolicy(it) }
            v?.let { builder.diskCachePolicy(it) }
            H?.let { builder.placeholder(it) } ?: I?.let { builder.placeholder(it) }
            F?.let { builder.error(it) } ?: G?.let { builder.error(it) }
            D?.let { builder.fallback(it) } ?: E?.let { builder.fallback(it) }
            val listener = e
            if (listener != null) {
                builder.listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) = listener.b(ac3(request))
                    override fun onCancel(request: ImageRequest) = listener.onCancel()
                    override fun onError(request: ImageRequest, result: ErrorResult) = listener.a(ac3(request), a42(result))
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) = listener.onSuccess()
                })
            }
            return ac3(builder.build())
        }
    }

    companion object {
        @JvmStatic
        fun a(context: Context): Builder = Builder(context)
    }
}
