/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy reflectively, once, so callers can
 * invoke it only when the runtime provides it.
 */
package app.core

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

object ExecutorCompat {
    // null where the method isn't available
    @JvmField
    val setRemoveOnCancelPolicyMethod: Method? = runCatching {
        ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.java)
    }.getOrElse { null }
}
