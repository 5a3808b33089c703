package app.core

/** The player view's user interaction listeners, under the name it keeps them by. */
typealias UserInteractionListener = UserInteractionCallback
