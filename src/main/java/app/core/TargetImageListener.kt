package app.core

import android.view.View
import android.widget.ImageView

/**
 * Keeps the target view shown for each load, so a view that an earlier load hid shows the new image, its
 * placeholder or its error image.
 */
class TargetImageListener(private val view: ImageView) : ac3.b {
    override fun b(request: ac3) {
        view.visibility = View.VISIBLE
    }

    override fun a(request: ac3, result: a42) {
        view.visibility = View.VISIBLE
    }
}
