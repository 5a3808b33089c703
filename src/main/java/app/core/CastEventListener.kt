package app.core

/** The player view's cast state listeners, under the name it keeps them by. */
typealias CastEventListener = CastStateCallback
