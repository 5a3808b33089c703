package app.core

/**
 * A screen view as the onboarding screens report it: the screen is recorded under its analytics id
 * (screenName, url, title and component name the same screen).
 */
fun AnalyticsTracker2.trackScreenView(
    screenName: String,
    screenId: AppScreen,
    screenUrl: String,
    title: String,
    screenComponent: String,
) = trackScreen(screenId.analyticsId)
