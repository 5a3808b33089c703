/*
 * Wraps the rating in Params and passes it to the view model's updateRatingDateUseCase.
 */
package app.core

class RatingDateSaveCoroutine(
    private val viewModel: RatingDialogViewModel,
    private val rating: Int,
) {

    suspend fun run() {
        viewModel.updateRatingDateUseCase.load(Params(rating))
    }
}
