/*
 * A base service that feeds Android service callbacks into a ServiceLifecycleDispatcher, so the
 * service can act as a LifecycleOwner. Each overridden callback notifies the dispatcher before
 * calling super, so lifecycle observers see the event before the platform handling runs.
 */
package app.core

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher

open class AppLifecycleService : Service(), LifecycleOwner {

    val dispatcher = ServiceLifecycleDispatcher(this)

    final override val lifecycle: Lifecycle
        get() = dispatcher.lifecycle

    /**
     * Returning null means clients cannot bind to this service, but binding still reports the
     * start event to the dispatcher.
     */
    final override fun onBind(intent: Intent): IBinder? {
        dispatcher.onServicePreSuperOnBind()
        return null
    }

    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onDestroy() {
        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    /**
     * Final, so subclasses cannot skip the start event. Android's default onStartCommand calls
     * onStart, which is how started services reach the dispatcher.
     */
    final override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
