package app.core

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * A Koin logger whose output is written by [b].
 */
abstract class la4(level: x44) : Logger(level) {
    abstract fun b(level: x44, msg: String)

    override fun display(level: Level, msg: String) {
        b(level, msg)
    }
}
