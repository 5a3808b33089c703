package common

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import cz.obvano.domain.model.Image

/**
 * Fetches a strip item's images into coil's cache ahead of display, so cards that scroll in show
 * them at once.
 */
class ImagePrefetcher(private val context: Context) {
    fun load(images: Image?) {
        val urls = listOfNotNull(images?.square, images?.landscape, images?.portrait)
        for (url in urls) {
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
        }
    }
}
