/*
 * Builds a SearchUseCases bundle from eight dependencies, each resolved by type from the Koin
 * scope into a local before construction. One of them is reached through an import alias, so its
 * local's type name differs from the class Koin actually looks up.
 */
package app.core

import app.core.GetStripByPageIdUseCase as SearchHistoryRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchUseCasesFactory : Function2<Scope, ParametersHolder, SearchUseCases> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): SearchUseCases {
        val authRepository = scoped.get<AuthRepository>()
        // SearchHistoryRepository is the import alias, so this resolves a GetStripByPageIdUseCase.
        val searchHistoryRepository = scoped.get<SearchHistoryRepository>()
        val saveNewSearchUseCase = scoped.get<SaveNewSearchUseCase>()
        val deleteLastSearchUseCase = scoped.get<DeleteLastSearchUseCase>()
        val searchResultsUseCase = scoped.get<SearchResultsUseCase>()
        val getSearchItemsUseCase = scoped.get<GetSearchItemsUseCase>()
        val castSessionUseCase = scoped.get<CastSessionUseCase>()
        val stripContentLoader = scoped.get<StripContentLoader>()
        // searchHistoryRepository goes first and authRepository second, the reverse of their
        // resolution order; the other six follow in resolution order.
        return SearchUseCases(
            searchHistoryRepository,
            authRepository,
            saveNewSearchUseCase,
            deleteLastSearchUseCase,
            searchResultsUseCase,
            getSearchItemsUseCase,
            castSessionUseCase,
            stripContentLoader
        )
    }
}
