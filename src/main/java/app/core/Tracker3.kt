package app.core

/** The analytics tracker the Prima two-button dialog reports its overlay to (its click handlers call AnalyticsTracker2). */
typealias Tracker3 = AnalyticsTracker2
