package app.core

/**
 * Koin's log levels: DEBUG, INFO, WARNING, ERROR, NONE.
 */
typealias x44 = org.koin.core.logger.Level
