package app.core

import android.widget.ImageView
import coil.load

/** Loads images by URL into views (coil). */
object ImageLoader {
    /** Loads [url] into [view]; [placeholder], a drawable id, shows until the image arrives. */
    fun load(view: ImageView, url: String, placeholder: Int?) {
        view.load(url) {
            if (placeholder != null) placeholder(placeholder)
        }
    }
}
