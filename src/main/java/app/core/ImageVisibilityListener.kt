package app.core

import android.view.View
import android.widget.ImageView
import app.core.a42
import app.core.ac3

class ImageVisibilityListener(val imageView: ImageView) : ac3.b {

    override fun a(request: ac3, result: a42) {
        imageView.visibility = View.VISIBLE
    }

    override fun b(request: ac3) {
        // GONE, not INVISIBLE, so the hidden image also stops taking up layout space.
        imageView.visibility = View.GONE
    }

    override fun onCancel() {}

    override fun onSuccess() {}
}
