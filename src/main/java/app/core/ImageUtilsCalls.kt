package app.core

import android.widget.ImageView
import coil.load

/** Image loading in the form the large and persons strips call it. */
object ImageUtils {
    /** Loads [url] into [view] with [fallbackView] shown until it arrives ([loadImageWithFallback]). */
    fun loadImage(view: ImageView, url: String?, fallbackView: ImageView, crossfade: Boolean) =
        view.loadImageWithFallback(url, fallbackView, crossfade)

    /** Loads [url] into [view] (Coil), as the notification centre's cards call it. */
    fun loadImage(view: ImageView, url: String?) = view.load(url)

    fun loadImageWithFallback(view: ImageView, url: String?, fallbackView: ImageView, crossfade: Boolean) =
        view.loadImageWithFallback(url, fallbackView, crossfade)
}

/** The layout inflating call, as the large strip names it. */
typealias InflateUtils = ViewInflater

/** The entry shown in a large strip until its items arrive. */
typealias StripPlaceholderItem = EmptyDisposable
