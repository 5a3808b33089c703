package app.core

import java.lang.reflect.InvocationTargetException
import app.core.j51

interface FailureHandler: j51.b {

    object Creator : j51.c<FailureHandler>

    /**
     * Implementations may propagate reflective-call failures, so callers must handle both declared
     * exceptions.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun onError(context: j51, error: Throwable)
}
