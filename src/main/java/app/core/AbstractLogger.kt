/*
 * Passes messages at or above a mutable threshold level to a subclass's write method.
 */
package app.core

import org.koin.core.logger.Level

abstract class AbstractLogger(@JvmField var level: Level) {
    fun debug(message: String) {
        log(Level.DEBUG, message)
    }

    fun isEnabledFor(logLevel: Level): Boolean {
        // The check uses enum order, so a threshold of INFO passes ERROR but drops DEBUG.
        return level <= logLevel
    }

    fun log(logLevel: Level, message: String) {
        if (isEnabledFor(logLevel)) {
            write(logLevel, message)
        }
    }

    abstract fun write(logLevel: Level, message: String)
}
