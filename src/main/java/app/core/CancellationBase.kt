package app.core

/**
 * The outcome of a computation that ended with [cause]; [handled] tells whether the exception was
 * already dealt with.
 */
open class CancellationBase(@JvmField val cause: Throwable, @JvmField var handled: Boolean = false) {
    override fun toString(): String = "${javaClass.simpleName}[$cause]"
}
