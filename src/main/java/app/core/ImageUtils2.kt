package app.core

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import app.core.ac3
import app.core.ma0
import app.core.nb3
import app.core.ws0

fun loadImage(
    view: ImageView,
    url: String,
    placeholder: Int? = null,
    crossfade: Boolean = true,
    imageLoader: nb3? = null,
    customScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) {
    var urlTmp = url.replace("http://", "https://")

    if (!urlTmp.startsWith("https://")) {
        urlTmp = "https://$urlTmp"
    }

    // A passed loader wins; otherwise one is taken from ws0.m for the view's context.
    val loader = imageLoader ?: ws0.m(view.context)

    val builder = ac3.a(view.context)
    builder.c = urlTmp
    builder.c(view)
    builder.b(crossfade)
    builder.r = false

    view.scaleType = customScaleType

    builder.u = ma0.ENABLED
    builder.v = ma0.ENABLED

    // One placeholder id fills three builder slots, each with its paired field cleared; with null
    // none are touched.
    placeholder?.let {
        builder.H = it; builder.I = null
        builder.F = it;  builder.G = null
        builder.D = it;  builder.E = null
    }

    builder.e = TargetImageListener(view)

    loader.a(builder.a())
}

fun loadImageWithFallback(view: ImageView, url: String?, fallbackView: ImageView, crossfade: Boolean) {
    var urlTmp = url?.replace("http://", "https://")

    if (urlTmp != null && !urlTmp.startsWith("https://")) {
        urlTmp = "https://$urlTmp"
    }

    val loader = ws0.m(view.context)

    val builder = ac3.a(view.context)
    builder.c = urlTmp
    builder.c(view)
    builder.r = false
    builder.b(crossfade)
    builder.e = FallbackImageListener(fallbackView)

    loader.a(builder.a())
}

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Starting from 0, the first click passes once elapsedRealtime exceeds intervalMillis; a
        // gap of exactly intervalMillis, e.g. 500 with interval 500, is dropped.
        if (abs(currentTime - lastClickTime) > intervalMillis) {
            lastClickTime = currentTime
            action(view)
        }
    }
}

fun View.setDebouncedClickListener(debounceMillis: Long, onClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(debounceMillis, onClick))
}

fun attachScrollTracker(recycler: RecyclerView) {
    val listener = SwipeDirectionTouchListener()

    recycler.s.add(listener)
    recycler.j(listener)
}
