package app.core

abstract class SuspendingFetcher : app.core.BaseFetcher() {
    /**
     * Passes Unit to load, so callers supply no parameters.
     */
    suspend fun fetch(): Any? {
        return load(Unit)
    }

}
