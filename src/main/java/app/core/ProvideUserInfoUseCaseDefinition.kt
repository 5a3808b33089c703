/*
 * Koin definition that builds a UserInfoUseCase from the scope's unqualified AuthRemoteSource; the
 * parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideUserInfoUseCaseDefinition : (Scope, ParametersHolder) -> UserInfoUseCase {

    override fun invoke(scope: Scope, it: ParametersHolder): UserInfoUseCase {
        return UserInfoUseCase(scope.get(AuthRemoteSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideUserInfoUseCaseDefinition()
    }
}
