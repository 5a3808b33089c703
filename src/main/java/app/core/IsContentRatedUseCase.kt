package app.core

/**
 * Tells whether and how the profile rated a title (user.user.profile.rating.list).
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class IsContentRatedUseCase
