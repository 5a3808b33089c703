package app.core

/** A title's rating by the profile, as myRating carries it: none, liked, disliked. */
enum class RatingState(val state: Int) {
    UNRATED(0),
    POSITIVE(1),
    NEGATIVE(-1),
}
