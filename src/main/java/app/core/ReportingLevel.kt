package app.core

/**
 * How strictly nullability annotations are reported: ignored, as warnings, or as errors.
 */
enum class ReportingLevel {
    IGNORE,
    WARN,
    STRICT,
}
