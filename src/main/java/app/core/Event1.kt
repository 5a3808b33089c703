package app.core

/**
 * What the account form's view model sends on its event channels: a field error map, or Unit for an
 * error that names no field.
 */
typealias Event1 = Any
