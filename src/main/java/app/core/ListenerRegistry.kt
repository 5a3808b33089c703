package app.core

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {

    /**
     * A copy-on-write set, so iteration sees a snapshot and tolerates concurrent changes.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<Any>()

    @Volatile
    var context: Context? = null

    /** An event handed to each listener in turn. */
    fun interface Event {
        fun invoke(listener: Any?)
    }

    /** A listener kept in [listeners]. */
    interface Listener
}
