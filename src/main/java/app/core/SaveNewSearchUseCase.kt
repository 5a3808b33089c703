package app.core

/** Saves a search the user made (its query and time) as a lastSearched row; input is [Params]. */
abstract class SaveSearchQueryUseCase : UseCase<Unit, SaveSearchQueryUseCase.Params>() {
    data class Params(val search: SearchEvent)
}

/** [SaveSearchQueryUseCase] over the lastSearched DAO; a search id of 0 gets a new row id. */
class SaveNewSearchUseCase(private val lastSearched: ContentRepository) : SaveSearchQueryUseCase() {
    override suspend fun doWork(params: Params) {
        lastSearched.updateItem(LastSearchedEntity(params.search.searchId, params.search.query, params.search.searchedAt))
    }
}
