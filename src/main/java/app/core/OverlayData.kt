package app.core

/** The overlay (dialog, sheet, alert) an analytics event is reported for. */
typealias OverlayData = AnalyticsOverlayData
