package app.core

/** Confirm button of the TV paired dialog: runs the callback and leaves the pairing screen. */
typealias PairSuccessAction = NavigateBackAction
