package app.core

import android.content.Context
import coil.ImageLoader
import coil.request.Disposable

/**
 * Minified name of Coil's image loader, as the app calls it: a(request) queues a request, c(request) runs it and
 * waits for its result; a(context) gives a builder of a new loader.
 */
class nb3(val loader: ImageLoader) {

    fun a(request: ac3): Disposable = loader.enqueue(request.request)

    suspend fun c(request: ac3): a42 = a42(loader.execute(request.request))

    class Builder(private val context: Context) {
        fun a(): nb3 = nb3(ImageLoader.Builder(context).build())
    }

    companion object {
        @JvmStatic
        fun a(context: Context): Builder = Builder(context)
    }
}
