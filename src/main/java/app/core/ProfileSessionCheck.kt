/*
 * Reports online exactly when the profile store currently returns a profile.
 */
package app.core

class ProfileSessionCheck(
    val profileStore: ProfileStore
) : BackoffHttpClient.ConnectivityChecker {

    override fun isOnline(): Boolean {
        return profileStore.getProfile() != null
    }
}
