package app.core

/**
 * Records that the profile added a title to its list (recommendation interaction addBookmark).
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class RecordBookmarkUseCase
