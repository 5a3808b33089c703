package app.core

/** The info-error dialogs' owner: ErrorDialogs, whose `settings` are the navigation events. */
typealias InfoErrorInvoker = ErrorDialogs
