package app.core

/** Confirm button of the too-many-changes dialog on pairing a TV: pairing cannot go on, so it runs the callback and leaves the pairing screen. */
typealias PairTooManyChangesAction = NavigateBackAction
