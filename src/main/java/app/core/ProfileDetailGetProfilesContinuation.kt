package app.core

import cz.obvano.domain.model.UserProfile

/**
 * Publishes the id of the current profile, if there is one, and then loads the profiles.
 */
private suspend fun ProfileDetailViewModel.getProfiles() {
    // Only a UserProfile result publishes its id; any other result emits nothing.
    when (val profile = analyticsTracker.fetch()) {
        is UserProfile -> profileIdFlow.emit(profile.id)
    }
    profileRepository.getProfiles()
}
