package app.core

/**
 * Turns off the new-episode notification of a show: the counterpart of SubscribeToEpisodesUseCase.
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class UnsubscribeFromEpisodesUseCase
