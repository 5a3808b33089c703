package app.core

/**
 * Keeps the push token the backend knows in step with Firebase's: it has the stored preferences and
 * Firebase's token source, and no remote source of its own.
 */
class NotificationTokenSyncTask(
    private val preferences: AppPreferences,
    private val tokenSource: TokenSource,
)
