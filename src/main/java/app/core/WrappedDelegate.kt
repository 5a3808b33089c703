/*
 * Wraps one delegate object and serves it through several callback interfaces, casting it to
 * whatever type each callback needs. The constructor used fixes the delegate's type, so only the
 * matching callbacks work: then needs a Collection, now a Clock and onBundleReceived an
 * EventLogger. A mismatched call fails with a ClassCastException. get ignores the delegate and
 * returns the SessionManager instance.
 */
package app.core

import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.measurement.internal.zzin
import com.google.android.gms.measurement.internal.zziq
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.session.SessionManager

class WrappedDelegate : Continuation<Any?, Task<ArrayList<Any?>>>, BundleListener, ValueProvider, Clock {
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(kind: Int) {
        // Any kind other than 8 gets an empty HashMap; kind 8 picks SupportedBackend when
        // BackendFlags is not fallback and is supported, else FallbackBackend.
        delegate = if (kind != 8) {
            HashMap<Any?, Any?>()
        } else if (!BackendFlags.isFallback && BackendFlags.isSupported) {
            SupportedBackend(null)
        } else {
            FallbackBackend(22)
        }
    }

    constructor(dependency: Dependency) {
        delegate = dependency
    }

    companion object {
        @JvmStatic
        fun ofAppEventLevel(logLevel: String?): WrappedDelegate {
            // A null or empty level, or one longer than a single character, maps to UNINITIALIZED;
            // otherwise its single character goes to zzin.b.
            val level: zziq =
                if (TextUtils.isEmpty(logLevel) || logLevel!!.length > 1) zziq.UNINITIALIZED else zzin.b(
                    logLevel[0]
                )
            return WrappedDelegate(level)
        }
    }

    override fun then(task: Task<Any?>): Task<ArrayList<Any?>> {
        val subTasks = ArrayList<Any?>()
        // Copies the delegate collection into a new list, so the completed task never hands out
        // the delegate itself.
        subTasks.addAll(delegate as Collection<Any?>)
        return Tasks.forResult(subTasks)
    }

    override fun get(): Any {
        val instance = SessionManager.getInstance()
        ProviderChecks.checkProvided(instance)
        return instance
    }

    override fun now(): Timestamp {
        return (delegate as Clock).now()
    }

    override fun onBundleReceived(bundle: Bundle) {
        val logger = delegate as EventLogger
        // Passes the bundle to the delegate logger together with the fixed "clx" and "_ae"
        // arguments.
        logger.logEvent("clx", "_ae", bundle)
    }
}
