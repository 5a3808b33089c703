package app.core

/**
 * Records that the profile opened a title's detail (recommendation interaction addDetailView).
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class RecordDetailViewUseCase
