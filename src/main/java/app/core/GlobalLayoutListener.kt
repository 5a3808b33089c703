/*
 * Registers a global-layout listener on an activity's view tree and runs an activity-state update
 * on the main thread each time it fires. LayoutListenerRegistry keeps one listener per activity
 * hash code: attach creates or reuses it and calls attachOnce, and detach removes it and calls
 * detachSafely. An AtomicBoolean keeps registration to one at a time. Each entry point returns
 * early when CrashShield flags the object, and passes any Throwable to CrashShield instead of
 * throwing.
 */
package app.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Global layout listener manager that tracks all activities with layout listeners
 */
internal class GlobalLayoutListener(
    activity: Activity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    
    /**
     * Held weakly, so the listener stored in the registry map does not by itself keep the activity
     * reachable.
     */
    private val activityRef = WeakReference(activity)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while registered with the view tree observer; getAndSet on it makes repeated attach or
     * detach calls act only once.
     */
    private val isListenerAttached = AtomicBoolean(false)
    
    override fun onGlobalLayout() {
        if (CrashShield.isObjectCrashing(this)) return
        try {
            scheduleUpdate()
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }
    
    /**
     * Called from onGlobalLayout and right after registration in attachOnce, so an update runs at
     * attach time as well as on every layout pass.
     */
    fun scheduleUpdate() {
        if (CrashShield.isObjectCrashing(this)) return
        try {
            val runnable = Runnable { updateActivityState() }
            // Runs at once on the main thread, otherwise posts to it
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                runnable.run()
            } else {
                handler.post(runnable)
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }
    
    private fun updateActivityState() {
        val act = activityRef.get()
        if (act == null || act.isFinishing || act.isDestroyed) {
            // Activity is gone, no need to continue
            return
        }
        
        try {
            val rootView = act.findViewById<View>(android.R.id.content)
        } catch (e: Exception) {
            // Ignore errors during layout updates
        }
    }
    
    object LayoutListenerRegistry {
        val instances = HashMap<Int, GlobalLayoutListener>()

        fun attach(activity: Activity) {
            val key = activity.hashCode()
            // getOrPut runs before the CrashShield check, so the map entry is stored even when
            // attaching is then skipped.
            val listener = instances.getOrPut(key) { GlobalLayoutListener(activity) }
            if (CrashShield.isObjectCrashing(GlobalLayoutListener::class.java)) return
            try {
                listener.attachOnce()
            } catch (e: Throwable) {
                CrashShield.handleThrowable(GlobalLayoutListener::class.java, e)
            }
        }
        
        fun detach(activity: Activity) {
            val key = activity.hashCode()
            // Removing the entry first means a later attach for the same activity builds a fresh
            // listener.
            val listener = instances.remove(key)
            if (listener == null || CrashShield.isObjectCrashing(GlobalLayoutListener::class.java)) return
            try {
                listener.detachSafely()
            } catch (e: Throwable) {
                CrashShield.handleThrowable(GlobalLayoutListener::class.java, e)
            }
        }
    }

    private inline fun attachOnce() {
        if (CrashShield.isObjectCrashing(this)) return
        if (!isListenerAttached.getAndSet(true)) {
            try {
                val root = safeFindRootView(activityRef.get())
                // A ViewTreeObserver that is no longer alive throws on add or remove, hence the
                // isAlive filter. If the root, the observer or the live check gives null, the flag
                // is reset so a later attach can retry.
                root?.viewTreeObserver?.takeIf { it.isAlive }?.let {
                    it.addOnGlobalLayoutListener(this)
                    scheduleUpdate()
                } ?: isListenerAttached.set(false)
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
            }
        }
    }

    private inline fun detachSafely() {
        if (CrashShield.isObjectCrashing(this)) return
        // The flag is cleared even when the root view can no longer be found, so the listener then
        // counts as detached.
        if (isListenerAttached.getAndSet(false)) {
            try {
                val root = safeFindRootView(activityRef.get())
                root?.viewTreeObserver?.takeIf { it.isAlive }?.let {
                    it.removeOnGlobalLayoutListener(this)
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
            }
        }
    }
}
