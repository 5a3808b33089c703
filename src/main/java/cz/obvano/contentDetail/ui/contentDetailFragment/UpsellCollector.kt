/*
 * Collects viewModel.seasonSelectFlow into a RatingFailCollector, suspending run while that
 * collection lasts.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

class UpsellCollector (
    private val abstractFragment: AbstractDetailFragment
) {
    suspend fun run() {
        abstractFragment.viewModel.seasonSelectFlow.collect(RatingFailCollector(abstractFragment))
    }
}
