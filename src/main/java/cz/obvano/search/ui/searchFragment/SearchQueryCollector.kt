/*
 * For each non-blank query, resets the view model's resultCount to -1 and launches a
 * GetSuggestions block in viewModelScope on the dispatcher from coroutineScopeProvider.
 */
package cz.obvano.search.ui.searchFragment

import androidx.lifecycle.viewModelScope
import app.core.GetSuggestions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SearchQueryCollector(private val fragment: SearchFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.viewModel.run {
            // Blank text is ignored, so resultCount is left unchanged and no suggestions request
            // is made.
            if (!value.isNullOrBlank()) {
                resultCount = -1
                viewModelScope.launch(
                    coroutineScopeProvider.dispatcher(),
                    block = GetSuggestions(this, value)
                )
            }
        }
    }
}
