/*
 * Koin definition that assembles a StripRepositoryImpl from the Android context and five
 * dependencies resolved from the scope, with the AuthRemoteSource binding passed as
 * stripRemoteSource.
 */
package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StripRepositoryDefinition : (Scope, ParametersHolder) -> StripRepositoryImpl {
    /**
     * The injected parameters are not used, and each dependency is looked up by its type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StripRepositoryImpl {
        return StripRepositoryImpl(
            context = scope.androidContext(),
            apiService = scope.get<ContentService>(),
            stripRemoteSource = scope.get<AuthRemoteSource>(),
            appPreferences = scope.get<AppPreferences>(),
            ageRatingUseCase = scope.get<AgeRatingUseCase>(),
            authRepository = scope.get<AuthRepository>()
        )
    }
}
