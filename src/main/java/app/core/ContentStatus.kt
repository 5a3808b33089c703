package app.core

/**
 * `ContentStatus` is an enum class that represents the possible status of a content.
 * Each status has a string `type`.
 */
enum class ContentStatus(val type: String) {
    LICENCE_MISMATCH("licence-mismatch"),
    NOT_AVAILABLE("not-available"),
    COMING_SOON("coming-soon"),

    /**
     * This semicolon ends the constant list so that the companion object can follow.
     */
    ;
    companion object
}
