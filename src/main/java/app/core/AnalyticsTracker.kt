package app.core

/** The app's screen and event tracker under the name most screens inject it by; FBAnalytics implements it. */
typealias AnalyticsTracker = AnalyticsTracker2
