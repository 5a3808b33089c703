/*
 * Three rating states, each with a score of 0, 1 or -1.
 */
package app.core

enum class UserRating(val rating: Int) {
    UNRATED(0),
    POSITIVE(1),
    NEGATIVE(-1);

    companion object
}
