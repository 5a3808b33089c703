package app.core

/** The kind of overlay in analytics (pull-up, dialog, ...), under the name the metadata sheet uses. */
typealias AnalyticsType = PresentationStyle
