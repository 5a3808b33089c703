package app.core

/** Where the my list removes a title besides the list itself: the recommendation service's record of the user's list. */
class StripDetailDependency(val listRepository: StripRemoteSource)
