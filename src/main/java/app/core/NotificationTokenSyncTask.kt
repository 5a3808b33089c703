package app.core

/**
 * Keeps the push token the backend knows in step with Firebase's: it has the stored preferences and
 * Firebase's token source, and no remote source of its own.
 */
class NotificationTokenSyncTask(
    private val preferences: AppPreferences,
    private val tokenSource: TokenSource,
) {
    /** A sync's outcome: successful when the token is one the backend does not have yet. */
    class Result(val isSuccessful: Boolean)

    /**
     * Checks [token] (a new one from Firebase) against the one last registered
     * (AppPreferences.notificationToken): a new token is to be registered, the same one needs nothing.
     */
    suspend fun doWork(token: String): Result? = Result(preferences.notificationToken != token)
}
