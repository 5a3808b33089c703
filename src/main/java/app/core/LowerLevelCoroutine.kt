/*
 * Sends an update for the current profile with three version values capped at the app build. It
 * returns early without any update when there is no profile or no user id.
 */
package app.core

import cz.obvano.domain.model.UserProfile

/**
 * Caps the profile's levels at the selected level and stores them.
 */
suspend fun PremiumPlanSelectedViewModel.lowerLevelCoroutine() {
    val appBuild = applicationInfoProvider.getAppBuild()
    val appVersion = applicationInfoProvider.getAppVersion()
    val authVersion = applicationInfoProvider.getAuthVersion()
    val androidSdkVersion = applicationInfoProvider.getAndroidSdkVersion()

    val userProfile: UserProfile = currentProfileUseCase.fetch() ?: return
    // Either null ends the call before updateProfile runs, and the user id is sent as the token.
    val token = userProfile.userId ?: return
    val sessionId = applicationInfoProvider.getSessionId()

    val userFlag = applicationInfoProvider.getUserFlag()
    val profileFlag = applicationInfoProvider.getProfileFlag()

    // coerceAtMost keeps the smaller value. For example, appBuild 5 with appVersion 7 gives 5, and
    // appBuild 7 with appVersion 5 also gives 5.
    useCase.repository.updateProfile(
        AppParam(
            token,
            sessionId,
            userFlag,
            profileFlag,
            appBuild.coerceAtMost(appVersion),
            appBuild.coerceAtMost(authVersion),
            appBuild.coerceAtMost(androidSdkVersion)
        ),
        true,
        null,
        null,
        null
    )
}
