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
    single<AnalyticsManager>(definition = AnalyticsModuleDefinition)
    single { AnalyticsHolder2(getOrNull(), get()) }
    single { FirebaseAnalyticsWrapper(get()) }
    single { CountRatio() }
    single { AccountRepository() }
    single { PartnerRepository() }
    single { ParentalAnalytics() }
    single { GeneralAnalytics() }
    // Whether an alert dialog is showing, shared by every dialog.
    single { Tracker() }
    // The bottom tab to open and its arguments, shared by the main screens.
    single { AnalyticsTracker3() }
    single<FacebookEventsApi> { FacebookEventLogger(androidContext()) }
    single(definition = AppServicesDefinition.appServicesDefinition()) bind AnalyticsTracker2::class
}
