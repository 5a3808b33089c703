package app.core

/**
 * The account source under the PIN use cases' name: their Koin definitions (FactorySessionRefresherDefinition,
 * ProvidePinInteractorDefinition) hand them the scope's AuthRemoteSource.
 */
typealias PinUseCase = AuthRemoteSource
