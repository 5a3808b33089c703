package app.core

/** A stored settings value of type [T]; ProfileSettingsSnapshot fixes it to ProfileSettings. Nothing reads members yet. */
open class PreferencesWrapper<T>
