/*
 * Calls the given error callback if one is present, and does nothing for null.
 */
package app.core

internal fun invokeInfoError(onError: (() -> Unit)?) {
    onError?.invoke()
}
