package app.core

/**
 * Platform-dependent helpers; the base versions reach newer JDK methods by reflection.
 */
open class PlatformSupport {
    /**
     * Adds [exception] to the suppressed exceptions of [cause] where the platform has
     * Throwable.addSuppressed; elsewhere it is dropped.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (e: NoSuchMethodException) {
            null
        }
        method?.invoke(cause, exception)
    }
}
