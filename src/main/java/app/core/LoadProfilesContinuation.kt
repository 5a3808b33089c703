/*
 * Suspends until the view model's profile repository finishes fetching.
 */
package app.core

suspend fun MineViewModel.loadProfiles() {
    profileRepository.fetch()
}
