package app.core

/** The web page a click opens, as trackClick and trackOverlay report it. */
typealias ScreenOverlay = AnalyticsWebViewData
