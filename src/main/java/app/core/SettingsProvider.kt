package app.core

import com.facebook.internal.FetchedAppSettings

/**
 * Single point for reading the current FetchedAppSettings.
 */
interface SettingsProvider {
    fun settings(): FetchedAppSettings
}
