package app.core

/**
 * Injected for the channels filter; no member of it is called yet.
 */
class GetChannelsForFilterUseCase
