/*
 * Passes Didomi consent changes to Firebase Analytics. On each change, a GlobalScope coroutine
 * reads the consent flags from the application's helper. It maps them to analytics-storage and
 * ad-storage statuses and then sets both on the main thread.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import cz.obvano.app.CleevioApp
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Forwards Didomi consent changes to the Firebase Analytics consent settings.
 */
class DidomiConsentListener(val application: CleevioApp) : EventListener() {

    override fun consentChanged(event: ConsentChangedEvent) {
        GlobalScope.launch {
            val helper = application.didomiHelper
            val cookiesEnabled = helper.isCookiesEnabled()
            // GRANTED needs both cookies and the purpose enabled. For example, cookies on but the
            // ads profile off gives DENIED ad storage, while analytics can still be GRANTED.
            val analyticsConsent = if (cookiesEnabled && helper.isMeasureContentPerformanceEnabled()) {
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else {
                FirebaseAnalytics.ConsentStatus.DENIED
            }
            val cookiesEnabled2 = helper.isCookiesEnabled()
            val adConsent = if (cookiesEnabled2 && helper.isCreateAdsProfileEnabled()) {
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else {
                FirebaseAnalytics.ConsentStatus.DENIED
            }

            // Both statuses go in one setConsent call, so each consent change applies them
            // together.
            withContext(Dispatchers.Main) {
                FirebaseAnalytics
                    .getInstance(application)
                    .setConsent(mapOf(
                        FirebaseAnalytics.ConsentType.AD_STORAGE to adConsent,
                        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsConsent
                    ))
            }
        }
    }
}
