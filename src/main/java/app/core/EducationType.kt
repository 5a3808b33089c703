package app.core

/**
 * An education level of the account, kept on the server as [value]. No education codes are known,
 * so there are no entries and the account form offers none.
 */
enum class EducationType(val value: String) {
    ;

    /** The value as the account update sends it. */
    val apiValue: String get() = value
}
