/*
 * A two-argument factory that casts its first argument to a Koin Scope, resolves ConfigService
 * from it and wraps that in ProviderHolder2; the second argument is ignored.
 */
package app.core

import org.koin.core.scope.Scope

object ConfigProviderFactory : LambdaBase(2), BinaryFunction<Any?, Any?, ProviderHolder2> {
	override fun invoke(p1: Any?, p2: Any?): ProviderHolder2 = 
		ProviderHolder2((p1 as Scope).resolve(null, ConfigService::class, null) as ConfigService)
}
