/*
 * Collects viewModel.refreshFlow into a NotificationFailCollector, suspending run for as long as
 * that collection lasts.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

class InappropriateContentCollector (
    private val abstractFragment: AbstractDetailFragment
) {
    suspend fun run() {
        abstractFragment.viewModel.refreshFlow.collect(NotificationFailCollector(abstractFragment))
    }
}
