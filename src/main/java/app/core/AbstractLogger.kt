package app.core

abstract class AbstractLogger(@JvmField var level: LogLevel) {
    fun debug(message: String) {
        log(LogLevel.DEBUG, message)
    }

    /**
     * True when logLevel is at or above the configured level.
     */
    fun isEnabledFor(logLevel: LogLevel): Boolean {
        return level <= logLevel
    }

    fun log(logLevel: LogLevel, message: String) {
        if (isEnabledFor(logLevel)) {
            write(logLevel, message)
        }
    }

    abstract fun write(logLevel: LogLevel, message: String)
}
