/*
 * Collects the view model's upsell settings into an UpsellStateEmitter bound to the same fragment.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

class CreatedSharedFlowCollector(private val detail: AbstractDetailFragment) {
    suspend fun collect() {
        detail.viewModel.upsellSettings.collect(UpsellStateEmitter(detail))
    }
}
