/*
 * Koin module that registers SearchViewModel as a factory in the root scope, building a new
 * instance on each request from a providerId passed as the first parameter.
 */
package app.core

import cz.obvano.search.ui.searchFragment.SearchViewModel
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry

val searchModule = AwaitHelper.module {
    DefinitionRegistry.register(
        Definition(
            ScopeRegistry.rootQualifier,
            SearchViewModel::class,
            null,
            { (providerId: String) ->
                SearchViewModel(
                    providerId = providerId
                )
            },
            Kind.Factory
        ),
        this
    )
}
