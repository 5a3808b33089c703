/*
 * A BaseUseCase with Unit and Any type arguments that holds an AuthRemoteSource as a public
 * property.
 */
package app.core

class SourceHolder(val source: AuthRemoteSource) : BaseUseCase<Unit, Any>()
