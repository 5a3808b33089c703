/*
 * Sends consent choices for ad storage and analytics storage to Firebase Analytics, using the
 * application held by the profile view model.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics

class GoogleConsentUpdate(
    private val viewModel: AbstractProfileViewModel,
    private val analyticsStorageConsent: FirebaseAnalytics.ConsentStatus?,
    private val adStorageConsent: FirebaseAnalytics.ConsentStatus?
) {
    fun invoke() {
        FirebaseAnalytics.getInstance(viewModel.application).let {
            val consentSettings = mutableMapOf<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>()

            // A null consent leaves its type out of the map, so setConsent gets only the choices
            // that were given; if both are null an empty map is passed.
            adStorageConsent?.let { consent ->
                consentSettings[FirebaseAnalytics.ConsentType.AD_STORAGE] = consent
            }

            analyticsStorageConsent?.let { consent ->
                consentSettings[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = consent
            }

            it.setConsent(consentSettings)
        }
    }
}
