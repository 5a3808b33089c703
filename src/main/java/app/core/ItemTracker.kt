package app.core

/** The strip adapters' item analytics: the app's tracker. */
typealias ItemTracker = AnalyticsTracker2
