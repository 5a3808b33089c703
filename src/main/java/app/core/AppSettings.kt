package app.core

/**
 * Application settings fetched from the Facebook SDK's server: its FetchedAppSettings.
 */
typealias AppSettings = com.facebook.internal.FetchedAppSettings
