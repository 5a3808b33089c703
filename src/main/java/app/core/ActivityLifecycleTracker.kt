/*
 * Forwards activity resume and pause events to one listener as state codes 1 and 2. All other
 * lifecycle callbacks do nothing.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    var listener: TrackerListener? = null
    /**
     * Set when an activity resumes while no listener is attached. This object never clears it.
     */
    var pendingStart: Boolean = false

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        if (listener != null) {
            listener?.onStateChanged(1)
            return
        }
        pendingStart = true
    }

    /**
     * With no listener a pause is simply dropped, whereas a resume leaves pendingStart set.
     */
    override fun onActivityPaused(activity: Activity) {
        listener?.onStateChanged(2)
    }
}
