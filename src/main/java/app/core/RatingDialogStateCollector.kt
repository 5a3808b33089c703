/*
 * Collects the view model's stateHolder flow into a RatingPhaseObserver and suspends while
 * collecting.
 */
package app.core

class RatingDialogStateCollector(private val owner: RatingDialog) {
    suspend fun collect() {
        val flow = owner.viewModel.stateHolder
        flow.collect(RatingPhaseObserver(owner))
    }
}
