package app.core

/**
 * Reads the store on every call; the answer is never cached.
 */
class ProfileSessionCheck(
    val profileStore: ProfileStore
) : BackoffHttpClient.ConnectivityChecker {

    override fun isOffline(): Boolean {
        return profileStore.getProfile() != null
    }
}
