package app.core

/**
 * As a data class, two suggestions are equal only when both id and text match.
 */
data class SearchAutocomplete(
    val id: String,
    val text: String
) {
    /** The text searched for when the suggestion is chosen. */
    val query: String get() = text
}
