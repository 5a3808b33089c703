/*
 * Holds one shared compile-time integer constant, inlined at each use.
 */
package app.core

object Constants {
    const val DEFAULT_VALUE = 0
}
