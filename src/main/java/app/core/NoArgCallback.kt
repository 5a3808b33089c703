package app.core

/** A callback without arguments, as the Java click handlers run it. */
fun interface NoArgCallback<R> {
    fun invoke(): R
}

/** The result of a callback that has none. */
object EmptyResult
