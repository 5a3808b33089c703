/*
 * Two image loaders force https and enqueue Coil requests into an ImageView, alongside a click
 * listener that drops rapid repeats and a scroll-tracker hookup.
 */
package app.core

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlin.math.abs

fun loadImage(
    view: ImageView,
    url: String,
    placeholder: Int? = null,
    crossfade: Boolean = true,
    imageLoader: coil.ImageLoader? = null,
    customScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) {
    var urlTmp = url.replace("http://", "https://")

    if (!urlTmp.startsWith("https://")) {
        urlTmp = "https://$urlTmp"
    }

    // A passed loader wins; otherwise one is taken from Coil.imageLoader for the view's context.
    val loader = imageLoader ?: Coil.imageLoader(view.context)

    val builder = ImageRequest.Builder(view.context)
    builder.data(urlTmp)
    builder.target(view)
    builder.crossfade(crossfade)
    builder.allowHardware(false)

    view.scaleType = customScaleType

    builder.memoryCachePolicy(CachePolicy.ENABLED)
    builder.diskCachePolicy(CachePolicy.ENABLED)

    // One placeholder id is the placeholder, error and fallback image, each replacing a drawable
    // set before; with null none are touched.
    placeholder?.let {
        builder.placeholder(it)
        builder.error(it)
        builder.fallback(it)
    }

    builder.listener(TargetImageListener(view))

    loader.enqueue(builder.build())
}

/**
 * A null url stays null and is still enqueued. Unlike loadImage, no cache policy, placeholder or
 * scale type is set, and the listener gets fallbackView.
 */
fun loadImageWithFallback(view: ImageView, url: String?, fallbackView: ImageView, crossfade: Boolean) {
    var urlTmp = url?.replace("http://", "https://")

    if (urlTmp != null && !urlTmp.startsWith("https://")) {
        urlTmp = "https://$urlTmp"
    }

    val loader = Coil.imageLoader(view.context)

    val builder = ImageRequest.Builder(view.context)
    builder.data(urlTmp)
    builder.target(view)
    builder.allowHardware(false)
    builder.crossfade(crossfade)
    builder.listener(FallbackImageListener(fallbackView))

    loader.enqueue(builder.build())
}

/**
 * Ignored clicks don't update lastClickTime, so the window counts from the last accepted click:
 * with 500 ms, clicks at 10000, 10300 and 10600 run, skip, run.
 */
class DebouncedClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (abs(currentTime - lastClickTime) > intervalMillis) {
            lastClickTime = currentTime
            action(view)
        }
    }
}

fun View.setDebouncedClickListener(debounceMillis: Long, onClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(debounceMillis, onClick))
}

/**
 * One SwipeDirectionTouchListener instance is registered as both an item touch listener and a
 * scroll listener, so it sees both kinds of event from the same recycler.
 */
fun attachScrollTracker(recycler: RecyclerView) {
    val listener = SwipeDirectionTouchListener()

    recycler.addOnItemTouchListener(listener)
    recycler.addOnScrollListener(listener)
}
