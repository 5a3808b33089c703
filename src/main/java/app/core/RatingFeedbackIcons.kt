/*
 * Holds the twelve rating_feedback string resource ids in order 1 to 12, so index 0 to 11 of
 * ratingFeedbackIds selects one.
 */
package app.core

object RatingFeedbackIcons {

    val ratingFeedbackIds = listOf(
        R.string.rating_feedback_1,
        R.string.rating_feedback_2,
        R.string.rating_feedback_3,
        R.string.rating_feedback_4,
        R.string.rating_feedback_5,
        R.string.rating_feedback_6,
        R.string.rating_feedback_7,
        R.string.rating_feedback_8,
        R.string.rating_feedback_9,
        R.string.rating_feedback_10,
        R.string.rating_feedback_11,
        R.string.rating_feedback_12,
    )
}
