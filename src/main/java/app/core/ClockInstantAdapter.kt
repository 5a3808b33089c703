/*
 * Joins a main-thread dispatcher base with TimedScheduler, and settles the shared scheduleTimeout
 * member by explicitly using TimedScheduler's implementation.
 */
package app.core

import kotlin.coroutines.CoroutineContext

internal abstract class ClockInstantAdapter : MainCoroutineDispatcher(), TimedScheduler {
    override fun scheduleTimeout(timeMillis: Long, block: EmitRunnable, context: CoroutineContext): Listener {
        return super<TimedScheduler>.scheduleTimeout(timeMillis, block, context)
    }
}
