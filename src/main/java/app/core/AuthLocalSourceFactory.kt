/*
 * Builds an AuthLocalSourceImpl by resolving four dependencies from the Koin scope and passing
 * them to its constructor. The ParametersHolder is ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition that builds AuthLocalSourceImpl from dependencies resolved in the scope.
object AuthLocalSourceFactory : (Scope, ParametersHolder) -> AuthLocalSourceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AuthLocalSourceImpl {
        // Each lookup uses no qualifier and no parameters, so it gets the unqualified definition
        // registered for that type.
        val authPreferences: AuthPreferences = scope.get(
            clazz = AuthPreferences::class,
            qualifier = null,
            parameters = null
        )
        val userInfoDao: UserInfoDao = scope.get(
            clazz = UserInfoDao::class,
            qualifier = null,
            parameters = null
        )
        val accountStore: AccountStore = scope.get(
            clazz = AccountStore::class,
            qualifier = null,
            parameters = null
        )
        val tokenStore: TokenStore = scope.get(
            clazz = TokenStore::class,
            qualifier = null,
            parameters = null
        )
        // The constructor takes tokenStore before accountStore, which differs from the resolution
        // order above. Keep this argument order matched to the constructor.
        return AuthLocalSourceImpl(
            authPreferences,
            userInfoDao,
            tokenStore,
            accountStore,
        )
    }
}
