package app.core

/** Confirm button of the restricted-to-web dialog: runs the callback and leaves the screen, as the step is done on the web. */
typealias RestrictedToWebAction = NavigateBackAction
