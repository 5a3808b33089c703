package app.core

/**
 * In which direction should the load happen relative to a list.
 */
internal enum class LoadType {
    /**
     * REFRESH, PREPEND and APPEND are the only directions, so a `when` over them is exhaustive.
     */
    REFRESH, PREPEND, APPEND
}
