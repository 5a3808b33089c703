/*
 * Suspends while the repository fetches the profile, then stores the result in profileState.
 */
package app.core

suspend fun HomepageViewModel.refreshUserProfile() {
    profileState.value = profileRepository.fetch()
}
