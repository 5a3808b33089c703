package app.core

/** AnalyticsLog under the name the checkout logger calls it by. */
typealias BundleLogging = AnalyticsLog
