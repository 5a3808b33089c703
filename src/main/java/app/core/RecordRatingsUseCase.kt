package app.core

/**
 * Records the profile's rating of a title (recommendation interaction addRating).
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class RecordRatingsUseCase
