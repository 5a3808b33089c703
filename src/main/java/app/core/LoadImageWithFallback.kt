package app.core

import android.widget.ImageView
import androidx.core.view.isVisible
import coil.load

/**
 * Loads [url] (made https) into this view; [fallbackView] shows until the image has arrived and
 * stays when it cannot be loaded.
 */
fun ImageView.loadImageWithFallback(url: String?, fallbackView: ImageView, crossfade: Boolean) {
    var https = url?.replace("http://", "https://")
    if (https != null && !https.startsWith("https://")) https = "https://$https"
    fallbackView.isVisible = true
    load(https) {
        crossfade(crossfade)
        listener(onSuccess = { _, _ -> fallbackView.isVisible = false })
    }
}
