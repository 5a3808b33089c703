package app.core

/**
 * Open base of the Defaults constants object.
 */
open class BaseDefaults
