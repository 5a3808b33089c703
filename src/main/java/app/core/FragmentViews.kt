package app.core

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Lazily search for the view with the specified [id].
 */
fun <T : View> Fragment.lazyFindView(@IdRes id: Int): Lazy<T> {
    // No locking, so use only from the main thread; the first view found is cached even if the
    // view is later recreated.
    return lazy(LazyThreadSafetyMode.NONE) {
        (view ?: throw IllegalAccessException("Use view in onViewCreated()")).findViewById<T>(id)
    }
}

/** The controller overlays' name for [lazyFindView]. */
fun <T : View> Fragment.bindView(@IdRes id: Int): Lazy<T> = lazyFindView(id)
