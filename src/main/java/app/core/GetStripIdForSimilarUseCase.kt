package app.core

/**
 * The strip id of a title's similar titles (by content type and free/paid user, as ResolveSimilarStripIdTask picks it).
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class GetStripIdForSimilarUseCase
