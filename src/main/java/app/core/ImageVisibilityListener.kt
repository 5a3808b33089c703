/*
 * Coil request listener that hides imageView when a load starts and shows it only if the load
 * fails; success and cancellation leave it GONE.
 */
package app.core

import android.view.View
import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ImageVisibilityListener(val imageView: ImageView) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        imageView.visibility = View.VISIBLE
    }

    override fun onStart(request: ImageRequest) {
        imageView.visibility = View.GONE
    }

    override fun onCancel(request: ImageRequest) {}

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
}
