package app.core

/**
 * Open base of the platform compatibility holders.
 */
open class BasePlatformCompat
