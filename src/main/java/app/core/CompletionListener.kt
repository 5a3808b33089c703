package app.core

/** A thumbnail load callback that is also told when all loads are done (the thumbnail writer). */
interface CompletionListener : BitmapCache.LoadCallback {
    fun onCompleted()
}

interface CompletionListener2 : AsyncLoader.LoadCallback {
    /**
     * Adds a completion hook to the LoadCallback contract.
     */
    fun onCompleted()
}
