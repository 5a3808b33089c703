/*
 * Function that ignores its argument and returns, on every call, the long it was built with.
 */
package app.core

class ConstantLongFunction(private val value: Long) : (Any?) -> Long {
    override fun invoke(p1: Any?): Long {
        return value
    }
}
