/*
 * A singleton predicate function that returns true only for null.
 */
package app.core

object IsNull : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value == null
    }
}
