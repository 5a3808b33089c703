package common

/** The app's analytics tracker, as the strip adapters inject it. */
typealias Tracker = app.core.AnalyticsTracker2
