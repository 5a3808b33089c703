package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The analytics definitions: Firebase Analytics, its holders and the app's tracker FBAnalytics, which
 * every screen takes as AnalyticsTracker2 (also named AnalyticsTracker, Analytics, Tracker3).
 */
val analyticsModule = module {
    // What AnalyticsProvider defines (that object waits for InstrumentUtils): one instance per context.
    single<FirebaseAnalytics> { FirebaseAnalytics.getInstance(androidContext()) }
    // The push token's source (TokenSource), which the homepage's token sync reads.
    single<com.google.firebase.messaging.FirebaseMessaging> { com.google.firebase.messaging.FirebaseMessaging.getInstance() }
    single<AnalyticsManager>(definition = AnalyticsModuleDefinition)
    single { AnalyticsHolder2(getOrNull(), get()) }
    single { FirebaseAnalyticsWrapper(get()) }
    single { CountRatio() }
    single { AccountRepository() }
    single { PartnerRepository() }
    single { ParentalAnalytics() }
    single { GeneralAnalytics() }
    single<FacebookEventsApi> { FacebookEventLogger(androidContext()) }
    single { AnalyticsTracker3() }
    single(definition = AppServicesDefinition.appServicesDefinition()) bind AnalyticsTracker2::class
}
