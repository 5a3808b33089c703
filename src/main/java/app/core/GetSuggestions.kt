/*
 * Loads search suggestions for one query. It fetches the user profile, asks the suggestions source
 * with the user id and query, and on success stores the items and reports their count. The view
 * model's loading flag is set at the start and cleared at the end.
 */
package app.core

import cz.obvano.domain.model.UserProfile
import cz.obvano.search.ui.searchFragment.SearchViewModel

class GetSuggestions(
    private val viewModel: SearchViewModel,
    private val query: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.loadingState.setValue(true)
        val userProfile: UserProfile? = viewModel.dependencies.profileSource.fetch()
        // A missing profile sends a null user id instead of stopping the request.
        val params = SuggestionsSource.Params(userProfile?.userId, query)
        val response = viewModel.dependencies.suggestionsSource.suggest(params)

        // On any other result the stored items keep their last value, and only the loading flag
        // changes below.
        if (response.result is ApiResult.ApiResultSuccess) {
            val items = response.data ?: emptyList()
            viewModel.lastSearchParamsState.setValue(items)
            viewModel.statsTracker.trackRating(items.size, query)
        }

        viewModel.loadingState.setValue(false)
    }
}
