package app.core

/**
 * Single point for reading the current AppSettings.
 */
interface SettingsProvider {
    fun settings(): AppSettings
}
