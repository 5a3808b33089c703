/*
 * Logs the user out after a successful profile fetch. It clears stored media, updates analytics,
 * denies ad and analytics consent, then navigates Home.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics

suspend fun ProfileDetailViewModel.logoutUserCoroutine() {
    val r = profileMapper.fetch()

    // Ignorování pokud nastala chyba
    if (r.result !is ApiResult.ApiResultSuccess) return

    // Clearing runs only after the success check, so a failed fetch returns before any state
    // changes.
    resourceProvider.clearAllStoredMediaForLogout(false)

    analyticsTracker.trackSkip()
    analyticsTracker.syncSession(true)

    // Vypnutí analytik + reklam
    FirebaseAnalytics.getInstance(application).setConsent(buildMap {
        put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED)
        put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED)
    })

    navigator.emitDestination(NavigationEvents.Destination.Home, null)
}
