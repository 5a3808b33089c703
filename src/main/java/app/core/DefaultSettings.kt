package app.core

/** A settings value that DefaultSettingsDefinition makes with its default. */
class DefaultSettings(var value: Int)
