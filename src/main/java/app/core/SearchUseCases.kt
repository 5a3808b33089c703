/*
 * Bundles eight use cases, taken as constructor parameters, into one data class. Import aliases
 * rename several types, so a field's declared type can read differently from the use case it
 * holds. The extra properties only return the same instances under other names, so equals,
 * hashCode and copy consider the constructor fields alone.
 */
package app.core

import app.core.AuthRepository as BaseDescriptorHolder
import app.core.CastSessionUseCase as BulkStripItemsHolder
import app.core.GetStripByPageIdUseCase as CodeChallengeMethodHolder
import app.core.SearchResultsUseCase as SearchAutocompleteHolder

data class SearchUseCases(
    val getStripByPageId: CodeChallengeMethodHolder,
    val getUserProfile: BaseDescriptorHolder,
    val newSearchUseCase: SaveNewSearchUseCase,
    val deleteLastSearch: DeleteLastSearchUseCase,
    val searchAutocomplete: SearchAutocompleteHolder,
    val searchItems: GetSearchItemsUseCase,
    val bulkStripItems: BulkStripItemsHolder,
    val stripItemsFromDataSource: StripContentLoader,
) {
    /** The use cases under the names the search screen reads them by. */
    val userProfile: BaseDescriptorHolder get() = getUserProfile
    val stripByPageId: CodeChallengeMethodHolder get() = getStripByPageId
    val saveNewSearchUseCase: SaveNewSearchUseCase get() = newSearchUseCase
    val stripsUseCase: StripContentLoader get() = stripItemsFromDataSource
}

/** [SearchUseCases.searchItems] as the search screen's loader calls it. */
fun SearchUseCases.getSearchItems(): GetSearchItemsUseCase = searchItems
