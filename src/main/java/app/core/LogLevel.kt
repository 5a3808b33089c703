package app.core

/**
 * Logger levels, ordered DEBUG < INFO < WARNING < ERROR < NONE: Koin's Level.
 */
typealias LogLevel = org.koin.core.logger.Level
