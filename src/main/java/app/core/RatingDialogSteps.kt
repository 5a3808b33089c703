package app.core

/** The rating prompt as RatingDialogObserver and RatingDialogStateCollector name it: the dialog fragment. */
typealias RatingDialog = RatingDialogFragment

/**
 * The rating dialog's screens ([RatingUiState.ratingState]), numbered as RatingPhaseObserver draws them: the stars,
 * the ask for a store review after a good rating, the bad-rating form, the thanks; COMPLETE closes the dialog.
 */
enum class RatingDialogPhase(val phase: Int) {
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    COMPLETE(0),
}

/** What a dialog button asks of the view model (RatingDialogViewModel.setPhase). */
sealed class RatingStep

/** The stars are chosen: they are sent, then a good rating asks for a review, a bad one shows the form. */
object RatingPhaseOne : RatingStep()

/** "Of course" after a good rating: the review is asked for and the dialog closes. */
object RatingPhaseTwo : RatingStep()

/** No review after a good rating: the thanks. */
object RatingPhaseFour : RatingStep()

/** The bad-rating form is sent with its ticked problems: the thanks. */
object RatingPhaseFive : RatingStep()

/** The dialog closes. */
object RatingComplete : RatingStep()

/** The dialog's events, each with the label ([scope]) sent with the rating. */
enum class RatingDialogEvents(val scope: String) {
    PhaseOneShown("phase_one_shown"),
    PhaseOneFinished("phase_one_finished"),
    PhaseTwoFinished("phase_two_finished"),
    Close("close"),
}
