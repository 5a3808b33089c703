/*
 * Logs a failed remote config fetch at error level; a null message prints as "null".
 */
package app.core

internal suspend fun logRemoteConfigFetchError(message: String?) {
    android.util.Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $message")
}
