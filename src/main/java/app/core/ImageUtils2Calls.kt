package app.core

import android.widget.ImageView
import coil.load

/** The image loading calls in the form the strip adapters make them. */
object ImageUtils2 {
    /** Loads [imageUrl] into [target] with [fallback] shown until it arrives ([loadImageWithFallback]). */
    fun loadImageWithFallback(
        target: ImageView,
        imageUrl: String?,
        fallback: ImageView,
        crossfade: Boolean = true,
        imageLoader: coil.ImageLoader? = null,
    ) {
        target.loadImageWithFallback(imageUrl, fallback, crossfade)
    }

    /** Loads [imageUrl] (made https) into [target], scaled by [scaleType]. */
    fun loadImage(target: ImageView, imageUrl: String, scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) {
        var https = imageUrl.replace("http://", "https://")
        if (!https.startsWith("https://")) https = "https://$https"
        target.scaleType = scaleType
        target.load(https)
    }
}
