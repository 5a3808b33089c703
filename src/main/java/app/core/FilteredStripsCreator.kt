/*
 * Acts as a callback that feeds an adapter with a strip's data flow. The flow is created once per
 * strip and cached in the search view model, so later calls for the same strip reuse it.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import cz.obvano.domain.model.Strip
import cz.obvano.search.ui.searchFragment.SearchFragment

class FilteredStripsCreator(private val searchFragment: SearchFragment) :
    (Strip, RecyclerView.Adapter<*>) -> Unit {

    override fun invoke(strip: Strip, adapter: RecyclerView.Adapter<*>) {
        var viewModel = this.searchFragment.viewModel
        DebugLog.log("createFilteredStripsJob, strip: ${strip.title}, relationItem: null")

        // The key joins the strip id with null, which Kotlin renders as the text "null"; for
        // stripId 42 the key is "42null".
        if (!viewModel.cachedResults.containsKey(strip.stripId.toString() + null)) {
            val cachedResults = viewModel.cachedResults
            val keyMask = strip.stripId.toString() + null
            val stripFlowFor = viewModel.useCases.stripsUseCase.flowFor(
                StripsUseCase.StripParams(strip, null, true, null, null, strip.layoutType == 1))
            cachedResults.put(
                keyMask,
                stripFlowFor.asFusibleFlow(viewModel.coroutineScope())
            )

        }
        val cachedResults2 = viewModel.cachedResults
        val key = strip.stripId.toString() + null
        // The check above ensures an entry for this key has been put.
        val stripFlow = cachedResults2.get(key)!!
        // Adapters that are not a StripSource receive nothing, though the flow stays cached.
        val stripSource = adapter as? StripSource
        if (stripSource != null) {
            stripSource.loadStrips(stripFlow)
        }
    }
}
