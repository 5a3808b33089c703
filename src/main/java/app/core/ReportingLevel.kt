package app.core

/**
 * How strictly nullability annotations are reported: ignored, as warnings, or as errors.
 */
enum class ReportingLevel(val description: String) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict"),
}
