/*
 * Koin factory that builds a ProfileViewModel entirely from scope dependencies and ignores any
 * parameters passed in.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProfileViewModelInitializer2 : BinaryFunction<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileViewModel = ProfileViewModel(
        verifyUrlBuilder = scope.get<VerifyUrlBuilder>(),
        configRepo = scope.get<ConfigRepository>(),
        navigationEvents = scope.get<NavigationEvents>()
    )
}
