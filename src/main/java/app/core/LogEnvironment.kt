package app.core

/** The logging backend a session event is meant for, numbered as it is sent. */
enum class LogEnvironment(val number: Int) {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3),
}
