/*
 * Passes every isUpsellEnabledState value to an UpsellVisibilityCollector for this fragment,
 * suspending until collection is cancelled.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

internal suspend fun AbstractDetailFragment.BellFlowCollector() {
    viewModel.isUpsellEnabledState
        .collect(UpsellVisibilityCollector(this@BellFlowCollector))
}
