/*
 * Refetches the profile list, calls updateAnalyticsConsent with null, sends a navigation event
 * only on success, then always refetches profileRepository.
 */
package app.core

suspend fun ProfileDetailViewModel.fetchNewUserInfo() {
    val result = profileListSource.fetch()
    settingsRepository.consents.updateAnalyticsConsent(null)
    if (result.result is ApiResult.ApiResultSuccess) {
        navigateChannel.send(Unit)
    }
    profileRepository.fetch()
}
