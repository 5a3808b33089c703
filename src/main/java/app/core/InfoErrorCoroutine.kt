package app.core

// Runs the optional action attached to an info error.
internal suspend fun invokeInfoErrorAction(onComplete: (() -> Unit)? = null) {
    // A null action makes this a no-op.
    onComplete?.invoke()
}
