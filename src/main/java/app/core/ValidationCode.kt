/*
 * Maps each validation outcome to its single-letter string code.
 */
package app.core

enum class ValidationCode(val code: String) {
    SUCCESS("V"),
    BAD_FORMAT("P"),
    CONTAINING_PLUS("X"),
    MISSING_AMPERSAND("E"),
    ALREADY_REGISTERED("R"),
    UNTRUSTED_SOURCE("W");

    companion object
}
