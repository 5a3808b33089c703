/*
 * Koin definition that resolves the AuthRemoteSource and constructs a LicenseUseCase with it as
 * the sole argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LicenseUseCaseFactory : Function2<Scope, ParametersHolder, LicenseUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): LicenseUseCase =
        LicenseUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
