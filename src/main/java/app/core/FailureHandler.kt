/*
 * A coroutine context element that receives errors; it is looked up in a context through the
 * Creator key.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

interface FailureHandler: CoroutineContext.Element {

    object Creator : CoroutineContext.Key<FailureHandler>

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun onError(context: CoroutineContext, error: Throwable)
}
