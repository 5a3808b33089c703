package app.core

/**
 * The programme after the current one on a channel (epg.program.current.next).
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class GetNextPlayingProgramUseCase
