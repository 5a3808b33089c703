package app.core

/** A profile's stored settings, as ProfileSettingsSnapshot names them; nothing reads fields yet. */
class ProfileSettings
