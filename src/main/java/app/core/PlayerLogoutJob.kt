/*
 * Logs the user out through the view model's logout use case. Only on an ApiResultSuccess does it
 * clear stored media, sync the analytics session, deny Firebase ad and analytics storage consent
 * and navigate to Home. Any other result leaves everything unchanged.
 */
package app.core

import app.core.NavigationEvents as AppNavigator
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.LinkedHashMap

class PlayerLogoutJob(
    private val viewModel: PlayerBasedViewModel,
) {

    suspend fun run() {
        val api =
            viewModel.scope.logoutUseCase.fetch()

        when (api.result) {
            is ApiResult.ApiResultSuccess -> {
                viewModel.mediaRepository.clearAllStoredMediaForLogout(false)
                viewModel.analytics.syncSession(true)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(viewModel.application)
                val consentStatus = FirebaseAnalytics.ConsentStatus.DENIED
                // Both consent types get the same DENIED status in a single setConsent call.
                val consent =
                    LinkedHashMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>()
                consent[FirebaseAnalytics.ConsentType.AD_STORAGE] = consentStatus
                consent[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = consentStatus
                firebaseAnalytics.setConsent(consent)
                viewModel.sessionStore.emitDestination(AppNavigator.Destination.Home, null)
            }

            else -> {
            }
        }
    }
}
