/*
 * Output styles for logging: pretty printed, debug, or none at all.
 */
package app.core

enum class LogFormat {
    PRETTY,
    DEBUG,
    NONE
}
