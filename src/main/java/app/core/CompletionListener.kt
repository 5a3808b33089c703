package app.core

interface CompletionListener2 : AsyncLoader.LoadCallback {
    /**
     * Adds a completion hook to the LoadCallback contract.
     */
    fun onCompleted()
}
