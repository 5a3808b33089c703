package app.core

import android.app.Activity
import android.view.View

/** The root view of activity's window; null when there is no activity, no window or it fails. */
fun safeFindRootView(activity: Activity?): View? {
    if (activity == null) return null
    return try {
        activity.window?.decorView?.rootView
    } catch (e: Exception) {
        null
    }
}
