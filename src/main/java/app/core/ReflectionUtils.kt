/*
 * Wraps class lookup, method lookup and method invocation so that each returns null instead of
 * throwing. Expected misses (class or method not found, access or target exceptions on invoke)
 * return null quietly. Any other throwable is reported to CrashGuard, and once a report exists for
 * this object every method returns null without trying.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {

    const val NONE = 0

    fun classForName(className: String): Class<*>? {
        if (CrashGuard.isReported(ReflectionUtils::class.java)) return null
        return try {
            Class.forName(className)
        } catch (_: ClassNotFoundException) {
            null
        } catch (throwable: Throwable) {
            CrashGuard.report(ReflectionUtils::class.java, throwable)
            null
        }
    }

    /**
     * getDeclaredMethod finds methods declared on the class itself at any visibility, while
     * getMethodOrNull below finds public ones, inherited ones included.
     */
    fun getDeclaredMethodOrNull(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashGuard.isReported(ReflectionUtils::class.java)) return null
        return try {
            try {
                clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (_: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            CrashGuard.report(ReflectionUtils::class.java, throwable)
            null
        }
    }

    fun getMethodOrNull(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashGuard.isReported(ReflectionUtils::class.java)) return null
        return try {
            try {
                clazz.getMethod(methodName, *parameterTypes)
            } catch (_: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            CrashGuard.report(ReflectionUtils::class.java, throwable)
            null
        }
    }

    fun invokeMethod(clazz: Class<*>, receiver: Any?, method: Method, vararg args: Any?): Any? {
        if (CrashGuard.isReported(ReflectionUtils::class.java)) return null
        return try {
            // A receiver that is not a clazz instance fails the cast with a ClassCastException,
            // which gets reported, and a null receiver is passed as null, as for static methods.
            val castReceiver = receiver?.let { clazz.cast(it) }
            try {
                method.invoke(castReceiver, *args)
            } catch (_: IllegalAccessException) {
                null
            } catch (_: InvocationTargetException) {
                // An exception thrown by the invoked method itself lands here and is dropped, not
                // reported.
                null
            }
        } catch (throwable: Throwable) {
            CrashGuard.report(ReflectionUtils::class.java, throwable)
            null
        }
    }
}
