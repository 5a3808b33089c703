/*
 * A Koin definition that builds a DetailViewModel from the Android context, a ConfigRepository
 * resolved from the scope, and the Metadata passed as the first injection parameter.
 */
package app.core

import cz.obvano.domain.model.Metadata
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DetailViewModelDefinition : (Scope, ParametersHolder) -> DetailViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailViewModel {
        val metadata = parameters.elementAt(0, Metadata::class) as Metadata
        return DetailViewModel(
            CommonExtensions.androidContext(scope),
            scope.get(null, ConfigRepository::class, null) as ConfigRepository,
            metadata
        )
    }
}
