package app.core

/**
 * The favourites strip opens the My list screen: ActionGlobalToMyList.
 */
typealias ActionGlobalToMyFavorites = ActionGlobalToMyList
