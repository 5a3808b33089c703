package app.core

/**
 * Open base of ExtendedState; holds no state of its own.
 */
open class BaseDescriptor
