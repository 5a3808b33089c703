package app.core

/**
 * Injected where the current country is needed; no member of it is called yet.
 */
class GetCurrentCountryUseCase
