/*
 * A single shared function object that returns its argument unchanged.
 */
package app.core

object IdentityFunction2 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = value
}
