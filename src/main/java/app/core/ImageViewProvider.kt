/*
 * A DrawableTarget that also exposes the ImageView it works with.
 */
package app.core

import android.view.View
import android.widget.ImageView

interface ImageViewProvider<T : View> : DrawableTarget {
    val imageView: ImageView
}
