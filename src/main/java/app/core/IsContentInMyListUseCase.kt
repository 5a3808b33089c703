package app.core

/**
 * Tells whether a title is on the profile's list (user.user.profile.watchlist.list).
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class IsContentInMyListUseCase
