/*
 * Collects viewModel.trailerFlow into a RemoveNotificationFailCollector, suspending run for as
 * long as that collection lasts.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

class ErrorMessageCollector (
    private val abstractFragment: AbstractDetailFragment
) {
    suspend fun run() {
        abstractFragment.viewModel.trailerFlow.collect(RemoveNotificationFailCollector(abstractFragment))
    }
}
