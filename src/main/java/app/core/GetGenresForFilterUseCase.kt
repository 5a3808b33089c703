package app.core

/**
 * Injected for the genres filter; no member of it is called yet.
 */
class GetGenresForFilterUseCase
