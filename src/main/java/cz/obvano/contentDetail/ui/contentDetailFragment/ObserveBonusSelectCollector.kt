/*
 * Forwards every bonusSelectFlow value to an AddCollectionResultCollector, suspending until the
 * flow ends.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

internal suspend fun ObserveBonusSelectCollector(fragment: AbstractDetailFragment) {
    fragment.viewModel.bonusSelectFlow.collect(AddCollectionResultCollector(fragment))
}
