package app.core

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield (CrashShieldHandler) in the argument order the app calls it: an
 * object (or class) that threw is marked as crashing, and its later calls are skipped.
 */
object CrashShield {
    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun isCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, o)
}
