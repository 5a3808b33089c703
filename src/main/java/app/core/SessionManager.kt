package app.core

import android.content.Context

/**
 * Holds the session's local secrets. Its storage is opened on first use (DatabaseFactory reads the
 * database key from it before the database opens).
 */
class SessionManager(private val context: Context) {

    val storage: Lazy<SessionStorage> = lazy { SessionStorage(context) }
}

/** LazyKoinComponent's name for the session manager. */
typealias SessionManager2 = SessionManager
