/*
 * Action called with no arguments and no result, using invocation syntax.
 */
package app.core

interface VoidAction {
    operator fun invoke()
}
