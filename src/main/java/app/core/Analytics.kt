package app.core

/** The app's screen and event tracker as the billing, notification and profile code injects it. */
typealias Analytics = AnalyticsTracker2
