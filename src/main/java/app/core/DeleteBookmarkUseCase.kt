package app.core

/**
 * Records that the profile removed a title from its list (recommendation interaction, bookmark removed).
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class DeleteBookmarkUseCase
