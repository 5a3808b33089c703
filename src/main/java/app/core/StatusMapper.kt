/*
 * A Koin definition function that builds a LicenseManagerImpl from the scope's Android context and
 * ignores the passed parameters.
 */
package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatusMapper : (Scope, ParametersHolder) -> LicenseManagerImpl {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): LicenseManagerImpl =
        LicenseManagerImpl(
            context = scope.androidContext(),
        )
}
