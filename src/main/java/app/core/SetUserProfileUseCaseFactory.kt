/*
 * Builds a SetUserProfileUseCase from four scope dependencies passed positionally, in this order:
 * AuthRemoteSource, AppPreferences, ThemeManager and TokenSource.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetUserProfileUseCaseFactory : Function2<Scope, ParametersHolder, SetUserProfileUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): SetUserProfileUseCase =
        SetUserProfileUseCase(
            scoped.get<AuthRemoteSource>(),
            scoped.get<AppPreferences>(),
            scoped.get<ThemeManager>(),
            scoped.get<TokenSource>()
        )
}
