package app.core

/** Confirm button of the wrong provider dialog: runs the callback and leaves the screen. */
typealias WrongProviderAction = NavigateBackAction
