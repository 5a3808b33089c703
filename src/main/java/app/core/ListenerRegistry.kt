package app.core

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {

    /**
     * A copy-on-write set, so iteration sees a snapshot and tolerates concurrent changes.
     */
    val listeners = CopyOnWriteArraySet<Any>()

    @Volatile
    var context: Context? = null
}
