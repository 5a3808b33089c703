package app.core

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.load

/**
 * Loads [url] into this view through [options] (the app's image loader); [placeholder] shows while it
 * loads and, with [fallback], stays when there is no image or it cannot be loaded.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int, fallback: Boolean, options: ImageLoader) {
    load(url, options) {
        placeholder(placeholder)
        if (fallback) {
            error(placeholder)
            fallback(placeholder)
        }
    }
}
