package app.core

/**
 * Signs the user out through the auth source: the content detail's logout use case.
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class SessionCollector(val source: AuthRemoteSource)
