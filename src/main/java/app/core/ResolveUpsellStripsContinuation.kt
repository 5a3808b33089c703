/*
 * Fetches the upsell response. On success with a payload, it gives the callback the list
 * repository's strip flow for that payload; on error, it gives an empty flow.
 */
package app.core

import cz.obvano.core.adapters.SmallStripAdapter
import kotlinx.coroutines.flow.emptyFlow

class ResolveUpsellStripsContinuation(
    private val viewModel: UpsellWithListViewModel,
    private val callback: SmallStripAdapter
) {
    suspend fun invoke() {
        val response = viewModel.upsellRepository.fetch()
        when (response.result) {
            is ApiResultSuccess -> {
                // A success with a null payload returns without calling the callback.
                val strip = response.payload ?: return

                // The callback receives strips only if it also implements StripSource; otherwise
                // nothing happens.
                val strips = viewModel.listRepository.observe(StripContentLoader.StripParams(strip))
                (callback as? StripSource)?.loadStrips(strips)
            }
            is ApiResultError -> {
                (callback as? StripSource)?.loadStrips(emptyFlow())
            }
            else -> Unit
        }
    }
}
