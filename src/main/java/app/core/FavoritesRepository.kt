package app.core

/** The content detail's FavoritesRepository: whether a title is in my list. */
typealias FavoritesRepository = IsContentInMyListUseCase
