package app.core

/**
 * The session held by the view models: the remote source that signs in, refreshes and ends it.
 */
class SessionStore(val source: AuthRemoteSource)
