/*
 * Koin definition that resolves an AuthRemoteSource from the given scope and passes it as the
 * AgeRatingsFetcher's sole constructor argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AgeRatingsFetcherFactory : Function2<Scope, ParametersHolder, AgeRatingsFetcher> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): AgeRatingsFetcher =
        AgeRatingsFetcher(
            scoped.get<AuthRemoteSource>()
        )
}
