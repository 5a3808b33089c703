package app.core

import android.view.View
import androidx.annotation.IdRes

/** The child view with id, found on first use (after the layout is inflated into this view). */
fun <T : View> View.bind(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }
