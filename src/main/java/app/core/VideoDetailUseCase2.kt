package app.core

/**
 * Removes a title from the profile's list (user.user.profile.watchlist.remove): the content detail's removeFromCollection.
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class VideoDetailUseCase2(val repository: StripRepository)
