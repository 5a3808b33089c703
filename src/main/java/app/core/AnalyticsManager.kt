package app.core

/** The holder of the app's FirebaseAnalytics instance, under the name its Koin definition builds. */
typealias AnalyticsManager = AnalyticsHolder
