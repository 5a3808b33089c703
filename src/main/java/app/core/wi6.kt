package app.core

import android.content.Context
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.scheduler.Requirements

/**
 * media3's RequirementsWatcher under its minified name, with the short members the offline store calls:
 * [c] the watched requirements, [b] starts watching and answers the requirements not met, [c] () stops.
 */
class wi6(context: Context, listener: RequirementsWatcher.Listener, requirements: Requirements) {
    val watcher = RequirementsWatcher(context, listener, requirements)

    val c: Requirements get() = watcher.requirements

    fun b(): Int = watcher.start()

    fun c() = watcher.stop()
}
