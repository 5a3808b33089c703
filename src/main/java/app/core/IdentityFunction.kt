/*
 * A function object that returns its argument unchanged, shared through INSTANCE.
 */
package app.core

class IdentityFunction : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return o
    }

    companion object {
        @JvmField
        val INSTANCE = IdentityFunction()
    }
}
