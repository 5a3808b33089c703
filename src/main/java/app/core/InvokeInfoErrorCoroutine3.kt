/*
 * Invokes the given callback when it is present; a null callback is a no-op.
 */
package app.core

internal suspend fun invokeInfoErrorStep(v: (() -> Unit)?) {
    if (v != null) {
        v.invoke()
    }
}
