package app.core

/** The app's stored settings (the preferences they are kept in), as the profile detail is given them. */
class SettingsRepository(val preferences: AppPreferences)
