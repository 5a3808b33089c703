/*
 * Adds one compile-time Int constant, zero, on top of BaseDefaults.
 */
package app.core

object Defaults : app.core.BaseDefaults() {
    const val DEFAULT_ZERO: Int = 0
}
