package app.core

import android.os.SystemClock
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object ViewUtils {

    /** Lays the activity's content out behind transparent system bars. */
    fun setupEdgeToEdge(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }

    /** Sets a [DebouncedClickListener] on view. */
    fun setDebouncedClickListener(view: View, intervalMillis: Long, onClick: (View) -> Unit) =
        view.setOnClickListener(DebouncedClickListener(intervalMillis, onClick))

    /** A click listener that ignores clicks coming within [intervalMillis] of the last one it passed on. */
    class DebouncedClickListener(
        private val intervalMillis: Long,
        private val onClick: (View) -> Unit,
    ) : View.OnClickListener {
        private var lastClickAt = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickAt != 0L && now - lastClickAt < intervalMillis) return
            lastClickAt = now
            // The property's invoke: a plain onClick(v) is this method again, which the debounce then drops.
            onClick.invoke(v)
        }
    }
}
