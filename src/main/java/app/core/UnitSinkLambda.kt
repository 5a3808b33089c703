/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.core

object UnitSinkLambda : Function1<Any, Any?> {

    const val ZERO = 0

    override operator fun invoke(it: Any): Any? = null
}
