package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that creates the recommendation remote source [RecombeeRepository].
internal object VideoApiDefinition : (Scope, ParametersHolder) -> VideoApi {
    override fun invoke(scope: Scope, params: ParametersHolder): VideoApi =
        RecombeeRepository(scope.get<RecombeeApi>(), scope.get<AppPreferences>(), scope.get<ContentApi2>())
}
