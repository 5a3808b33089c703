/*
 * Koin definition that constructs an AgeRatingMapper directly, without resolving anything from the
 * scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AgeRatingMapperFactory : Function2<Scope, ParametersHolder, AgeRatingMapper> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): AgeRatingMapper =
        AgeRatingMapper()
}
