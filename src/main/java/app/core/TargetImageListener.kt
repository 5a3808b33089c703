package app.core

import android.view.View
import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest

/**
 * Keeps the target view shown for each load, so a view that an earlier load hid shows the new image, its
 * placeholder or its error image.
 */
class TargetImageListener(private val view: ImageView) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
        view.visibility = View.VISIBLE
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        view.visibility = View.VISIBLE
    }
}
