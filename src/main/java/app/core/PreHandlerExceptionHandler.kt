/*
 * Coroutine failure handler that forwards exceptions to a thread pre-handler found by reflection,
 * caching the lookup in a volatile field.
 */
package app.core

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PreHandlerExceptionHandler : AbstractCoroutineContextElement(FailureHandler),
    FailureHandler {
    // Holds `this` until the reflective lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    override fun onError(context: CoroutineContext, exception: Throwable) {
        // On API 26 and 27, hand the exception to the thread's uncaught-exception pre-handler
        if (Build.VERSION.SDK_INT in 26..27) {
            val method =
                if (_preHandler !== this) {
                    _preHandler as Method?
                } else {
                    // The result replaces the sentinel so that later calls skip reflection. It is
                    // null when the method is absent or not public static.
                    runCatching {
                        @Suppress("DiscouragedPrivateApi")
                        Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                            .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                    }.getOrNull().also {
                        _preHandler = it
                    }
                }

            // A static method needs no receiver. A missing or non-handler result means nothing is
            // reported.
            val handler =
                method?.invoke(null) as? Thread.UncaughtExceptionHandler

            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
