/*
 * Fetches the user profile and emits its avatar URL to the view model, or an empty string if none.
 */
package app.core

import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.CoroutineScope

class ProfileImageCoroutine(
    private val viewModel: HomepageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile: UserProfile? = viewModel.profileRepository.execute()
        viewModel.profileImageState.emit(profile?.avatar?.imageUrl ?: "")
    }
}
