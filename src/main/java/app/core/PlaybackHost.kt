package app.core

interface PlaybackHost : AnnotationOwner {
    /**
     * Nullable, so callers must handle a host that has no router.
     */
    fun getRouter(): bd6?

    val isLoggedIn: Boolean
}
